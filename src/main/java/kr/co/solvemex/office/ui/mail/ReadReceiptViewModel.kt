/*
 * Shows who has read a sent mail and lets the sender recall it from everyone or from one
 * recipient. Receipts arrive in pages of 20: the first page replaces the list and sets totalCount,
 * and later pages are appended. Both cancel calls are enqueued and report back through action
 * objects that receive this view model, so they can act on its state once the server answers.
 */
package kr.co.solvemex.office.ui.mail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.board.model.MailItem
import app.mail.CancelReceiptAction
import app.mail.ReadReceiptCountAction
import app.repository.BooleanCallback
import app.repository.CancelAllSendCallback
import app.repository.MailRepository
import app.repository.ReceiptConfirmCallback
import kr.co.solvemex.office.network.model.mail.ResponseReceiptConfirm

class ReadReceiptViewModel(
    val savedStateHandle: SavedStateHandle,
    @JvmField val repository: MailRepository
) : ViewModel() {
    var confirmedCount: Int = 0
    var totalCount: Int = 0
    /**
     * Sent as the page start; nothing in this class advances it, so the caller sets it before
     * asking for the next page.
     */
    var offset: Int = 0
    /**
     * Holds every receipt loaded so far, in page order.
     */
    val receiptConfirms: MutableLiveData<List<ResponseReceiptConfirm.ReceiptConfirm>> =
        MutableLiveData()


    fun loadReadReceipts(mail: MailItem?) {

        // A null mail or id sends no request.
        mail?.id?.let {
            repository.mailServerService.getReceiptConfirms(it, offset, 20).enqueue(ReceiptConfirmCallback(
                {
                    val page = it.meta?.page
                    val loadedList = it.data?.receiptConfirms
                    // A response missing either the page data or the list is ignored and leaves
                    // all state unchanged.
                    if (page != null && loadedList != null) {
                        confirmedCount = it.data?.confirmedCount ?: 0
                        // Decided by the offset the server reports, not the one requested: offset
                        // 0 with 20 rows gives a list of 20, and a later page at offset 20 with 20
                        // rows makes it 40.
                        if (page.offset == 0) {
                            totalCount = page.total
                            receiptConfirms.value = loadedList
                        } else {
                            // A fresh list is built so the LiveData receives a new instance
                            // instead of a mutated one.
                            val currentList = receiptConfirms.value?.toMutableList() ?: ArrayList()
                            currentList.addAll(loadedList)
                            receiptConfirms.value = currentList
                        }
                    }
                },
                repository.context
            ))
        }
    }

    /** Cancels the whole send; the receipts are reloaded when any recipient's copy was recalled. */
    fun callCancelAllSend(mailNo: String, callback: () -> Unit) {
        // ReadReceiptCountAction receives this view model and the callback.
        repository.mailServerService.callCancelAllSend(mailNo)
            .enqueue(CancelAllSendCallback(ReadReceiptCountAction(this, callback), repository.context))
    }

    /** Cancels the send to one recipient; the callback gets whether it worked. */
    fun cancelReceipt(mailNo: String, receiptNo: Long, showResultCallback: (Boolean) -> Unit) {
        // CancelReceiptAction receives the receipt number so the result can be tied to that
        // recipient.
        repository.mailServerService.cancelReceipt(mailNo, receiptNo)
            .enqueue(BooleanCallback(CancelReceiptAction(showResultCallback, this, receiptNo), repository.context))
    }
}
