/*
 * Finds the first response box whose no equals the given mail number, wraps it in a MailBox using
 * the context, and passes it to onFound. With no match, nothing is called.
 */
package app.mail

import android.content.Context
import kr.co.solvemex.office.network.model.mail.ResponseMailBox
import app.board.model.MailBox

class MailBoxLookupAction(
    private val mailNo: String,
    private val context: Context,
    private val onFound: (MailBox) -> Unit,
) : (List<ResponseMailBox>) -> Unit {
    override fun invoke(boxes: List<ResponseMailBox>) {
        boxes.firstOrNull { it.no == mailNo }?.let { box ->
            val mailBox: MailBox = MailBox(context, box)
            onFound(mailBox)
        }   //  end of let
    }
}
