// Stand-in for ObjectBox (io.objectbox, objectbox-java): the property types the model names. Own code.
package io.objectbox.model;

public final class PropertyType {
    public static final short Bool = 1;
    public static final short Int = 5;
    public static final short Long = 6;
    public static final short Double = 8;
    public static final short String = 9;

    private PropertyType() {
    }
}
