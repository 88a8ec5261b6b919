/*
 * Dials a number for UserInfoFragment through FragmentActions; an empty or whitespace-only number
 * is ignored.
 */
package ui.setting

import app.util3.FragmentActions

/** The number picked from the user's phone numbers is dialled. */
class MoveCallReference(private val fragment: UserInfoFragment) : (String) -> Unit {
    override fun invoke(number: String) {
        if (number.isNotBlank()) FragmentActions.dial(fragment, number)
    }
}
