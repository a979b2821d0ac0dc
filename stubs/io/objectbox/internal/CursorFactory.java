// Stand-in for ObjectBox (io.objectbox, objectbox-java): makes an entity's cursor. Own code, no native library.
package io.objectbox.internal;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public interface CursorFactory<T> {
    Cursor<T> createCursor(Transaction transaction, long cursorHandle, BoxStore boxStore);
}
