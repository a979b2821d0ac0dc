/*
 * Describes DownloadChildPojo to ObjectBox: its names, entity id 3, and a Property for each stored
 * field with its ordinal, stored id and Java type. It also provides the id property, the cursor
 * factory and the id getter. The static block builds the 25 properties in ordinal order once
 * __INSTANCE exists, then gathers them into __ALL_PROPERTIES. The interface methods only return
 * these static values, and DownloadChildPojoCursor copies each property's id into its own
 * constants for put.
 */
package in.priretec.app.nui2.downloadScreen.objectboxpojos;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity metadata for DownloadChildPojo, written by hand in the shape the ObjectBox annotation processor
 * generates (no processor runs in this build). DownloadChildPojoCursor and MyObjectBox read the names, ids and
 * properties from here; the property ids must match the model built in MyObjectBox.
 */
public final class DownloadChildPojo_ implements EntityInfo<DownloadChildPojo> {
    /**
     * getDbName and getEntityName return these two constants, which hold the same text.
     */
    public static final String __DB_NAME = "DownloadChildPojo";
    /**
     * Reported by getEntityId; DownloadParentPojo_ uses 2, so each entity in the store has its own
     * id.
     */
    public static final int __ENTITY_ID = 3;
    public static final String __ENTITY_NAME = "DownloadChildPojo";
    public static final Class<DownloadChildPojo> __ENTITY_CLASS = DownloadChildPojo.class;
    /**
     * One factory serves every cursor ObjectBox opens for this entity, creating a
     * DownloadChildPojoCursor for each transaction.
     */
    public static final CursorFactory<DownloadChildPojo> __CURSOR_FACTORY = new DownloadChildPojoCursor.Factory();
    /**
     * Reads entity.id, the field DownloadChildPojoCursor.put fills with the id the store returns.
     */
    static final DownloadChildPojoIdGetter __ID_GETTER = new DownloadChildPojoIdGetter();
    /** Created before the properties, because each Property constructor receives it. */
    public static final DownloadChildPojo_ __INSTANCE = new DownloadChildPojo_();
    public static final Property<DownloadChildPojo> id;
    public static final Property<DownloadChildPojo> parentMediaId;
    public static final Property<DownloadChildPojo> episodeId;
    public static final Property<DownloadChildPojo> episodeTitle;
    public static final Property<DownloadChildPojo> seasonNumber;
    public static final Property<DownloadChildPojo> landScapeImageUrl;
    public static final Property<DownloadChildPojo> portraitPosterUrl;
    public static final Property<DownloadChildPojo> episodeMediaUrl;
    public static final Property<DownloadChildPojo> parentMediaTitle;
    public static final Property<DownloadChildPojo> downloadRequestEventPojo;
    public static final Property<DownloadChildPojo> userId;
    public static final Property<DownloadChildPojo> canvasCode;
    public static final Property<DownloadChildPojo> mediaType;
    public static final Property<DownloadChildPojo> mediaMainType;
    public static final Property<DownloadChildPojo> mediaContentPojo;
    public static final Property<DownloadChildPojo> episodeNumber;
    public static final Property<DownloadChildPojo> groupId;
    public static final Property<DownloadChildPojo> progress;
    public static final Property<DownloadChildPojo> totalDownloadedMedia;
    public static final Property<DownloadChildPojo> isAllDownloadCompleted;
    public static final Property<DownloadChildPojo> isPause;
    public static final Property<DownloadChildPojo> currentlyDownloading;
    public static final Property<DownloadChildPojo> seekTime;
    public static final Property<DownloadChildPojo> playTimeDuration;
    public static final Property<DownloadChildPojo> episodeDuration;
    public static final Property<DownloadChildPojo>[] __ALL_PROPERTIES;
    public static final Property<DownloadChildPojo> __ID_PROPERTY;

