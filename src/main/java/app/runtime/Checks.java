/*
 * Static forwarding methods with no state of their own; each throws exactly what the matching
 * Intrinsics method throws.
 */
package app.runtime;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin null and equality checks under the name the Java listeners call them by; each hands
 * on to Kotlin's own Intrinsics.
 */
public final class Checks {
    /**
     * Private, so the class is never instantiated.
     */
    private Checks() {
    }

    public static boolean areEqual(Object first, Object second) {
        // True when both are null, or when first is non-null and first.equals(second) holds.
        return Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    public static void checkNotNullParameter(Object value, String name) {
        // Throws when value is null, and the message names the parameter.
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
