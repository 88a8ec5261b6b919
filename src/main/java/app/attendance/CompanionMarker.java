/*
 * Empty final class whose only constructor takes any object and keeps nothing.
 */
package app.attendance;

/** The companion holder of the int-enum helper classes; it carries nothing. */
public final class CompanionMarker {
    public CompanionMarker(Object marker) {
    }
}
