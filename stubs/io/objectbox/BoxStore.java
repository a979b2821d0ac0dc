// Stand-in for ObjectBox (io.objectbox, objectbox-java): a pure-Java store that keeps one in-memory
// Box per registered entity for the life of the process (nothing is written to disk). Own code, no
// native library.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;

public class BoxStore {
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    BoxStore(BoxStoreBuilder builder) {
        for (EntityInfo<?> info : builder.entities) {
            boxes.put(info.getEntityClass(), newBox(info));
        }
    }

    private <T> Box<T> newBox(EntityInfo<T> info) {
        return new Box<>(this, info);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            throw new IllegalArgumentException(entityClass + " is not a known entity");
        }
        return box;
    }

    public void close() {
    }
}
