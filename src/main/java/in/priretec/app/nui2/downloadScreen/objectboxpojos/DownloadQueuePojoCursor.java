/*
 * Turns a DownloadQueuePojo into one stored ObjectBox row. ObjectBox gets this cursor through the
 * nested Factory, which DownloadQueuePojo_ exposes. put reads the entity's package-private fields
 * directly and sends them to the native side in four collect calls in a fixed order. It then
 * writes the id returned by the last call back into the entity. The property ids it sends are
 * copied from DownloadQueuePojo_ once, when the class loads.
 */
package in.priretec.app.nui2.downloadScreen.objectboxpojos;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes DownloadQueuePojo rows for ObjectBox, in the shape the annotation processor generates. Property
 * ids come from DownloadQueuePojo_. A put is a chain of native collect calls: the first carries
 * PUT_FLAG_FIRST, the last PUT_FLAG_COMPLETE with the entity id (0 = assign a new one).
 * Strings go four per call (a null string is skipped by passing property id 0), doubles three
 * per call, and int, long and boolean values four per call in the long slots.
 */
public final class DownloadQueuePojoCursor extends Cursor<DownloadQueuePojo> {
    /**
     * Reads entity.id directly; it is the same getter object that DownloadQueuePojo_ returns from
     * getIdGetter.
     */
    private static final DownloadQueuePojo_.DownloadQueuePojoIdGetter ID_GETTER = DownloadQueuePojo_.__ID_GETTER;
    /**
     * Each property id equals its ordinal plus one in DownloadQueuePojo_, from 2 for
     * download_media_type up to 12 for isActive.
     */
    private static final int __ID_download_media_type = DownloadQueuePojo_.download_media_type.id;
    private static final int __ID_downloadEventPojo = DownloadQueuePojo_.downloadEventPojo.id;
    private static final int __ID_downloadFilePath = DownloadQueuePojo_.downloadFilePath.id;
    private static final int __ID_parentMediaId = DownloadQueuePojo_.parentMediaId.id;
    private static final int __ID_episodId = DownloadQueuePojo_.episodId.id;
    private static final int __ID_downloadUrl = DownloadQueuePojo_.downloadUrl.id;
    private static final int __ID_group_ID = DownloadQueuePojo_.group_ID.id;
    private static final int __ID_is_parent_first_attempt = DownloadQueuePojo_.is_parent_first_attempt.id;
    private static final int __ID_is_parent_media = DownloadQueuePojo_.is_parent_media.id;
    private static final int __ID_is_single_media = DownloadQueuePojo_.is_single_media.id;
    private static final int __ID_isActive = DownloadQueuePojo_.isActive.id;

    public DownloadQueuePojoCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
        super(transaction, cursorHandle, DownloadQueuePojo_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(DownloadQueuePojo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(DownloadQueuePojo entity) {
        String download_media_type = entity.download_media_type;
        String downloadEventPojo = entity.downloadEventPojo;
        String downloadFilePath = entity.downloadFilePath;
        String parentMediaId = entity.parentMediaId;
        // Opens the put with 0L as the id, because the row id is given only on the closing call,
        // and sends the first four strings.
        collect400000(cursor, 0L, PUT_FLAG_FIRST,
                download_media_type != null ? __ID_download_media_type : 0, download_media_type,
                downloadEventPojo != null ? __ID_downloadEventPojo : 0, downloadEventPojo,
                downloadFilePath != null ? __ID_downloadFilePath : 0, downloadFilePath,
                parentMediaId != null ? __ID_parentMediaId : 0, parentMediaId);
        String episodId = entity.episodId;
        String downloadUrl = entity.downloadUrl;
        // Sends the two remaining strings; the unused slots get property id 0 and null, so nothing
        // is written for them.
        collect400000(cursor, 0L, 0,
                episodId != null ? __ID_episodId : 0, episodId,
                downloadUrl != null ? __ID_downloadUrl : 0, downloadUrl,
                0, null,
                0, null);
        // This call has only long value slots, so group_ID is widened to long and each boolean
        // becomes 1L or 0L.
        collect004000(cursor, 0L, 0,
                __ID_group_ID, entity.group_ID,
                __ID_is_parent_first_attempt, entity.is_parent_first_attempt ? 1L : 0L,
                __ID_is_parent_media, entity.is_parent_media ? 1L : 0L,
                __ID_is_single_media, entity.is_single_media ? 1L : 0L);
        // Closes the put with the entity's id: 0 makes ObjectBox assign a new id, and any other
        // value writes over the row with that id. isActive fills the one used slot.
        long assignedId = collect004000(cursor, entity.id, PUT_FLAG_COMPLETE,
                __ID_isActive, entity.isActive ? 1L : 0L,
                0, 0L,
                0, 0L,
                0, 0L);
        // Storing the id back means a later put of the same object updates its row instead of
        // adding a second one.
        entity.id = assignedId;
        return assignedId;
    }

    /**
     * DownloadQueuePojo_ holds one instance of this as __CURSOR_FACTORY; createCursor wraps the
     * transaction and native handle it is given in a new cursor.
     */
    static final class Factory implements CursorFactory<DownloadQueuePojo> {
        @Override
        public Cursor<DownloadQueuePojo> createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
            return new DownloadQueuePojoCursor(transaction, cursorHandle, boxStore);
        }
    }
}
