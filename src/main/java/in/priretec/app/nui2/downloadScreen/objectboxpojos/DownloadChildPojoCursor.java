/*
 * Turns a DownloadChildPojo into one ObjectBox record. Static ints cache the stored property ids
 * from DownloadChildPojo_, so put passes ready numbers instead of looking properties up. ObjectBox
 * gets instances through the nested Factory, which DownloadChildPojo_ exposes as its cursor
 * factory. Each instance is bound to a transaction and a native cursor handle. put reads every
 * persisted field, sends the values grouped by type in eight collect calls, and writes the id that
 * comes back into the entity.
 */
package in.priretec.app.nui2.downloadScreen.objectboxpojos;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes DownloadChildPojo rows for ObjectBox, in the shape the annotation processor generates. Property
 * ids come from DownloadChildPojo_. A put is a chain of native collect calls: the first carries
 * PUT_FLAG_FIRST, the last PUT_FLAG_COMPLETE with the entity id (0 = assign a new one).
 * Strings go four per call (a null string is skipped by passing property id 0), doubles three
 * per call, and int, long and boolean values four per call in the long slots.
 */
public final class DownloadChildPojoCursor extends Cursor<DownloadChildPojo> {
    /**
     * Shared with DownloadChildPojo_, so getId here and the metadata's id getter read the id the
     * same way, straight from the entity's id field.
     */
    private static final DownloadChildPojo_.DownloadChildPojoIdGetter ID_GETTER = DownloadChildPojo_.__ID_GETTER;
    /**
     * Each constant holds the property's stored id, not its ordinal. parentMediaId is built with
     * ordinal 1 and id 2, so 2 is what the collect calls receive.
     */
    private static final int __ID_parentMediaId = DownloadChildPojo_.parentMediaId.id;
    private static final int __ID_episodeId = DownloadChildPojo_.episodeId.id;
    private static final int __ID_episodeTitle = DownloadChildPojo_.episodeTitle.id;
    private static final int __ID_seasonNumber = DownloadChildPojo_.seasonNumber.id;
    private static final int __ID_landScapeImageUrl = DownloadChildPojo_.landScapeImageUrl.id;
    private static final int __ID_portraitPosterUrl = DownloadChildPojo_.portraitPosterUrl.id;
    private static final int __ID_episodeMediaUrl = DownloadChildPojo_.episodeMediaUrl.id;
    private static final int __ID_parentMediaTitle = DownloadChildPojo_.parentMediaTitle.id;
    private static final int __ID_downloadRequestEventPojo = DownloadChildPojo_.downloadRequestEventPojo.id;
    private static final int __ID_userId = DownloadChildPojo_.userId.id;
    private static final int __ID_canvasCode = DownloadChildPojo_.canvasCode.id;
    private static final int __ID_mediaType = DownloadChildPojo_.mediaType.id;
    private static final int __ID_mediaMainType = DownloadChildPojo_.mediaMainType.id;
    private static final int __ID_mediaContentPojo = DownloadChildPojo_.mediaContentPojo.id;
    private static final int __ID_episodeNumber = DownloadChildPojo_.episodeNumber.id;
    private static final int __ID_groupId = DownloadChildPojo_.groupId.id;
    private static final int __ID_progress = DownloadChildPojo_.progress.id;
    private static final int __ID_totalDownloadedMedia = DownloadChildPojo_.totalDownloadedMedia.id;
    private static final int __ID_isAllDownloadCompleted = DownloadChildPojo_.isAllDownloadCompleted.id;
    private static final int __ID_isPause = DownloadChildPojo_.isPause.id;
    private static final int __ID_currentlyDownloading = DownloadChildPojo_.currentlyDownloading.id;
    private static final int __ID_seekTime = DownloadChildPojo_.seekTime.id;
    private static final int __ID_playTimeDuration = DownloadChildPojo_.playTimeDuration.id;
    private static final int __ID_episodeDuration = DownloadChildPojo_.episodeDuration.id;

