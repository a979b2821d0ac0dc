/*
 * Describes DownloadParentPojo to ObjectBox through constant names, entity id 2, and one Property
 * per stored field carrying its ordinal, stored id and Java type. It also supplies the id
 * property, the cursor factory and the id getter. After __INSTANCE is created, the static block
 * builds the 24 properties in ordinal order and collects them into __ALL_PROPERTIES. Every
 * interface method just returns one of these static values. DownloadParentPojoCursor reads each
 * property's id into its own constants so put can use them without lookups.
 */
package in.priretec.app.nui2.downloadScreen.objectboxpojos;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity metadata for DownloadParentPojo, written by hand in the shape the ObjectBox annotation processor
 * generates (no processor runs in this build). DownloadParentPojoCursor and MyObjectBox read the names, ids and
 * properties from here; the property ids must match the model built in MyObjectBox.
 */
public final class DownloadParentPojo_ implements EntityInfo<DownloadParentPojo> {
    /**
     * Both getDbName and getEntityName hand back these constants, whose text is identical.
     */
    public static final String __DB_NAME = "DownloadParentPojo";
    /**
     * Returned by getEntityId; it differs from DownloadChildPojo_'s 3, keeping the two entities
     * apart in one store.
     */
    public static final int __ENTITY_ID = 2;
    public static final String __ENTITY_NAME = "DownloadParentPojo";
    public static final Class<DownloadParentPojo> __ENTITY_CLASS = DownloadParentPojo.class;
    /**
     * A single factory for all cursors on this entity; each createCursor call yields a
     * DownloadParentPojoCursor.
     */
    public static final CursorFactory<DownloadParentPojo> __CURSOR_FACTORY = new DownloadParentPojoCursor.Factory();
    /**
     * Reads entity.id, which DownloadParentPojoCursor.put overwrites with the id the store hands
     * back.
     */
    static final DownloadParentPojoIdGetter __ID_GETTER = new DownloadParentPojoIdGetter();
    /** Created before the properties, because each Property constructor receives it. */
    public static final DownloadParentPojo_ __INSTANCE = new DownloadParentPojo_();
    public static final Property<DownloadParentPojo> id;
    public static final Property<DownloadParentPojo> parentMediaId;
    public static final Property<DownloadParentPojo> parentMediaTitle;
    public static final Property<DownloadParentPojo> parentLandscapePosterUrl;
    public static final Property<DownloadParentPojo> parentPortraitPosterUrl;
    public static final Property<DownloadParentPojo> mediaFileUrl;
    public static final Property<DownloadParentPojo> episodeCount;
    public static final Property<DownloadParentPojo> downloadRequestEventPojo;
    public static final Property<DownloadParentPojo> genresList;
    public static final Property<DownloadParentPojo> userId;
    public static final Property<DownloadParentPojo> canvasCode;
    public static final Property<DownloadParentPojo> mediaType;
    public static final Property<DownloadParentPojo> mediaMainType;
    public static final Property<DownloadParentPojo> mediaContentPojo;
    public static final Property<DownloadParentPojo> groupDownloadId;
    public static final Property<DownloadParentPojo> progress;
    public static final Property<DownloadParentPojo> totalDownloadMediaCountSingleMedia;
    public static final Property<DownloadParentPojo> isDownloadCompleted;
    public static final Property<DownloadParentPojo> isPause;
    public static final Property<DownloadParentPojo> currentlyDownloading;
    public static final Property<DownloadParentPojo> singleMedia;
    public static final Property<DownloadParentPojo> seekTime;
    public static final Property<DownloadParentPojo> playTimeDuration;
    public static final Property<DownloadParentPojo> duration;
    public static final Property<DownloadParentPojo>[] __ALL_PROPERTIES;
    public static final Property<DownloadParentPojo> __ID_PROPERTY;

