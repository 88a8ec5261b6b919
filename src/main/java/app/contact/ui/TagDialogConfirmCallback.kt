/*
 * Takes a Boolean result and posts a TagNameValidateRunnable, imported under another name, built
 * from the dialog, label and result to the activity's UI thread.
 */
package app.contact.ui

import androidx.fragment.app.FragmentActivity
import app.dialog.EditDialog
import app.contact.ui.TagNameValidateRunnable as ChangeWorkCheckRequestDetailFragment

internal class TagDialogConfirmCallback(
    private val activity: FragmentActivity,
    private val dialog: EditDialog,
    private val label: String
) : Function1<Boolean, Unit> {

    override fun invoke(result: Boolean) {
        activity.runOnUiThread(ChangeWorkCheckRequestDetailFragment(dialog, label, result))
    }

}
