/*
 * Pairs SQL text with the step that binds its arguments onto a statement.
 */
package app.database;

public interface Query {
    String getSql();
    void bindTo(SqlStatement statement);
}
