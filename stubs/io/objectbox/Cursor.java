// Stand-in for ObjectBox (io.objectbox, objectbox-java): the base of the app's hand-written *Cursor
// classes. Their put() hands the field values over in a chain of collect calls; here the values are
// not needed (the Box keeps a copy of the entity itself) and only the completing call matters: it
// returns the entity's id, a new one when the id is 0. Own code, no native library.
package io.objectbox;

public abstract class Cursor<T> {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 2;

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStore;

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStore = boxStore;
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    private long complete(long key, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) {
            return 0;
        }
        return key != 0 ? key : boxStore.boxFor(entityInfo.getEntityClass()).nextId();
    }

    protected long collect400000(long cursor, long key, int flags,
                                 int id1, String s1, int id2, String s2, int id3, String s3, int id4, String s4) {
        return complete(key, flags);
    }

    protected long collect004000(long cursor, long key, int flags,
                                 int id1, long l1, int id2, long l2, int id3, long l3, int id4, long l4) {
        return complete(key, flags);
    }

    protected long collect002033(long cursor, long key, int flags, int id1, long l1, int id2, long l2,
                                 int id3, float f1, int id4, float f2, int id5, float f3,
                                 int id6, double d1, int id7, double d2, int id8, double d3) {
        return complete(key, flags);
    }
}
