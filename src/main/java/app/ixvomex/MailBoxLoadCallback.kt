/*
 * Converts the loaded mailbox responses into MailBox models and publishes the selection items
 * built from them to the view model.
 */
package app.ixvomex

import android.content.Context
import app.board.model.MailBox
import kr.co.solvemex.office.network.model.mail.ResponseMailBox
import kr.co.solvemex.office.ui.ixvomex.SelectMailBoxViewModel

/** 사서함 로딩 완료시 콜백 */
class MailBoxLoadCallback(private val context: Context, private val viewModel: SelectMailBoxViewModel) : (List<ResponseMailBox>) -> Unit {
  override fun invoke(result: List<ResponseMailBox>) {
    result.map { ResponseMailBox -> MailBox(context, ResponseMailBox) }.also {
      // Assigning value replaces any earlier item list. The false flag goes to createMailBoxItems
      // unchanged.
      viewModel.items.value = viewModel.createMailBoxItems(context, it, false)
    }
  }
}
