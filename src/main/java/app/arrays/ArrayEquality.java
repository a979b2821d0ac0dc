/*
 * Exposes the array equality checks of ArrayEqualityBase as public static methods on a final
 * class, each handing both arrays straight to the base method for the same element type.
 */
package app.arrays;

public final class ArrayEquality extends ArrayEqualityBase {
    public static boolean shortArraysEqual(short[] short_a, short[] short_b) {
        return ArrayEqualityBase.shortArraysEqual(short_a, short_b);
    }

    public static boolean intArraysEqual(int[] int_a, int[] int_b) {
        return ArrayEqualityBase.intArraysEqual(int_a, int_b);
    }

    public static boolean byteArraysEqual(byte[] byte_a, byte[] byte_b) {
        return ArrayEqualityBase.byteArraysEqual(byte_a, byte_b);
    }

    public static boolean longArraysEqual(long[] long_a, long[] long_b) {
        return ArrayEqualityBase.longArraysEqual(long_a, long_b);
    }
}
