/*
 * Writes NotificationPojo entities into the ObjectBox store and reads their ids, using the
 * property ids published by NotificationPojo_. put sends the four string fields in a first native
 * collect call. It then sends the boolean isRead in a completing call, which returns the stored
 * id, and writes that id back into the entity. The nested Factory lets the store build this cursor
 * for each transaction.
 */
package in.priretec.app.nui2.notification.pojos;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class NotificationPojoCursor extends Cursor<NotificationPojo> {
    /**
     * Property ids are copied once into constants so put does not read the metadata on every
     * write; they must match the ids declared in NotificationPojo_.
     */
    private static final NotificationPojo_.NotificationPojoIdGetter ID_GETTER = NotificationPojo_.__ID_GETTER;
    private static final int __ID_title = NotificationPojo_.title.id;
    private static final int __ID_body = NotificationPojo_.body.id;
    private static final int __ID_isRead = NotificationPojo_.isRead.id;
    private static final int __ID_notificationType = NotificationPojo_.notificationType.id;
    private static final int __ID_data = NotificationPojo_.data.id;

     public NotificationPojoCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
       super(transaction, cursorHandle, NotificationPojo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(NotificationPojo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(NotificationPojo entity) {
        String title = entity.title;
        // A property id of 0 tells the native call to skip that slot, so a null string is left out
        // rather than written; body, notificationType and data follow the same rule.
        int titleId = title != null ? __ID_title : 0;
        String body = entity.body;
        int bodyId = body != null ? __ID_body : 0;
        String notificationType = entity.notificationType;
        int notificationTypeId = notificationType != null ? __ID_notificationType : 0;
        String data = entity.data;
        int dataId = data != null ? __ID_data : 0;
        // Flag 1 opens the put and passes 0 as the id; only the second call, flagged 2, carries
        // the real id and completes the write.
        collect400000(this.cursor, 0L, 1, titleId, title, bodyId, body, notificationTypeId, notificationType, dataId, data);
        // The boolean is stored as a long, 1 for true and 0 for false; the three unused long slots
        // get property id 0 so they are skipped.
        int isRead = entity.isRead ? 1 : 0;
        long id = collect004000(this.cursor, entity.id, 2, __ID_isRead, (long) isRead, 0, 0L, 0, 0L, 0, 0L);
        // When entity.id was 0 the store assigns a new id, so writing it back makes a later put of
        // the same object update its row instead of inserting another.
        entity.id = id;
        return id;
    }

    static final class Factory implements CursorFactory<NotificationPojo> {
        @Override
        public Cursor<NotificationPojo> createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore) {
            return new NotificationPojoCursor(transaction, cursorHandle, boxStore);
        }
    }
}
