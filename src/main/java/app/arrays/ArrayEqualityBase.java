package app.arrays;

import java.util.Arrays;

/**
 * Element-by-element equality of primitive arrays, for ArrayEquality to forward to. Two null
 * arrays are equal; a null array never equals a non-null one; arrays of different lengths are
 * unequal.
 */
public class ArrayEqualityBase {
    public static boolean shortArraysEqual(short[] short_a, short[] short_b) {
        return Arrays.equals(short_a, short_b);
    }

    public static boolean intArraysEqual(int[] int_a, int[] int_b) {
        return Arrays.equals(int_a, int_b);
    }

    public static boolean byteArraysEqual(byte[] byte_a, byte[] byte_b) {
        return Arrays.equals(byte_a, byte_b);
    }

    public static boolean longArraysEqual(long[] long_a, long[] long_b) {
        return Arrays.equals(long_a, long_b);
    }
}
