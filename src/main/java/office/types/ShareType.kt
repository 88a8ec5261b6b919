/*
 * Three share types as plain constants, without extra data.
 */
package office.types

enum class ShareType {
    Private,
    Shared,
    Tag
}
