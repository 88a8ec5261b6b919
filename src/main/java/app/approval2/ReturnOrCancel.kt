/*
 * A two-way choice between returning and cancelling, with no data or behavior.
 */
package app.approval2

enum class ReturnOrCancel {
    RETURN,
    CANCEL
}
