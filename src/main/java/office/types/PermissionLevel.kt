/*
 * Each constant carries the exact string stored on the server, so value is what gets sent and
 * compared.
 */
package office.types

/**
 * Permission of a user on a shared folder (value is what the server stores: any "W" allows
 * editing), and the download switch of an external link.
 */
enum class PermissionLevel(val value: String) {
    Viewer("R"),
    Editor("RW"),
    /**
     * TRUE and FALSE carry the link's download switch as text.
     */
    TRUE("true"),
    FALSE("false")
}
