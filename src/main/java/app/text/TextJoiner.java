/*
 * Concatenates three values by their string forms, with nothing between them.
 */
package app.text;

/**
 * Joins the given pieces into one string; a null piece is written as "null".
 */
public final class TextJoiner {
    private TextJoiner() {
    }

    public static String join(Object first, Object second, Object third) {
        return String.valueOf(first) + second + third;
    }
}
