/*
 * An index callback that ignores its index and launches a DeleteSpamBatch on the list view model's
 * scope, on the IO dispatcher. The batch receives the sender addresses and a ReceiveMailAction2
 * built from the fragment and mail items, and is invoked with the launched coroutine's scope.
 */
package app.mail

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.board.model.MailItem

class MailAddressLaunchAction(
    private val fragment: MailListFragment,
    private val mailBoxes: List<MailItem>,
    private val mailAddresses: ArrayList<String>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        val model = fragment.viewModel
        // Takes the senders off the spam list; the mails then go back to the inbox.
        val resultHandler = ReceiveMailAction2(fragment, mailBoxes)
        model.apply {
            viewModelScope.launch(Dispatchers.IO) {
                DeleteSpamBatch(
                    this@apply,
                    mailAddresses,
                    resultHandler
                )(this)
            }
        }
    }
}
