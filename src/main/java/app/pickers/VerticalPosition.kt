/*
 * Choice between the top and the bottom placement.
 */
package app.pickers

enum class VerticalPosition {
    TOP,
    BOTTOM
}
