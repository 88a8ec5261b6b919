/*
 * Bottom sheet that confirms an approval action. Its inputs travel in the arguments bundle and are
 * read back through getters that use the typed Bundle API on Android 13 and later. setupViews
 * shows an approver list only when there are users to choose, and onSelectionCountChanged keeps
 * the confirm button in step with the selection.
 */
package app.approval

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.approval.related.ApprovalUserAdapter
import app.approval2.ApprovalAction
import app.mail.select.BaseBottomSheet
import kr.co.solvemex.office.databinding.BottomSheetApprovalConfirmBinding
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser

/**
 * Confirms an approval action on a document ([DialogItemClickListener] opens it): an optional
 * comment and, when the action covers other approvers (an after approval by a user who approved),
 * which of them. Its button ([ItemClickListener] 0) hands the message, the action and the chosen
 * users back under this class's simple name.
 */
class ApprovalFragment() : BaseBottomSheet<BottomSheetApprovalConfirmBinding>(), ApprovalUserAdapter.SelectionListener {

    /** The sheet for [action] by [user], the user's own place in the line; [users] are the ones to pick from. */
    constructor(action: ApprovalAction, user: ReqResApprovalLineUser, users: ArrayList<ReqResApprovalLineUser>?) : this() {
        // Kept in arguments rather than fields so the values return when the system recreates the
        // sheet through the no-argument constructor.
        arguments = Bundle().apply {
            putSerializable("approvalAction", action)
            putParcelable("user", user)
            putParcelableArrayList("userList", users)
        }
    }

    /** The action to confirm ("approvalAction" argument). */
    val approvalAction: ApprovalAction?
        get() = if (Build.VERSION.SDK_INT >= 33) {
            // API 33 has the typed lookup; older versions use the deprecated one with a safe cast,
            // so a wrong type yields null.
            arguments?.getSerializable("approvalAction", ApprovalAction::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getSerializable("approvalAction") as? ApprovalAction
        }

    /**
     * Read from the arguments on each access; a missing or null list becomes empty.
     */
    private val users: List<ReqResApprovalLineUser>
        get() = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelableArrayList("userList", ReqResApprovalLineUser::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelableArrayList<ReqResApprovalLineUser>("userList")
        }.orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BottomSheetApprovalConfirmBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun setupViews() {
        val binding = binding ?: return
        val users = users
        // With nobody to choose, the list is hidden and gets no adapter.
        binding.userList.visibility = if (users.isEmpty()) View.GONE else View.VISIBLE
        if (users.isNotEmpty()) binding.userList.adapter = ApprovalUserAdapter(users, this)
    }

    override fun setListeners() {
        val binding = binding ?: return
        binding.confirmButton?.setOnClickListener(ItemClickListener(binding, this, 0))
    }

    /** With users to pick, the action can only be sent once at least one is picked. */
    override fun onSelectionCountChanged(count: Int) {
        // Example: with 3 users and 0 picked the button is disabled, and with 1 picked it is
        // enabled; with no users it stays enabled.
        binding?.confirmButton?.isEnabled = users.isEmpty() || count > 0
    }
}
