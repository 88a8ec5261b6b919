/*
 * Shows the outcome of a worker assignment: writes the selected user names from the result bundle
 * into the mail screen's label and shows a completion snackbar.
 */
package app.ixvomex

import android.os.Bundle
import app.util3.showSnackbar
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentMailReadBinding

class ShowSelectedUserNames(
    private val resultBundle: Bundle,
    private val fragment: MailReadFragment
) : Function0<Unit> {
    override fun invoke() {
        // With no name entry the label stays unchanged but the snackbar still shows; an empty
        // entry shows the placeholder text instead.
        val userNames = resultBundle.getString("selectUserNameList") ?: run {
            val activity = fragment.activity ?: return
            activity.showSnackbar(R.string.set_charge_complete)
            return
        }

        val safeBinding = fragment.binding!! as FragmentMailReadBinding
        safeBinding.textView5.text = if (userNames.isEmpty()) {
            fragment.getString(R.string.select_charge_placeholder)
        } else {
            userNames
        }

        val activity = fragment.activity ?: return
        activity.showSnackbar(R.string.set_charge_complete)
    }

}
