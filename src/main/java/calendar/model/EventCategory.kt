/*
 * Lists the categories an event can belong to.
 */
package calendar.model

enum class EventCategory {
    SPECIAL_DAY,
    BIRTHDAY,
    SHARED,
    PERSONAL,
    LUNAR_DAY
}
