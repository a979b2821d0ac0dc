package in.priretec.app.ObjectBoxPackage.EntityPackage;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Entity metadata for DownloadedVideosPojo, written by hand in the shape the ObjectBox annotation processor
 * generates (no processor runs in this build). DownloadedVideosPojoCursor and MyObjectBox read the names, ids and
 * properties from here; the property ids must match the model built in MyObjectBox.
 */
public final class DownloadedVideosPojo_ implements EntityInfo<DownloadedVideosPojo> {
    public static final String __DB_NAME = "DownloadedVideosPojo";
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "DownloadedVideosPojo";
    public static final Class<DownloadedVideosPojo> __ENTITY_CLASS = DownloadedVideosPojo.class;
    public static final CursorFactory<DownloadedVideosPojo> __CURSOR_FACTORY = new DownloadedVideosPojoCursor.Factory();
    static final DownloadedVideosPojoIdGetter __ID_GETTER = new DownloadedVideosPojoIdGetter();
    /** Created before the properties, because each Property constructor receives it. */
    public static final DownloadedVideosPojo_ __INSTANCE = new DownloadedVideosPojo_();
    public static final Property<DownloadedVideosPojo> id;
    public static final Property<DownloadedVideosPojo> movieId;
    public static final Property<DownloadedVideosPojo> movieDetails;
    public static final Property<DownloadedVideosPojo> potraitImageUrl;
    public static final Property<DownloadedVideosPojo> landScapeImageUrl;
    public static final Property<DownloadedVideosPojo> downloadedVideoUrl;
    public static final Property<DownloadedVideosPojo>[] __ALL_PROPERTIES;
    public static final Property<DownloadedVideosPojo> __ID_PROPERTY;

    static {
        // Arguments: ordinal, stored property id, type, name (and for id: the id flag and db name).
        id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
        movieId = new Property<>(__INSTANCE, 1, 2, String.class, "movieId");
        movieDetails = new Property<>(__INSTANCE, 2, 3, String.class, "movieDetails");
        potraitImageUrl = new Property<>(__INSTANCE, 3, 4, String.class, "potraitImageUrl");
        landScapeImageUrl = new Property<>(__INSTANCE, 4, 5, String.class, "landScapeImageUrl");
        downloadedVideoUrl = new Property<>(__INSTANCE, 5, 6, String.class, "downloadedVideoUrl");
        __ALL_PROPERTIES = new Property[]{id, movieId, movieDetails, potraitImageUrl, landScapeImageUrl, downloadedVideoUrl};
        __ID_PROPERTY = id;
    }

    @Override
    public Property<DownloadedVideosPojo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<DownloadedVideosPojo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<DownloadedVideosPojo> getEntityClass() {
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
    public IdGetter<DownloadedVideosPojo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<DownloadedVideosPojo> getIdProperty() {
        return __ID_PROPERTY;
    }

    static final class DownloadedVideosPojoIdGetter implements IdGetter<DownloadedVideosPojo> {
        @Override
        public long getId(DownloadedVideosPojo entity) {
            return entity.id;
        }
    }
}