    static {
        // Arguments: ordinal, stored property id, type, name (and for id: the id flag and db name).
        id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
        // Each property follows the pattern of id above: stored id is ordinal plus one. So
        // parentMediaId is ordinal 1 with id 2, and episodeDuration is ordinal 24 with id 25. The
        // fourteen strings hold ordinals 1 to 14.
        parentMediaId = new Property<>(__INSTANCE, 1, 2, String.class, "parentMediaId");
        episodeId = new Property<>(__INSTANCE, 2, 3, String.class, "episodeId");
        episodeTitle = new Property<>(__INSTANCE, 3, 4, String.class, "episodeTitle");
        seasonNumber = new Property<>(__INSTANCE, 4, 5, String.class, "seasonNumber");
        landScapeImageUrl = new Property<>(__INSTANCE, 5, 6, String.class, "landScapeImageUrl");
        portraitPosterUrl = new Property<>(__INSTANCE, 6, 7, String.class, "portraitPosterUrl");
        episodeMediaUrl = new Property<>(__INSTANCE, 7, 8, String.class, "episodeMediaUrl");
        parentMediaTitle = new Property<>(__INSTANCE, 8, 9, String.class, "parentMediaTitle");
        downloadRequestEventPojo = new Property<>(__INSTANCE, 9, 10, String.class, "downloadRequestEventPojo");
        userId = new Property<>(__INSTANCE, 10, 11, String.class, "userId");
        canvasCode = new Property<>(__INSTANCE, 11, 12, String.class, "canvasCode");
        mediaType = new Property<>(__INSTANCE, 12, 13, String.class, "mediaType");
        mediaMainType = new Property<>(__INSTANCE, 13, 14, String.class, "mediaMainType");
        mediaContentPojo = new Property<>(__INSTANCE, 14, 15, String.class, "mediaContentPojo");
        // The four int properties take ordinals 15 to 18; the cursor sends them widened to long.
        episodeNumber = new Property<>(__INSTANCE, 15, 16, Integer.TYPE, "episodeNumber");
        groupId = new Property<>(__INSTANCE, 16, 17, Integer.TYPE, "groupId");
        progress = new Property<>(__INSTANCE, 17, 18, Integer.TYPE, "progress");
        totalDownloadedMedia = new Property<>(__INSTANCE, 18, 19, Integer.TYPE, "totalDownloadedMedia");
        // The three booleans, ordinals 19 to 21, are stored by the cursor as 1 or 0 in long slots.
        isAllDownloadCompleted = new Property<>(__INSTANCE, 19, 20, Boolean.TYPE, "isAllDownloadCompleted");
        isPause = new Property<>(__INSTANCE, 20, 21, Boolean.TYPE, "isPause");
        currentlyDownloading = new Property<>(__INSTANCE, 21, 22, Boolean.TYPE, "currentlyDownloading");
        // seekTime shares a collect call with the booleans, while playTimeDuration goes in the
        // final call that completes the record.
        seekTime = new Property<>(__INSTANCE, 22, 23, Long.TYPE, "seekTime");
        playTimeDuration = new Property<>(__INSTANCE, 23, 24, Long.TYPE, "playTimeDuration");
        // The only double property, and the only value the cursor passes through a double slot.
        episodeDuration = new Property<>(__INSTANCE, 24, 25, Double.TYPE, "episodeDuration");
        // Lists all 25 properties in ordinal order, so index i holds the property built with
        // ordinal i. A new property has to appear here, in the static block and in the cursor's
        // put.
        __ALL_PROPERTIES = new Property[]{id, parentMediaId, episodeId, episodeTitle, seasonNumber, landScapeImageUrl, portraitPosterUrl, episodeMediaUrl, parentMediaTitle, downloadRequestEventPojo, userId, canvasCode, mediaType, mediaMainType, mediaContentPojo, episodeNumber, groupId, progress, totalDownloadedMedia, isAllDownloadCompleted, isPause, currentlyDownloading, seekTime, playTimeDuration, episodeDuration};
        // Reuses the id property, so getIdProperty and __ALL_PROPERTIES[0] return the same object.
        __ID_PROPERTY = id;
    }

    @Override
    public Property<DownloadChildPojo>[] getAllProperties() {
        // Returns the shared array, not a copy, so every caller gets the same instance.
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<DownloadChildPojo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<DownloadChildPojo> getEntityClass() {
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
    public IdGetter<DownloadChildPojo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<DownloadChildPojo> getIdProperty() {
        return __ID_PROPERTY;
    }

    static final class DownloadChildPojoIdGetter implements IdGetter<DownloadChildPojo> {
        @Override
        public long getId(DownloadChildPojo entity) {
            // Reads the field directly with no checks; an entity not yet stored yields 0.
            return entity.id;
        }
    }
}
