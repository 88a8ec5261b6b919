/*
 * Switches both renderers between collapsed and expanded layouts.
 */
package calendar.ui

enum class ExpandMode{
    COLLAPSE,
    EXPAND
}
