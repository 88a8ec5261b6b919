/*
 * Holds the choices for how far a change to a repeating event applies.
 */
package calendar.model

enum class RecurrenceScope {
    NONE,
    ALL,
    AFTER,
    ONE
}
