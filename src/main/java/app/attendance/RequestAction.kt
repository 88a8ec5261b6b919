/*
 * Three actions; the empty companion object lets extension functions attach to RequestAction
 * itself.
 */
package app.attendance

enum class RequestAction {
    REQUEST, CANCEL, EMPTY;

    companion object
}