    /**
     * Binds the base cursor to the single DownloadChildPojo_ instance, which supplies the property
     * list and id getter.
     */
    public DownloadChildPojoCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
        super(transaction, cursorHandle, DownloadChildPojo_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DownloadChildPojo entity) {
        // Yields 0 for an entity that was never put, because id is only assigned at the end of
        // put.
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DownloadChildPojo entity) {
        String parentMediaId = entity.parentMediaId;
        String episodeId = entity.episodeId;
        String episodeTitle = entity.episodeTitle;
        String seasonNumber = entity.seasonNumber;
        // Opens the record with PUT_FLAG_FIRST. A null string gets property id 0 in its slot, so
        // that column is left out of the record; a null seasonNumber, for example, sends the pair
        // 0, null.
        collect400000(cursor, 0L, PUT_FLAG_FIRST,
                parentMediaId != null ? __ID_parentMediaId : 0, parentMediaId,
                episodeId != null ? __ID_episodeId : 0, episodeId,
                episodeTitle != null ? __ID_episodeTitle : 0, episodeTitle,
                seasonNumber != null ? __ID_seasonNumber : 0, seasonNumber);
        String landScapeImageUrl = entity.landScapeImageUrl;
        String portraitPosterUrl = entity.portraitPosterUrl;
        String episodeMediaUrl = entity.episodeMediaUrl;
        String parentMediaTitle = entity.parentMediaTitle;
        // Middle calls pass key 0 and flag 0: they only add values to the record opened above.
        collect400000(cursor, 0L, 0,
                landScapeImageUrl != null ? __ID_landScapeImageUrl : 0, landScapeImageUrl,
                portraitPosterUrl != null ? __ID_portraitPosterUrl : 0, portraitPosterUrl,
                episodeMediaUrl != null ? __ID_episodeMediaUrl : 0, episodeMediaUrl,
                parentMediaTitle != null ? __ID_parentMediaTitle : 0, parentMediaTitle);
        String downloadRequestEventPojo = entity.downloadRequestEventPojo;
        String userId = entity.userId;
        String canvasCode = entity.canvasCode;
        String mediaType = entity.mediaType;
        collect400000(cursor, 0L, 0,
                downloadRequestEventPojo != null ? __ID_downloadRequestEventPojo : 0, downloadRequestEventPojo,
                userId != null ? __ID_userId : 0, userId,
                canvasCode != null ? __ID_canvasCode : 0, canvasCode,
                mediaType != null ? __ID_mediaType : 0, mediaType);
        String mediaMainType = entity.mediaMainType;
        String mediaContentPojo = entity.mediaContentPojo;
        // Only two of the fourteen strings remain, so the last two pairs are filled with id 0 and
        // null.
        collect400000(cursor, 0L, 0,
                mediaMainType != null ? __ID_mediaMainType : 0, mediaMainType,
                mediaContentPojo != null ? __ID_mediaContentPojo : 0, mediaContentPojo,
                0, null,
                0, null);
        // episodeDuration, the only double, takes the first double slot. The two long slots, the
        // three float slots and the other two double slots carry id 0 and zero values.
        collect002033(cursor, 0L, 0,
                0, 0L,
                0, 0L,
                0, 0f,
                0, 0f,
                0, 0f,
                __ID_episodeDuration, entity.episodeDuration,
                0, 0d,
                0, 0d);
        // The four int fields widen to long to fit the long slots, so each is stored with its
        // exact int value.
        collect004000(cursor, 0L, 0,
                __ID_episodeNumber, entity.episodeNumber,
                __ID_groupId, entity.groupId,
                __ID_progress, entity.progress,
                __ID_totalDownloadedMedia, entity.totalDownloadedMedia);
        // Booleans go in as 1L for true and 0L for false, sharing this call with seekTime.
        collect004000(cursor, 0L, 0,
                __ID_isAllDownloadCompleted, entity.isAllDownloadCompleted ? 1L : 0L,
                __ID_isPause, entity.isPause ? 1L : 0L,
                __ID_currentlyDownloading, entity.currentlyDownloading ? 1L : 0L,
                __ID_seekTime, entity.seekTime);
        // Only this last call carries the entity id and PUT_FLAG_COMPLETE; the earlier calls pass
        // 0L as key. With id 0 the store assigns a new id, otherwise it writes to the row with
        // that id.
        long assignedId = collect004000(cursor, entity.id, PUT_FLAG_COMPLETE,
                __ID_playTimeDuration, entity.playTimeDuration,
                0, 0L,
                0, 0L,
                0, 0L);
        // Writing the id back makes a later put of the same object update this row instead of
        // adding another.
        entity.id = assignedId;
        return assignedId;
    }

    /**
     * Reached through DownloadChildPojo_.__CURSOR_FACTORY; every createCursor call returns a new
     * cursor for the given transaction and handle.
     */
    static final class Factory implements CursorFactory<DownloadChildPojo> {
        @Override
        public Cursor<DownloadChildPojo> createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
            return new DownloadChildPojoCursor(transaction, cursorHandle, boxStore);
        }
    }
}
