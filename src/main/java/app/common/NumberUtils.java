/*
 * BigDecimal addition avoids binary rounding, and stripTrailingZeros with toPlainString turns
 * "2.0" into "2" without exponent notation. Malformed input throws NumberFormatException.
 */
package app.common;

import java.math.BigDecimal;

/**
 * Sums of hour counts the server sends as decimal strings; 8 and 2 give "10", 1.5 and 0.5 give
 * "2".
 */
public final class NumberUtils {
    private NumberUtils() {
    }

    public static String plus(String first, String second) {
        return new BigDecimal(first).add(new BigDecimal(second)).stripTrailingZeros().toPlainString();
    }
}
