package in.priretec.app.nui2.notification.pojos;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * A push notification kept for the notification list. Stored in ObjectBox through the
 * hand-written NotificationPojo_ and NotificationPojoCursor; fields are package-private so that
 * cursor can read them.
 */
@Entity
public class NotificationPojo {

    /** Assigned by ObjectBox on the first put; 0 means not stored yet. */
    @Id
    long id;
    String title;
    String body;
    String notificationType;
    /** The notification's data payload as JSON. */
    String data;
    boolean isRead;

    public NotificationPojo() {
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        isRead = read;
    }
}
