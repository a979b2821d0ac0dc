/*
 * Holds a SQL string with an optional argument array, and binds those arguments onto a
 * SqlStatement by position. The setter for each argument is chosen from that argument's runtime
 * type. The static bind method does the work and can be shared: bindTo passes the stored array,
 * and other callers can bind any array directly.
 */
package app.database;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SimpleQuery implements Query {
    private final String sql;
    private final Object[] args;

    public SimpleQuery(@NonNull String query) {
        this(query, null);
    }

    public SimpleQuery(@NonNull String query, @Nullable Object[] bindArgs) {
        this.sql = query;
        // The array reference is stored as given. Changes made to the caller's array before bindTo
        // runs therefore show up in what gets bound.
        this.args = bindArgs;
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(SqlStatement statement) {
        bind(statement, args);
    }

    public static void bind(SqlStatement statement, @Nullable Object[] bindArgs) {
        // A null array means the query has no parameters, so nothing is bound and no error is
        // raised; an empty array also binds nothing.
        if (bindArgs == null) {
            return;
        }
        for (int i = 0, size = bindArgs.length; i < size; i++) {
            final Object arg = bindArgs[i];
            // Statement parameters are 1-based, so args[0] binds to index 1 and args[2] to index
            // 3.
            final int index = i + 1;
            bindArgument(statement, index, arg);
        }
    }

    private static void bindArgument(
            @SuppressWarnings("TypeMayBeWeakened") SqlStatement statement,
            int index,
            Object arg) {
        // Each Java type maps to one of the five setters. Float and Double go to bindDouble, while
        // Long, Integer, Short and Byte widen to bindLong, so Integer 7 binds as long 7.
        if (arg == null) {
            statement.bindNull(index);
        } else if (arg instanceof byte[]) {
            statement.bindBlob(index, (byte[]) arg);
        } else if (arg instanceof Float) {
            statement.bindDouble(index, (Float) arg);
        } else if (arg instanceof Double) {
            statement.bindDouble(index, (Double) arg);
        } else if (arg instanceof Long) {
            statement.bindLong(index, (Long) arg);
        } else if (arg instanceof Integer) {
            statement.bindLong(index, (Integer) arg);
        } else if (arg instanceof Short) {
            statement.bindLong(index, (Short) arg);
        } else if (arg instanceof Byte) {
            statement.bindLong(index, (Byte) arg);
        } else if (arg instanceof String) {
            statement.bindString(index, (String) arg);
        } else if (arg instanceof Boolean) {
            // Provide compatibility with Boolean values by converting them to Long values.
            final boolean bool = (Boolean) arg;
            statement.bindLong(index, bool ? 1 : 0);
        } else {
            // Any other type, such as a Character, stops the loop with IllegalArgumentException;
            // every earlier index has already been bound by then.
            throw new IllegalArgumentException("Cannot bind " + arg + " at index "
                    + index + " Supported types: null, byte[], float, double, long, int, short,"
                    + " byte, string");
        }
    }
}