    static {
        // Arguments: ordinal, stored property id, type, name (and for id: the id flag and db name).
        id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
        // Like id above, every stored id is the ordinal plus one: parentMediaId is ordinal 1 with
        // id 2, and duration is ordinal 23 with id 24. The thirteen strings hold ordinals 1 to 13.
        parentMediaId = new Property<>(__INSTANCE, 1, 2, String.class, "parentMediaId");
        parentMediaTitle = new Property<>(__INSTANCE, 2, 3, String.class, "parentMediaTitle");
        parentLandscapePosterUrl = new Property<>(__INSTANCE, 3, 4, String.class, "parentLandscapePosterUrl");
        parentPortraitPosterUrl = new Property<>(__INSTANCE, 4, 5, String.class, "parentPortraitPosterUrl");
        mediaFileUrl = new Property<>(__INSTANCE, 5, 6, String.class, "mediaFileUrl");
        episodeCount = new Property<>(__INSTANCE, 6, 7, String.class, "episodeCount");
        downloadRequestEventPojo = new Property<>(__INSTANCE, 7, 8, String.class, "downloadRequestEventPojo");
        genresList = new Property<>(__INSTANCE, 8, 9, String.class, "genresList");
        userId = new Property<>(__INSTANCE, 9, 10, String.class, "userId");
        canvasCode = new Property<>(__INSTANCE, 10, 11, String.class, "canvasCode");
        mediaType = new Property<>(__INSTANCE, 11, 12, String.class, "mediaType");
        mediaMainType = new Property<>(__INSTANCE, 12, 13, String.class, "mediaMainType");
        mediaContentPojo = new Property<>(__INSTANCE, 13, 14, String.class, "mediaContentPojo");
        // Ordinals 14 to 16 are the three ints; the cursor widens them to long before sending
        // them.
        groupDownloadId = new Property<>(__INSTANCE, 14, 15, Integer.TYPE, "groupDownloadId");
        progress = new Property<>(__INSTANCE, 15, 16, Integer.TYPE, "progress");
        totalDownloadMediaCountSingleMedia = new Property<>(__INSTANCE, 16, 17, Integer.TYPE, "totalDownloadMediaCountSingleMedia");
        // Four booleans at ordinals 17 to 20, which the cursor stores as 1 or 0 in long slots.
        isDownloadCompleted = new Property<>(__INSTANCE, 17, 18, Boolean.TYPE, "isDownloadCompleted");
        isPause = new Property<>(__INSTANCE, 18, 19, Boolean.TYPE, "isPause");
        currentlyDownloading = new Property<>(__INSTANCE, 19, 20, Boolean.TYPE, "currentlyDownloading");
        singleMedia = new Property<>(__INSTANCE, 20, 21, Boolean.TYPE, "singleMedia");
        // seekTime goes out in the cursor's second long call, and playTimeDuration alone in the
        // completing call.
        seekTime = new Property<>(__INSTANCE, 21, 22, Long.TYPE, "seekTime");
        playTimeDuration = new Property<>(__INSTANCE, 22, 23, Long.TYPE, "playTimeDuration");
        // The only double; the cursor sends it through the first double slot of collect002033.
        duration = new Property<>(__INSTANCE, 23, 24, Double.TYPE, "duration");
        // All 24 properties in ordinal order, so index i is the property with ordinal i. Adding a
        // property means adding it here, in the static block and in the cursor's put.
        __ALL_PROPERTIES = new Property[]{id, parentMediaId, parentMediaTitle, parentLandscapePosterUrl, parentPortraitPosterUrl, mediaFileUrl, episodeCount, downloadRequestEventPojo, genresList, userId, canvasCode, mediaType, mediaMainType, mediaContentPojo, groupDownloadId, progress, totalDownloadMediaCountSingleMedia, isDownloadCompleted, isPause, currentlyDownloading, singleMedia, seekTime, playTimeDuration, duration};
        // The same object as __ALL_PROPERTIES[0], returned by getIdProperty.
        __ID_PROPERTY = id;
    }

    @Override
    public Property<DownloadParentPojo>[] getAllProperties() {
        // Hands out the shared array itself, not a copy, so callers all see one instance.
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<DownloadParentPojo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<DownloadParentPojo> getEntityClass() {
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
    public IdGetter<DownloadParentPojo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<DownloadParentPojo> getIdProperty() {
        return __ID_PROPERTY;
    }

    static final class DownloadParentPojoIdGetter implements IdGetter<DownloadParentPojo> {
        @Override
        public long getId(DownloadParentPojo entity) {
            // Plain field read with no checks; an entity not yet stored returns 0.
            return entity.id;
        }
    }
}
