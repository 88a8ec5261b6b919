/*
 * Single-method contract reporting whether a feature is currently enabled.
 */
package app.events;

public interface FeatureCheck {
    boolean isEnabled();
}
