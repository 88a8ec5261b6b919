/*
 * When the number passed in is positive, clears the read receipt list, resets offset and total
 * count to zero, and reloads receipts for the mail kept in saved state. For zero or negative
 * values nothing is reset, and onDone runs in every case.
 */
package app.mail

import kr.co.solvemex.office.ui.mail.ReadReceiptViewModel
import app.board.model.MailItem

class ReadReceiptCountAction(
    private val model: ReadReceiptViewModel,
    private val onDone: () -> Unit,
) : (Int) -> Unit {
    override fun invoke(remaining: Int) {
        if (remaining > 0) {
            model.apply {
                receiptConfirms.value = emptyList()
                offset = 0
                totalCount = 0
                loadReadReceipts(model.savedStateHandle.get<MailItem>("mail"))
            }   //  end of apply
        }   //  end of if statement
        onDone()
    }
}
