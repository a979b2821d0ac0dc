/*
 * Turns a DownloadParentPojo into one ObjectBox record. Static ints copy each property's stored id
 * from DownloadParentPojo_ so put can pass them directly. ObjectBox creates instances through the
 * nested Factory, which DownloadParentPojo_ returns as its cursor factory. put reads each
 * persisted field and groups the values by type into eight collect calls. It then stores the
 * returned id back in the entity.
 */
package in.priretec.app.nui2.downloadScreen.objectboxpojos;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes DownloadParentPojo rows for ObjectBox, in the shape the annotation processor generates. Property
 * ids come from DownloadParentPojo_. A put is a chain of native collect calls: the first carries
 * PUT_FLAG_FIRST, the last PUT_FLAG_COMPLETE with the entity id (0 = assign a new one).
 * Strings go four per call (a null string is skipped by passing property id 0), doubles three
 * per call, and int, long and boolean values four per call in the long slots.
 */
public final class DownloadParentPojoCursor extends Cursor<DownloadParentPojo> {
    /**
     * The same getter instance DownloadParentPojo_ returns from getIdGetter, so both read
     * entity.id.
     */
    private static final DownloadParentPojo_.DownloadParentPojoIdGetter ID_GETTER = DownloadParentPojo_.__ID_GETTER;
    /**
     * Stored ids, not ordinals: parentMediaId has ordinal 1 and id 2, so 2 is the number put sends
     * for it.
     */
    private static final int __ID_parentMediaId = DownloadParentPojo_.parentMediaId.id;
    private static final int __ID_parentMediaTitle = DownloadParentPojo_.parentMediaTitle.id;
    private static final int __ID_parentLandscapePosterUrl = DownloadParentPojo_.parentLandscapePosterUrl.id;
    private static final int __ID_parentPortraitPosterUrl = DownloadParentPojo_.parentPortraitPosterUrl.id;
    private static final int __ID_mediaFileUrl = DownloadParentPojo_.mediaFileUrl.id;
    private static final int __ID_episodeCount = DownloadParentPojo_.episodeCount.id;
    private static final int __ID_downloadRequestEventPojo = DownloadParentPojo_.downloadRequestEventPojo.id;
    private static final int __ID_genresList = DownloadParentPojo_.genresList.id;
    private static final int __ID_userId = DownloadParentPojo_.userId.id;
    private static final int __ID_canvasCode = DownloadParentPojo_.canvasCode.id;
    private static final int __ID_mediaType = DownloadParentPojo_.mediaType.id;
    private static final int __ID_mediaMainType = DownloadParentPojo_.mediaMainType.id;
    private static final int __ID_mediaContentPojo = DownloadParentPojo_.mediaContentPojo.id;
    private static final int __ID_groupDownloadId = DownloadParentPojo_.groupDownloadId.id;
    private static final int __ID_progress = DownloadParentPojo_.progress.id;
    private static final int __ID_totalDownloadMediaCountSingleMedia = DownloadParentPojo_.totalDownloadMediaCountSingleMedia.id;
    private static final int __ID_isDownloadCompleted = DownloadParentPojo_.isDownloadCompleted.id;
    private static final int __ID_isPause = DownloadParentPojo_.isPause.id;
    private static final int __ID_currentlyDownloading = DownloadParentPojo_.currentlyDownloading.id;
    private static final int __ID_singleMedia = DownloadParentPojo_.singleMedia.id;
    private static final int __ID_seekTime = DownloadParentPojo_.seekTime.id;
    private static final int __ID_playTimeDuration = DownloadParentPojo_.playTimeDuration.id;
    private static final int __ID_duration = DownloadParentPojo_.duration.id;

