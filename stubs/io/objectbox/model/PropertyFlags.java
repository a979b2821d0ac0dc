// Stand-in for ObjectBox (io.objectbox, objectbox-java): the property flags the model names. Own code.
package io.objectbox.model;

public final class PropertyFlags {
    public static final int ID = 1;
    public static final int NOT_NULL = 4;

    private PropertyFlags() {
    }
}
