// Stand-in for ObjectBox (io.objectbox, objectbox-java): runs a built query over the Box's rows
// (in id order unless ordered). Own code, no native library.
package io.objectbox.query;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import io.objectbox.Box;

public class Query<T> {
    private final QueryBuilder<T> builder;

    Query(QueryBuilder<T> builder) {
        this.builder = builder;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public List<T> find() {
        List<T> result = new ArrayList<>();
        for (T row : builder.box.getAll()) {
            boolean match = true;
            for (Predicate<T> condition : builder.conditions) {
                match &= condition.test(row);
            }
            if (match) {
                result.add(row);
            }
        }
        if (builder.orderBy != null) {
            // Strings sort case-sensitively here, while ObjectBox sorts them case-insensitively
            // unless told otherwise; nulls come first in both.
            Comparator<T> order = Comparator.comparing(row -> (Comparable) Box.valueOf(row, builder.orderBy),
                    Comparator.nullsFirst(Comparator.naturalOrder()));
            result.sort(builder.descending ? order.reversed() : order);
        }
        return result;
    }

    public T findFirst() {
        List<T> result = find();
        return result.isEmpty() ? null : result.get(0);
    }

    public long count() {
        return find().size();
    }

    public void close() {
    }
}
