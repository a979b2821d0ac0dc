// Stand-in for ObjectBox (io.objectbox, objectbox-java): one entity's rows, kept in memory by id in
// id order. put() runs the entity's own cursor (which assigns the id) and keeps a copy of the
// entity's fields; reads hand out fresh copies, as the real store does. Own code, no native library.
package io.objectbox;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;

import io.objectbox.query.QueryBuilder;

public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;
    private final TreeMap<Long, T> rows = new TreeMap<>();
    private long lastId;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    synchronized long nextId() {
        return ++lastId;
    }

    public synchronized long put(T entity) {
        long id = info.getCursorFactory().createCursor(null, 0, store).put(entity);
        lastId = Math.max(lastId, id);
        rows.put(id, copy(entity));
        return id;
    }

    public synchronized T get(long id) {
        T row = rows.get(id);
        return row == null ? null : copy(row);
    }

    public synchronized List<T> getAll() {
        List<T> all = new ArrayList<>();
        for (T row : rows.values()) {
            all.add(copy(row));
        }
        return all;
    }

    public synchronized long count() {
        return rows.size();
    }

    public synchronized boolean remove(long id) {
        return rows.remove(id) != null;
    }

    public synchronized void remove(T entity) {
        rows.remove(info.getIdGetter().getId(entity));
    }

    public synchronized void remove(Collection<T> entities) {
        for (T entity : entities) {
            remove(entity);
        }
    }

    public synchronized void removeAll() {
        rows.clear();
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this, info);
    }

    /** Reads the entity field that a property stands for (queries compare and sort on it). */
    public static Object valueOf(Object entity, Property<?> property) {
        try {
            Field field = findField(entity.getClass(), property.name);
            field.setAccessible(true);
            return field.get(entity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field findField(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }

    private T copy(T entity) {
        try {
            T copy = info.getEntityClass().getDeclaredConstructor().newInstance();
            for (Class<?> c = info.getEntityClass(); c != null; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(copy, field.get(entity));
                    }
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
