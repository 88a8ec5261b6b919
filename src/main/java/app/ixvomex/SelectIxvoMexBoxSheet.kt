/*
 * Bottom sheet for choosing a mailbox: after the base view is built it sets the title and the back
 * button, then asks the repository for mail counts for the accountId argument.
 * SelectedUserListCallback turns that result into the view model's mailbox items.
 */
package app.ixvomex

import android.os.Bundle
import android.view.View
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.BottomSheetSelectRowBinding
import kr.co.solvemex.office.ui.basemail.BaseSelectMailBoxViewModel
import kr.co.solvemex.office.ui.ixvomex.SelectIxvoMexBoxViewModel
import androidx.fragment.app.viewModels

class SelectIxvoMexBoxSheet : HiltSelectMailBoxListFragment<SelectIxvoMexBoxViewModel>() {
    companion object {
        const val REQUEST_CODE_DEFAULT = 0
    }

    override val viewModel: SelectIxvoMexBoxViewModel by viewModels()

    override val layoutResId: Int = R.string.select_shared_mailbox


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding as BottomSheetSelectRowBinding?
        binding?.titleLayout?.title?.text = getString(R.string.share_mail_select_mailbox)
        binding?.titleLayout?.back?.setOnClickListener {
            dismiss()
        }

        // Without an accountId argument or an attached context, no load is started.
        val accountId = arguments?.getString("accountId") ?: return
        val context = context ?: return
        viewModel.repository.loadMailCount(accountId, SelectedUserListCallback(viewModel, context))
    }
}
