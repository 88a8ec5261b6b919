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
        val resultHandler = SendResultHandler(fragment, mailBoxes)
        model.apply {
            viewModelScope.launch(Dispatchers.IO) {
                sendAddressBatchRequest(
                    this@apply,
                    mailAddresses,
                    resultHandler
                )
            }
        }
    }
}
