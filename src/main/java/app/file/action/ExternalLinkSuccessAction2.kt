/*
 * Shows the external-link removal message with the item's title, but only while the fragment is
 * attached to an activity.
 */
package app.file.action

import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

class ExternalLinkSuccessAction2(private val fragment: FileListFragment, private val item: ResponseFileOrDir) :
    () -> Unit {
    override fun invoke() {
        fragment.activity?.let {
            showFormattedMessage(fragment, R.string.succes_remove_external_link, item.title, messageHolder = it)
        }
    }
}
