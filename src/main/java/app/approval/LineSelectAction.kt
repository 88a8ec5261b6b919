/*
 * Applies a chosen approval line to the write viewModel. When the current user's entry in that
 * line is a changed node, the first loaded member goes to onSelected instead.
 */
package app.approval

import kr.co.solvemex.office.network.model.approval.ResponseApprovalLine
import kr.co.solvemex.office.network.model.hr.ResponseMember
import kr.co.solvemex.office.ui.approval.DocumentWriteViewModel

class LineSelectAction(
	val onSelected: (member: ResponseMember) -> Unit,
	val viewModel: DocumentWriteViewModel
) : (Any?) -> Unit {
	override fun invoke(p1: Any?) {
		// A value that is not a ResponseApprovalLine throws ClassCastException here.
		val line = p1 as ResponseApprovalLine
		val mine = line.findMineApprovalData()
		if (mine != null && mine.isChangedNode) {
			// 변경된 노드면 첫 번째 멤버를 선택 콜백에 넘긴다
			val member = viewModel.mutableMembers.value?.get(0)
			member?.let(onSelected)
		} else {
			with(viewModel) {
				DocumentWriteViewModel.applyApprovalLine(this, line)
			}
		}
	}
}
