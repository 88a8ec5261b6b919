/*
 * Mailbox selection screen. Once the view exists, it sets the title and close button, then asks
 * the view model's source to load mailboxes; MailBoxLoadCallback fills the list.
 */
package app.ixvomex

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.mail.select.ActionClickListener
import kr.co.solvemex.office.R
import kr.co.solvemex.office.ui.ixvomex.SelectMailBoxViewModel

class SelectMailBoxFragment : HiltSelectMailBoxFragment<SelectMailBoxViewModel>() {
  /**
   * The owner lambda returns this fragment, so the view model lives in the fragment's own scope.
   */
  override val viewModel: SelectMailBoxViewModel by viewModels({ this })

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding?.titleLayout?.title?.text = getString(R.string.share_mail_select_mailbox) // 타이틀
    binding?.titleLayout?.back?.setOnClickListener(ActionClickListener(this, 8)) // 닫기버튼
    // With no attached context, no mailbox load is requested.
    context?.let { context ->
      viewModel.source.loadMailBoxList(MailBoxLoadCallback(context, viewModel))
    }
  }

  override val layoutResId: Int = R.string.select_mailbox

  companion object {
    const val INITIAL_STATE = 0
  }
}
