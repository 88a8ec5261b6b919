/*
 * Four account states as plain constants, with UNKNOWN declared first.
 */
package office.types

enum class AccountState {
    UNKNOWN,
    VALIDATED,
    NOT_EXIST,
    INACTIVE
}
