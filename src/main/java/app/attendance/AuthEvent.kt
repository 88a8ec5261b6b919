/*
 * Four event values, LOGIN, LIST, INCORRECT and LOGOUT, with no behavior.
 */
package app.attendance

enum class AuthEvent {
    LOGIN,
    LIST,
    INCORRECT,
    LOGOUT
}
