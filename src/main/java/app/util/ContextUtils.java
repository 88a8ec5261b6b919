package app.util;

/** The same switch under the package these Hilt bases import it from. */
public final class ContextUtils extends app.context.ContextUtils {
}
