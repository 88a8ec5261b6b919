/*
 * Each constant carries the string stored for it in value.
 */
package app.sharelink

/**
 * Edit permission of an external link as the server stores it; any "W" allows editing.
 */
enum class SharePermission(val value: String) {
    RW("RW"),
    R("R"),
    NO_PERMISSION("")
}
