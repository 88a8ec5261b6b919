/*
 * Runs after the trash is emptied: reloads through viewModel.refresh, then shows a snackbar with
 * deletableCount only while the fragment has an activity.
 */
package app.contact.ui

import android.content.Context
import app.util3.showSnackbar
import kr.co.solvemex.office.R

internal class ContactDeleteCountToast(private val fragment: ContactListFragment, private val context: Context, private val deletableCount: Int) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.refresh()
        fragment.activity?.let { it.showSnackbar(context.getString(R.string.succesfully_delete, deletableCount)) }
    }
}
