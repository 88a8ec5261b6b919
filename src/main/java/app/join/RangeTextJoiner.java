/*
 * String helper with no instances; Java concatenation turns any null argument into the text null.
 */
package app.join;

/**
 * Appends a range to the text: the text, the start, the separator and the end, in that order.
 */
public final class RangeTextJoiner {
    private RangeTextJoiner() {
    }

    public static String join(String text, String start, String separator, String end) {
        return text + start + separator + end;
    }
}
