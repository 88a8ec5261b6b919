/*
 * Sends a CC-list change for a document by wrapping the users in a RequestUserList and enqueuing
 * the call on the viewModel's approval service.
 */
package app.approval

import app.repository.StringErrorCallback
import kr.co.solvemex.office.network.model.approval.RequestApprovalUser
import kr.co.solvemex.office.network.model.approval.RequestUserList
import kr.co.solvemex.office.ui.approval.ChangeApprovalLineViewModel

/** 참조(CC) 목록 변경을 요청한다. */
class ChangeCcListRequest(
	val viewModel: ChangeApprovalLineViewModel
) : (Long, List<RequestApprovalUser>, () -> Unit, (String) -> Unit) -> Unit {
	override operator fun invoke(
		docNo: Long,
		groups: List<RequestApprovalUser>,
		onSuccess: () -> Unit,
		onError: (message: String) -> Unit
	) {
		with(viewModel) {
			// enqueue returns at once, and StringErrorCallback later routes the result to
			// onSuccess or, with a message string, to onError.
			approvalRepository.approvalService.changeCcList(docNo, RequestUserList(groups))
				.enqueue(StringErrorCallback(onSuccess, onError, approvalRepository, approvalRepository.context))
		}
	}
}
