/*
 * Turns a loaded list into mailbox items through the view model, with true as the third argument,
 * and publishes them to mutableMailBoxes.
 */
package app.ixvomex

import android.content.Context
import kr.co.solvemex.office.ui.ixvomex.SelectIxvoMexBoxViewModel

class SelectedUserListCallback(
    private val viewModel: SelectIxvoMexBoxViewModel,
    private val context: Context
) :
    Function1<List<*>, Unit> {
    override fun invoke(list: List<*>) {
        viewModel.mutableMailBoxes.value = viewModel.createMailBoxItems(context, list, true)
    }

}
