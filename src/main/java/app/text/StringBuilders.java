/*
 * Offers one static factory for a builder seeded with a single character; the class has no
 * instances.
 */
package app.text;

/**
 * A new builder that starts with the given character.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder of(char first) {
        return new StringBuilder().append(first);
    }
}