    public DownloadParentPojoCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
        // Passes the single DownloadParentPojo_ instance, from which the base cursor takes the
        // properties and id getter.
        super(transaction, cursorHandle, DownloadParentPojo_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DownloadParentPojo entity) {
        // Gives 0 for an entity that put has not stored yet, since only put assigns the id.
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DownloadParentPojo entity) {
        String parentMediaId = entity.parentMediaId;
        String parentMediaTitle = entity.parentMediaTitle;
        String parentLandscapePosterUrl = entity.parentLandscapePosterUrl;
        String parentPortraitPosterUrl = entity.parentPortraitPosterUrl;
        // A null string is sent as id 0 with null, which keeps that column out of the record; a
        // null parentPortraitPosterUrl, for example, fills the fourth pair with 0, null.
        collect400000(cursor, 0L, PUT_FLAG_FIRST,
                parentMediaId != null ? __ID_parentMediaId : 0, parentMediaId,
                parentMediaTitle != null ? __ID_parentMediaTitle : 0, parentMediaTitle,
                parentLandscapePosterUrl != null ? __ID_parentLandscapePosterUrl : 0, parentLandscapePosterUrl,
                parentPortraitPosterUrl != null ? __ID_parentPortraitPosterUrl : 0, parentPortraitPosterUrl);
        String mediaFileUrl = entity.mediaFileUrl;
        String episodeCount = entity.episodeCount;
        String downloadRequestEventPojo = entity.downloadRequestEventPojo;
        String genresList = entity.genresList;
        // Calls between the first and the last pass key 0 and flag 0 and only add values to the
        // open record.
        collect400000(cursor, 0L, 0,
                mediaFileUrl != null ? __ID_mediaFileUrl : 0, mediaFileUrl,
                episodeCount != null ? __ID_episodeCount : 0, episodeCount,
                downloadRequestEventPojo != null ? __ID_downloadRequestEventPojo : 0, downloadRequestEventPojo,
                genresList != null ? __ID_genresList : 0, genresList);
        String userId = entity.userId;
        String canvasCode = entity.canvasCode;
        String mediaType = entity.mediaType;
        String mediaMainType = entity.mediaMainType;
        collect400000(cursor, 0L, 0,
                userId != null ? __ID_userId : 0, userId,
                canvasCode != null ? __ID_canvasCode : 0, canvasCode,
                mediaType != null ? __ID_mediaType : 0, mediaType,
                mediaMainType != null ? __ID_mediaMainType : 0, mediaMainType);
        String mediaContentPojo = entity.mediaContentPojo;
        // Thirteen strings fill three full calls and one slot of this one, so the three spare
        // pairs carry id 0 and null.
        collect400000(cursor, 0L, 0,
                mediaContentPojo != null ? __ID_mediaContentPojo : 0, mediaContentPojo,
                0, null,
                0, null,
                0, null);
        // duration, the single double, uses the first double slot; every other long, float and
        // double slot in this call has id 0.
        collect002033(cursor, 0L, 0,
                0, 0L,
                0, 0L,
                0, 0f,
                0, 0f,
                0, 0f,
                __ID_duration, entity.duration,
                0, 0d,
                0, 0d);
        // The three ints widen to long, and isDownloadCompleted fills the fourth slot as 1L for
        // true or 0L for false.
        collect004000(cursor, 0L, 0,
                __ID_groupDownloadId, entity.groupDownloadId,
                __ID_progress, entity.progress,
                __ID_totalDownloadMediaCountSingleMedia, entity.totalDownloadMediaCountSingleMedia,
                __ID_isDownloadCompleted, entity.isDownloadCompleted ? 1L : 0L);
        // The other three booleans follow the same 1L or 0L rule and share this call with
        // seekTime.
        collect004000(cursor, 0L, 0,
                __ID_isPause, entity.isPause ? 1L : 0L,
                __ID_currentlyDownloading, entity.currentlyDownloading ? 1L : 0L,
                __ID_singleMedia, entity.singleMedia ? 1L : 0L,
                __ID_seekTime, entity.seekTime);
        // Only here is the entity id passed, together with PUT_FLAG_COMPLETE. Id 0 makes the store
        // assign a new id, while a nonzero id targets the row with that id. playTimeDuration is
        // the one value left for this call.
        long assignedId = collect004000(cursor, entity.id, PUT_FLAG_COMPLETE,
                __ID_playTimeDuration, entity.playTimeDuration,
                0, 0L,
                0, 0L,
                0, 0L);
        // Storing the returned id in the entity lets a later put of the same object update this
        // row rather than insert a new one.
        entity.id = assignedId;
        return assignedId;
    }

    /**
     * Exposed as DownloadParentPojo_.__CURSOR_FACTORY; createCursor builds a fresh cursor on each
     * call.
     */
    static final class Factory implements CursorFactory<DownloadParentPojo> {
        @Override
        public Cursor<DownloadParentPojo> createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
            return new DownloadParentPojoCursor(transaction, cursorHandle, boxStore);
        }
    }
}
