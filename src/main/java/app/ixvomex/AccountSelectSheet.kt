/*
 * Shows a bottom sheet that lists the accounts passed in the fragment arguments and marks the one
 * whose id matches "accountId". onCreateView inflates the layout and stores the binding, which
 * onViewCreated then reads to set up the title bar, the divided vertical list and the adapter.
 * onViewReady attaches the secondary button's click listener after the view is set up. If
 * "accountList" or "accountId" is missing, setup stops early and the list is left without an
 * adapter.
 */
package app.ixvomex

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.selection.SelectAdapter
import app.ixvomex.AccountSelectClickListener as ActionClickListener
import app.util3.RecyclerViewUtil
import kr.co.solvemex.office.R
import app.ixvomex.AccountSelectClickListener as ViewClickHandler
import kr.co.solvemex.office.databinding.BottomSheetSelectRowBinding
import kr.co.solvemex.office.db.model.IxvoMexAccount

class AccountSelectSheet : HiltMailBoxFragment<BottomSheetSelectRowBinding>() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): android.view.View {
        // The binding is stored before returning so that onViewCreated and onViewReady can reach
        // the views; if it were never set, both would return without doing anything.
        val inflated = BottomSheetSelectRowBinding.inflate(inflater, container, false)
        binding = inflated
        return inflated.root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        // --- 1단계: bottom_sheet_select_row UI 셋업 ---
        b.titleLayout.back.setOnClickListener(ViewClickHandler(this, 9))
        b.titleLayout.title.text = getString(R.string.mail_account_select)

        b.recyclerView.layoutManager = LinearLayoutManager(b.recyclerView.context)
        RecyclerViewUtil.addDivider(b.recyclerView)

        b.titleLayout.secondaryButton.apply {
            visibility = android.view.View.VISIBLE
            text = getString(R.string.button_next_printer)
        }

        // --- 2단계: arguments 에서 데이터 받아서 어댑터 생성 ---
        val accountList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the typed overload is used; older releases fall back to the deprecated
            // untyped call, which returns the same list.
            arguments?.getParcelableArrayList("accountList", IxvoMexAccount::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelableArrayList<IxvoMexAccount>("accountList")
        } ?: return

        val selectedId = arguments?.getString("accountId") ?: return
        // When no account has the given id, find returns null and the adapter is built with no
        // selected entry.
        val selected = accountList.find { it.accountId == selectedId }
        binding?.recyclerView?.adapter = SelectAdapter(accountList, selected)
    }

    override fun onViewReady() {
        binding?.titleLayout?.secondaryButton?.setOnClickListener(
            ActionClickListener(this, 10)
        )
    }
}
