/*
 * Statement contract that adds executing updates, deletes and inserts to parameter binding.
 */
package app.database;

public interface ExecutableStatement extends SqlStatement {

    int executeUpdateDelete();

    long executeInsert();
}
