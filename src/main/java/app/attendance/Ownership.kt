/*
 * Two ownership values, MINE and ANOTHER, with no added behavior.
 */
package app.attendance

enum class Ownership {
    MINE,
    ANOTHER,
}
