/*
 * Five reply modes as plain constants, starting with NONE.
 */
package office.types

enum class ReplyMode {
    NONE,
    TEMP,
    FORWARD,
    REPLY,
    REPLY_ALL
}
