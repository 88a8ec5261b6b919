/*
 * Returns the int array that IntEnums.values produces for the argument 4.
 */
package app.support2;

import app.enums.IntEnums;

public final class ArrayHolder {
    public static int[] createArray() {
        return IntEnums.values(4);
    }
}
