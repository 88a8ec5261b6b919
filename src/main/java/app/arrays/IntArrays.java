/*
 * Exposes one static method whose int array comes from a single helper call that takes the
 * argument 5.
 */
package app.arrays;

public final class IntArrays {

    public static int[] newIntArray() {
        return s.g_2.e(5);
    }
}
