package app.approval

import app.repository.StringErrorCallback
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineAllUser
import kr.co.solvemex.office.network.model.approval.RequestUserList
import kr.co.solvemex.office.ui.approval.ChangeApprovalLineViewModel

/** 참조(CC) 목록 변경을 요청한다. */
class ChangeCcListRequest(
	val viewModel: ChangeApprovalLineViewModel
) {
	operator fun invoke(
		docNo: Long,
		groups: List<ReqResApprovalLineAllUser>,
		onSuccess: () -> Unit,
		onError: (throwable: Throwable?) -> Unit
	) {
		with(viewModel) {
			// Sends the full list of CC groups for the document. The server response goes to
			// onSuccess or onError.
			repository.approvalService.changeCcList(docNo, RequestUserList(groups))
				.enqueue(StringErrorCallback(onSuccess, onError, repository, repository.context))
		}
	}
}
