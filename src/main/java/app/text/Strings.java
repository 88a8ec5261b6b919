/*
 * Exposes the Kotlin standard library's CharSequence trim as a static method for Java callers.
 */
package app.text;

import kotlin.text.StringsKt;

/**
 * String helpers the Java listeners call; trim drops leading and trailing whitespace.
 */
public final class Strings {
    private Strings() {
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }
}
