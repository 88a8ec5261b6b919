/*
 * Takes the number chosen from a user's list and asks FragmentActions to dial it from the given
 * fragment.
 */
package setting

import app.util3.FragmentActions
import ui.setting.UserInfoFragment

/** The number picked from a user's phone numbers is dialled. */
class UserContactCallback(private val fragment: UserInfoFragment) : (String) -> Unit {
    override fun invoke(number: String) {
        // Empty and all-space numbers are ignored.
        if (number.isNotBlank()) FragmentActions.dial(fragment, number)
    }
}
