/*
 * Handles an important-flag response for the post read screen: it shows a snackbar that matches
 * the new flag, writes the flag into the cached post detail and reports a small change result.
 */
package app.ui

import app.util3.showSnackbar
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.board.ResponsePostImportant

class ImportantFlagCallback(private val fragment: PostReadFragment) : (ResponsePostImportant) -> Unit {
    override fun invoke(response: ResponsePostImportant) {
        fragment.activity?.showSnackbar(
            if (response.importantFlag) {
                R.string.label_flag_important
            } else {
                R.string.label_unflag_important
            }
        )
        fragment.viewModel.postDetailLiveData.run {
            value?.post?.importantFlag = response.importantFlag
            // Setting the value back to itself makes LiveData notify observers of the change made
            // in place.
            value = value
        }
        fragment.sendSmallChangeResult()
    }
}
