/*
 * Routes click events from several list screens through one View.OnClickListener, choosing a
 * branch by kind and casting target and item to the types that branch expects. Kinds 0 and 3 read
 * the checkbox state after the tap has toggled it, add the item to or remove it from the owning
 * adapter's selected list, and then report the new count. Kind 1 forwards a post, and kind 2
 * closes a dialog and then runs an optional callback. Any other kind forwards a work plan's date
 * and rule id. If kind and target type do not match, the click fails with a ClassCastException.
 */
package app.approval.related

import android.view.View
import android.widget.CheckBox
import app.adapter.WorkPlanAdapter
import app.board.ui.SharedPostClickListener
import app.contact.ApproverRemovePredicate
import app.contact.adapter.ContactAdapter
import app.dialog.ChoiceDialog
import kotlin.jvm.functions.Function0
import kr.co.solvemex.office.db.model.Contact
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser
import kr.co.solvemex.office.network.model.board.SharedPost
import kr.co.solvemex.office.network.model.hrwork.RequestChangeWorkPlan

/**
 * 통합 클릭 리스너
 *
 * @property target 실제 처리 대상 객체
 * @property item 클릭된 아이템
 * @property kind 클릭 동작을 구분하는 타입(0: 결재선 체크박스, 1: 게시물, 2: dialog, 3: 연락처 체크박스, 그 외: 근무 계획)
 */
class ActionClickListener(
    val target: Any?,
    val item: Any?,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // 결재선 선택
                val adapter = target as ApprovalUserAdapter
                val data = item as ReqResApprovalLineUser
                // isChecked already holds the new state, so checked means add and unchecked means
                // remove.
                val isChecked = (v as CheckBox).isChecked
                if (isChecked) {
                    adapter.selected.add(data)
                } else {
                    adapter.selected.remove(data)
                }
                adapter.listener.onSelectionCountChanged(adapter.selected.size)
            }
            1 -> {
                // 게시물 클릭
                val listener = target as SharedPostClickListener
                val post = item as SharedPost
                listener.onPostClick(post)
            }
            2 -> {
                // 다이얼로그를 닫은 뒤 콜백 실행
                val dialog = target as ChoiceDialog
                // The callback may be null, in which case the dialog only closes.
                val onConfirm = item as Function0<Unit>?
                dialog.dismiss()
                onConfirm?.invoke()
            }
            3 -> {
                // 연락처 선택
                val adapter = target as ContactAdapter
                val contact = item as Contact
                val isChecked = (v as CheckBox).isChecked
                if (isChecked) {
                    adapter.selected.add(contact)
                } else {
                    val target = ApproverRemovePredicate(contact)
                    // Unchecking removes by predicate rather than by equality, so every entry the
                    // predicate accepts for this contact is dropped.
                    adapter.selected.removeIf(target)
                }
                adapter.notifyDataSetChanged()
                val listener = adapter.listener
                // The listener is nullable and receives the selected count together with the total
                // number of contacts.
                listener?.onPositionChanged(adapter.selected.size, adapter.contacts.size)
            }
            else -> {
                // 근무 계획 선택 전달
                val adapter = target as WorkPlanAdapter
                val data = item as RequestChangeWorkPlan.WorkPlan
                val listener = adapter.listener
                listener.onPlanClick(data.workDate, data.ruleId)
            }
        }
    }
}
