/*
 * Static helpers that turn integer slot codes 1 to 4 into type names, test for code 4 and append a
 * character to a builder.
 */
package app.common;

import app.attendance.CompanionMarker;
import grid.GridSpanHelper;

public final class TimeSlotUtil {
    public static final CompanionMarker COMPANION = new CompanionMarker(null);

    /**
     * Mutates sb and returns its whole content, not only the text appended by this call.
     */
    public static String appendChar(StringBuilder sb, String str, char c) {
        sb.append(str).append(c);
        return sb.toString();
    }

    public static String typeName(int i) {
        if (i == 1) {
            return "HOLIDAY";
        }
        if (i == 2) {
            return "EMPTY";
        }
        if (i == 3) {
            return "DAY";
        }
        // Any code outside 1 to 4 yields the four-letter text "null", not a null reference; for
        // example typeName(7) returns "null".
        if (i != 4) {
            return "null";
        }
        return "HOUR";
    }

    public static boolean isHour(int i) {
        return i == 4;
    }

    public static int[] hourSlots() {
        return GridSpanHelper.createValues(4);
    }
}
