/*
 * Five document state constants that carry no data or behavior of their own.
 */
package app.approval2

enum class DocumentState {
    TEMP,
    PROGRESS,
    PRE_REQUEST,
    COMPLETE,
    RETURN
}
