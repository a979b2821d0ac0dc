package in.priretec.app.ObjectBoxPackage.EntityPackage;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes DownloadedVideosPojo rows for ObjectBox, in the shape the annotation processor generates. Property
 * ids come from DownloadedVideosPojo_. A put is a chain of native collect calls: the first carries
 * PUT_FLAG_FIRST, the last PUT_FLAG_COMPLETE with the entity id (0 = assign a new one).
 * Strings go four per call (a null string is skipped by passing property id 0), doubles three
 * per call, and int, long and boolean values four per call in the long slots.
 */
public final class DownloadedVideosPojoCursor extends Cursor<DownloadedVideosPojo> {
    private static final DownloadedVideosPojo_.DownloadedVideosPojoIdGetter ID_GETTER = DownloadedVideosPojo_.__ID_GETTER;
    private static final int __ID_movieId = DownloadedVideosPojo_.movieId.id;
    private static final int __ID_movieDetails = DownloadedVideosPojo_.movieDetails.id;
    private static final int __ID_potraitImageUrl = DownloadedVideosPojo_.potraitImageUrl.id;
    private static final int __ID_landScapeImageUrl = DownloadedVideosPojo_.landScapeImageUrl.id;
    private static final int __ID_downloadedVideoUrl = DownloadedVideosPojo_.downloadedVideoUrl.id;

    public DownloadedVideosPojoCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
        super(transaction, cursorHandle, DownloadedVideosPojo_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DownloadedVideosPojo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DownloadedVideosPojo entity) {
        String movieId = entity.movieId;
        String movieDetails = entity.movieDetails;
        String potraitImageUrl = entity.potraitImageUrl;
        String landScapeImageUrl = entity.landScapeImageUrl;
        collect400000(cursor, 0L, PUT_FLAG_FIRST,
                movieId != null ? __ID_movieId : 0, movieId,
                movieDetails != null ? __ID_movieDetails : 0, movieDetails,
                potraitImageUrl != null ? __ID_potraitImageUrl : 0, potraitImageUrl,
                landScapeImageUrl != null ? __ID_landScapeImageUrl : 0, landScapeImageUrl);
        String downloadedVideoUrl = entity.downloadedVideoUrl;
        collect400000(cursor, 0L, 0,
                downloadedVideoUrl != null ? __ID_downloadedVideoUrl : 0, downloadedVideoUrl,
                0, null,
                0, null,
                0, null);
        long assignedId = collect004000(cursor, entity.id, PUT_FLAG_COMPLETE,
                0, 0L,
                0, 0L,
                0, 0L,
                0, 0L);
        entity.id = assignedId;
        return assignedId;
    }

    static final class Factory implements CursorFactory<DownloadedVideosPojo> {
        @Override
        public Cursor<DownloadedVideosPojo> createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
            return new DownloadedVideosPojoCursor(transaction, cursorHandle, boxStore);
        }
    }
}
