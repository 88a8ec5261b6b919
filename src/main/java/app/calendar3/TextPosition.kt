/*
 * Plain enum of three vertical placements, with no fields or behaviour.
 */
package app.calendar3

/** Where a day cell draws its number. */
enum class TextPosition {
    TOP,
    CENTER,
    BOTTOM
}
