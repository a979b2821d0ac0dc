package app.database;

import android.database.Cursor;
import android.database.SQLException;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;

/**
 * A database connection. Close it through Closeable when done.
 */
public interface DatabaseConnection extends Closeable {

    void execSQL(String sql) throws SQLException;

    void execSQL(String sql, Object[] bindArg) throws SQLException;

    Cursor query(String sql);

    Cursor query(Query sql);

    /**
     * The cancellation signal lets a running query be aborted from another thread.
     */
    Cursor query(Query supportSQLQuery, CancellationSignal cancellationSignal);

    /**
     * Returns a statement to bind with arguments and then execute.
     */
    ExecutableStatement compileStatement(String sql);

    /**
     * Begins a transaction.
     */
    void beginTransaction();

    /**
     * Marks the current transaction as successful.
     */
    void setTransactionSuccessful();

    /**
     * Ends the current transaction.
     */
    void endTransaction();

    /**
     * Returns true if a transaction is pending.
     */
    boolean inTransaction();

    /**
     * Returns false if the database has been closed.
     */
    boolean isOpen();

    /**
     * Returns the path of the opened database.
     */
    String getPath();

    /**
     * Reads the list of attached databases and their paths from the database.
     */
    List<Pair<String, String>> getAttachedDbs();

}
