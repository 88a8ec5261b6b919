/*
 * Forwards a confirmation result to the callback. On a positive answer, it also marks the receipt
 * confirmation whose number equals receiptId as cancelled and no longer send-cancelable.
 */
package app.mail

import kr.co.solvemex.office.ui.mail.ReadReceiptViewModel
import office.types.JobStatus

class CancelReceiptAction(
    private val callback: (Boolean) -> Unit,
    private val model: ReadReceiptViewModel,
    private val receiptId: Long
) : (Boolean) -> Unit {

    override fun invoke(confirmed: Boolean) {
        callback(confirmed)

        if (!confirmed) return

        // Nothing changes when the list is null. Otherwise a mapped copy replaces the whole list;
        // no entry is edited in place.
        model.receiptConfirms.value?.let { list ->
            model.receiptConfirms.value = list.map { conf ->
                if (conf.no == receiptId) {
                    conf.copy(receiptStatus = JobStatus.CANCELLED, isSendCancelable = false)
                } else {
                    conf
                }
            }
        }
    }
}
