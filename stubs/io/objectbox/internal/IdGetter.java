// Stand-in for ObjectBox (io.objectbox, objectbox-java): reads an entity's id. Own code, no native library.
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T entity);
}
