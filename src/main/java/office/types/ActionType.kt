/*
 * Seven action kinds as plain constants, carrying no data or behavior.
 */
package office.types

enum class ActionType {
    CREATE,
    REPLY,
    MODIFY,
    SMALL_MODIFY,
    SHARE,
    DELETE,
    MOVE
}
