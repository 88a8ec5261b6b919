/*
 * Four values, REQUEST_DAY, REQUEST_HOUR, CANCEL and EMPTY, with no behavior.
 */
package app.attendance

enum class RequestKind {
    REQUEST_DAY, REQUEST_HOUR, CANCEL, EMPTY
}
