/*
 * Formats a pattern with the first i arguments, then runs the result through a not-null check
 * labelled with name.
 */
package app.util;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class StringFormatUtils {
    public static String formatString(Object[] objArr, int i, String str, String name) {
        String format = String.format(str, Arrays.copyOf(objArr, i));
        Intrinsics.checkNotNullExpressionValue(format, name);
        return format;
    }
}
