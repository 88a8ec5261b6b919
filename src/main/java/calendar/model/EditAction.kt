/*
 * Holds the edit operations on an event: modify, delete or copy.
 */
package calendar.model

enum class EditAction {
    MODIFY, DELETE, COPY
}
