/*
 * Describes the stored DownloadQueuePojo entity to ObjectBox: its name, entity id, class, cursor
 * factory, id getter and one Property per field. All constants are set when the class loads,
 * __INSTANCE first and then the Property objects in the static block. Every EntityInfo method just
 * returns one of them. DownloadQueuePojoCursor sends the property ids defined here when it writes
 * a row, so the two files have to change together.
 */
package in.priretec.app.nui2.downloadScreen.objectboxpojos;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity metadata for DownloadQueuePojo, written by hand in the shape the ObjectBox annotation processor
 * generates (no processor runs in this build). DownloadQueuePojoCursor and MyObjectBox read the names, ids and
 * properties from here; the property ids must match the model built in MyObjectBox.
 */
public final class DownloadQueuePojo_ implements EntityInfo<DownloadQueuePojo> {
    public static final String __DB_NAME = "DownloadQueuePojo";
    /**
     * Returned by getEntityId; it has to match the id this entity carries in the MyObjectBox
     * model.
     */
    public static final int __ENTITY_ID = 4;
    public static final String __ENTITY_NAME = "DownloadQueuePojo";
    public static final Class<DownloadQueuePojo> __ENTITY_CLASS = DownloadQueuePojo.class;
    /**
     * A single factory instance, handed to ObjectBox through getCursorFactory.
     */
    public static final CursorFactory<DownloadQueuePojo> __CURSOR_FACTORY = new DownloadQueuePojoCursor.Factory();
    /**
     * DownloadQueuePojoCursor holds this same object as ID_GETTER, so both read the id the same
     * way.
     */
    static final DownloadQueuePojoIdGetter __ID_GETTER = new DownloadQueuePojoIdGetter();
    /** Created before the properties, because each Property constructor receives it. */
    public static final DownloadQueuePojo_ __INSTANCE = new DownloadQueuePojo_();
    /**
     * These final fields are assigned exactly once in the static block below, after __INSTANCE
     * exists.
     */
    public static final Property<DownloadQueuePojo> id;
    public static final Property<DownloadQueuePojo> download_media_type;
    public static final Property<DownloadQueuePojo> downloadEventPojo;
    public static final Property<DownloadQueuePojo> downloadFilePath;
    public static final Property<DownloadQueuePojo> parentMediaId;
    public static final Property<DownloadQueuePojo> episodId;
    public static final Property<DownloadQueuePojo> downloadUrl;
    public static final Property<DownloadQueuePojo> group_ID;
    public static final Property<DownloadQueuePojo> is_parent_first_attempt;
    public static final Property<DownloadQueuePojo> is_parent_media;
    public static final Property<DownloadQueuePojo> is_single_media;
    public static final Property<DownloadQueuePojo> isActive;
    public static final Property<DownloadQueuePojo>[] __ALL_PROPERTIES;
    public static final Property<DownloadQueuePojo> __ID_PROPERTY;

    static {
        // Arguments: ordinal, stored property id, type, name (and for id: the id flag and db name).
        id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
        // Every property's stored id is its ordinal plus one; for example, downloadUrl has ordinal
        // 6 and id 7. The cursor reads these ids through .id.
        download_media_type = new Property<>(__INSTANCE, 1, 2, String.class, "download_media_type");
        downloadEventPojo = new Property<>(__INSTANCE, 2, 3, String.class, "downloadEventPojo");
        downloadFilePath = new Property<>(__INSTANCE, 3, 4, String.class, "downloadFilePath");
        parentMediaId = new Property<>(__INSTANCE, 4, 5, String.class, "parentMediaId");
        episodId = new Property<>(__INSTANCE, 5, 6, String.class, "episodId");
        downloadUrl = new Property<>(__INSTANCE, 6, 7, String.class, "downloadUrl");
        // Declared as int, although the cursor sends it in a long slot.
        group_ID = new Property<>(__INSTANCE, 7, 8, Integer.TYPE, "group_ID");
        // Boolean properties; the cursor stores true as 1 and false as 0.
        is_parent_first_attempt = new Property<>(__INSTANCE, 8, 9, Boolean.TYPE, "is_parent_first_attempt");
        is_parent_media = new Property<>(__INSTANCE, 9, 10, Boolean.TYPE, "is_parent_media");
        is_single_media = new Property<>(__INSTANCE, 10, 11, Boolean.TYPE, "is_single_media");
        isActive = new Property<>(__INSTANCE, 11, 12, Boolean.TYPE, "isActive");
        // The properties are listed in ordinal order, with id first. A new field needs the next
        // ordinal and id, an entry in this array, a cached id in the cursor and a slot in its put.
        __ALL_PROPERTIES = new Property[]{id, download_media_type, downloadEventPojo, downloadFilePath, parentMediaId, episodId, downloadUrl, group_ID, is_parent_first_attempt, is_parent_media, is_single_media, isActive};
        // The id property, the only one built with the id flag set.
        __ID_PROPERTY = id;
    }

    @Override
    public Property<DownloadQueuePojo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<DownloadQueuePojo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<DownloadQueuePojo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<DownloadQueuePojo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<DownloadQueuePojo> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * Reads the package-private id field directly, so it gives 0 for an entity that has not been
     * put yet.
     */
    static final class DownloadQueuePojoIdGetter implements IdGetter<DownloadQueuePojo> {
        @Override
        public long getId(DownloadQueuePojo entity) {
            return entity.id;
        }
    }
}
