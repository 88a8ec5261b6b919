/*
 * Three access levels as plain constants, with no attached data or logic.
 */
package office.types

enum class AccessScope {
    PUBLIC,
    GROUP,
    USER
}
