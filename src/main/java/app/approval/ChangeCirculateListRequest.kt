package app.approval

import app.repository.StringErrorCallbackWithMapper
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineAllUser
import kr.co.solvemex.office.network.model.approval.RequestUserList
import kr.co.solvemex.office.ui.approval.ChangeApprovalLineViewModel

/** 회람 목록 변경을 요청한다. */
class ChangeCirculateListRequest(
	val viewModel: ChangeApprovalLineViewModel
) {
	operator fun invoke(
		docNo: Long,
		groups: List<ReqResApprovalLineAllUser>,
		onSuccess: () -> Unit,
		onError: (throwable: Throwable?) -> Unit
	) {
		with(viewModel) {
			// Same flow as the CC change, but the mapper-based callback handles this endpoint's
			// response.
			repository.approvalService.changeCirculateList(docNo, RequestUserList(groups))
				.enqueue(StringErrorCallbackWithMapper(onSuccess, onError, repository, repository.context))
		}
	}
}
