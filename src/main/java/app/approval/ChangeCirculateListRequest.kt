/*
 * Sends a circulation-list change for a document by wrapping the users in a RequestUserList and
 * enqueuing it through the viewModel's approval repository.
 */
package app.approval

import app.repository.StringErrorCallbackWithMapper
import kr.co.solvemex.office.network.model.approval.RequestApprovalUser
import kr.co.solvemex.office.network.model.approval.RequestUserList
import kr.co.solvemex.office.ui.approval.ChangeApprovalLineViewModel

/** 회람 목록 변경을 요청한다. */
class ChangeCirculateListRequest(
	val viewModel: ChangeApprovalLineViewModel
) : (Long, List<RequestApprovalUser>, () -> Unit, (String) -> Unit) -> Unit {
	override operator fun invoke(
		docNo: Long,
		groups: List<RequestApprovalUser>,
		onSuccess: () -> Unit,
		onError: (message: String) -> Unit
	) {
		with(viewModel) {
			// The reply is handled by StringErrorCallbackWithMapper, which is given the same
			// success and error callbacks. invoke returns before either callback runs.
			approvalRepository.approvalService.changeCirculateList(docNo, RequestUserList(groups))
				.enqueue(StringErrorCallbackWithMapper(onSuccess, onError, approvalRepository, approvalRepository.context))
		}
	}
}
