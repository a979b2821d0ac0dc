/*
 * Describes the NotificationPojo entity to ObjectBox: its name, entity id, the six stored
 * properties, and how to get an entity's id and a cursor for it. The static block builds each
 * Property with its ordinal position and its model id, and NotificationPojoCursor reads those ids
 * when writing. getDbName and getEntityId return literals that repeat __DB_NAME and __ENTITY_ID,
 * so changing one without the other makes them disagree.
 */
package in.priretec.app.nui2.notification.pojos;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class NotificationPojo_ implements EntityInfo<NotificationPojo> {
    public static final String __DB_NAME = "NotificationPojo";
    public static final int __ENTITY_ID = 7;
    public static final String __ENTITY_NAME = "NotificationPojo";
    public static final Class<NotificationPojo> __ENTITY_CLASS = NotificationPojo.class;
    public static final CursorFactory<NotificationPojo> __CURSOR_FACTORY = new NotificationPojoCursor.Factory();
     static final NotificationPojoIdGetter __ID_GETTER = new NotificationPojoIdGetter();
    /**
     * __INSTANCE is created before the static block runs because each Property is built with it as
     * its owner.
     */
    public static final NotificationPojo_ __INSTANCE = new NotificationPojo_();
    public static final Property<NotificationPojo> id;
    public static final Property<NotificationPojo> title;
    public static final Property<NotificationPojo> body;
    public static final Property<NotificationPojo> isRead;
    public static final Property<NotificationPojo> notificationType;
    public static final Property<NotificationPojo> data;
    public static final Property<NotificationPojo>[] __ALL_PROPERTIES;
    public static final Property<NotificationPojo> __ID_PROPERTY;

    static {
        // The arguments are owner, ordinal, model property id, type, name, an id flag and the
        // database name; only id is marked as the primary key.
        id = new Property<>(__INSTANCE, 0, 1, Long.TYPE, "id", true, "id");
        title = new Property<>(__INSTANCE, 1, 2, String.class, "title");
        // Model ids do not follow ordinal order: body has ordinal 2 but id 5, while isRead has
        // ordinal 3 and id 4, so code must use the .id field and not the position.
        body = new Property<>(__INSTANCE, 2, 5, String.class, "body");
        isRead = new Property<>(__INSTANCE, 3, 4, Boolean.TYPE, "isRead");
        notificationType = new Property<>(__INSTANCE, 4, 6, String.class, "notificationType");
        data = new Property<>(__INSTANCE, 5, 7, String.class, "data");
        // The array order follows the ordinals 0 to 5.
        __ALL_PROPERTIES = new Property[]{id, title, body, isRead, notificationType, data};
        __ID_PROPERTY = id;
    }

    @Override
    public Property<NotificationPojo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<NotificationPojo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "NotificationPojo";
    }

    @Override
    public Class<NotificationPojo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return 7;
    }

    public String getEntityName() {
        return "NotificationPojo";
    }

    @Override
    public IdGetter<NotificationPojo> getIdGetter() {
        return __ID_GETTER;
    }

    public Property<NotificationPojo> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * Reads the public id field directly; NotificationPojoCursor.getId uses it, and getIdGetter
     * hands it to ObjectBox.
     */
    static final class NotificationPojoIdGetter implements IdGetter<NotificationPojo> {
        public long getId(NotificationPojo entity) {
            return entity.id;
        }
    }
}
