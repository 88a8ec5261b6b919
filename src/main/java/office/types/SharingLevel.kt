/*
 * Four sharing levels as plain constants, from NORMAL to CLOSURE.
 */
package office.types

enum class SharingLevel {
    NORMAL,
    SHARED,
    GROUP,
    CLOSURE
}
