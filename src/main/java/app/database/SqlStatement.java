/*
 * Binding contract for SQL statements: positional setters for null, text, double, long and blob
 * values.
 */
package app.database;

import java.io.Closeable;

public interface SqlStatement extends Closeable {

    void bindNull(int index);

    void bindString(int index, String value);

    void bindDouble(int index, double value);

    void bindLong(int index, long value);

    void bindBlob(int index, byte[] value);

}
