// Stand-in for ObjectBox (io.objectbox, objectbox-java): collects the conditions (equal, all
// and-ed) and the order of a query over an in-memory Box. Own code, no native library.
package io.objectbox.query;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

import io.objectbox.Box;
import io.objectbox.EntityInfo;
import io.objectbox.Property;

public class QueryBuilder<T> {
    public enum StringOrder {CASE_INSENSITIVE, CASE_SENSITIVE}

    final Box<T> box;
    final List<Predicate<T>> conditions = new ArrayList<>();
    Property<T> orderBy;
    boolean descending;

    public QueryBuilder(Box<T> box, EntityInfo<T> info) {
        this.box = box;
    }

    public QueryBuilder<T> equal(Property<T> property, String value, StringOrder order) {
        conditions.add(entity -> {
            Object actual = Box.valueOf(entity, property);
            if (actual == null || value == null) {
                return false;
            }
            return order == StringOrder.CASE_SENSITIVE ? actual.equals(value)
                    : ((String) actual).equalsIgnoreCase(value);
        });
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        conditions.add(entity -> Objects.equals(Box.valueOf(entity, property), value));
        return this;
    }

    public QueryBuilder<T> equal(Property<T> property, long value) {
        conditions.add(entity -> ((Number) Box.valueOf(entity, property)).longValue() == value);
        return this;
    }

    /**
     * A second order or orderDesc call replaces the first here, whereas ObjectBox keeps each call
     * as a further sort key.
     */
    public QueryBuilder<T> order(Property<T> property) {
        orderBy = property;
        descending = false;
        return this;
    }

    public QueryBuilder<T> orderDesc(Property<T> property) {
        orderBy = property;
        descending = true;
        return this;
    }

    public Query<T> build() {
        return new Query<>(this);
    }
}
