/*
 * An index callback that ignores its index and launches a SpamBatchRequest on the list view
 * model's scope, on the IO dispatcher. The request receives the sender addresses and an
 * UploadErrorHandler built from the fragment and mail items, and is invoked with the launched
 * coroutine's scope.
 */
package app.mail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.board.model.MailItem

class MailAddressSendAction(
    private val fragment: MailListFragment,
    private val mailBoxes: List<MailItem>,
    private val mailAddresses: ArrayList<String>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val model = fragment.viewModel
        // Reports the senders as spam; on success the mails go to the spam box.
        val resultHandler = UploadErrorHandler(fragment, mailBoxes)
        model.apply {
            viewModelScope.launch(Dispatchers.IO) {
                SpamBatchRequest(
                    this@apply,
                    mailAddresses,
                    resultHandler
                )(this)
            }
        }
    }
}
