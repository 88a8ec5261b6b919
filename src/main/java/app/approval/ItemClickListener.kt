/*
 * Handles clicks that carry both a target and an item, dispatching on kind and casting each to
 * what the branch expects. Kind 0 sends the approval sheet's result back through the fragment
 * result API before dismissing, kind 2 keeps a tag selection set in step with a checkbox, and the
 * rest forward the item to a listener or a sheet.
 */
package app.approval

import app.util3.FragmentActions
import android.view.View
import android.widget.CheckBox
import app.approval.related.ApprovalUserAdapter
import app.approval.related.CommentHistoryAdapter
import kr.co.solvemex.office.databinding.BottomSheetApprovalConfirmBinding
import kr.co.solvemex.office.databinding.BottomSheetSelectCustomRepeatBinding
import kr.co.solvemex.office.db.model.ContactTag
import kr.co.solvemex.office.network.model.approval.ResponseDocumentCommentOrHistory
import app.schedule.ui.CustomRepeatBottomSheet
import tag.ContactTagHolder
import app.adapter.WorkRequestAdapter

class ItemClickListener(val target: Any, val item: Any?, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val binding = target as BottomSheetApprovalConfirmBinding
                val frg = item as ApprovalFragment
                val message = binding.messageInput.text.toString()
                // The result is keyed by the fragment's simple class name, and the user list is
                // null when the list adapter is not an ApprovalUserAdapter.
                FragmentActions.setResult(frg, ApprovalFragment::class.java.simpleName,
                    androidx.core.os.bundleOf(Pair("message", message), Pair("approvalActionType", frg.approvalAction), Pair("selectUserList", (binding.userList.adapter as? ApprovalUserAdapter)?.selected))
                )
                // Dismissal comes after the result is set, so the result is already delivered when
                // the sheet closes.
                frg.dismiss()
            }
            1 -> {
                val viewHolder = target as CommentHistoryAdapter
                val _item        = item as ResponseDocumentCommentOrHistory
                // Nothing happens when the adapter has no listener.
                viewHolder.listener?.onCommentAction(_item)
            }
            2 -> {
                val viewModel = target as ContactTagHolder
                val _item = item as ContactTag
                // A CheckBox toggles before its click listener runs, so isChecked already gives
                // the new state.
                if((v as CheckBox).isChecked) {
                    viewModel.selectedTags.add(_item)
                } else {
                    // Removal matches on id rather than on the instance, and only the first tag
                    // with that id is removed.
                    viewModel.selectedTags.find { selected -> selected.id == _item.id }?.let { founded ->
                        viewModel.selectedTags.remove(founded)
                    }
                }
            }
            3 -> {
                val viewModel = target as WorkRequestAdapter.RequestViewHolder
                val _item = item as WorkRequestAdapter.OnRequestClickListener
                // A holder without a bound request ignores the click.
                viewModel.request?.let {
                    _item.onRequestClick(it)
                }
            }
            else -> {
                val fragment = target as CustomRepeatBottomSheet
                val binding = item as BottomSheetSelectCustomRepeatBinding
                // The clicked view's id picks the option, with the weekly view's id given as the
                // default day of the week.
                fragment.selectOption(v!!.id, defaultDayOfWeek = binding.weekly.id)
            }
        }
    }
}
