package ui.setting

import androidx.fragment.app.Fragment

/**
 * The screens that the change-my-info screen opens.
 */
object ChangeMyInfoFragmentDirections {
    /** The address search; the chosen address comes back as a fragment result. */
    fun toSearchZipCodeDialog(): Fragment = SearchZipcodeFragment()
}
