package app.hr.ui

import kr.co.solvemex.office.R
import kr.co.solvemex.office.ui.hr.VacationRequestViewModel

/**
 * 지정 위치에 빈 결과를 적용한 뒤 결과 메시지 ID를 전달한다.
 */
class VacationRequestSubmitAction(
    private val viewModel: VacationRequestViewModel,
    private val position: Int,
    private val onResult: (messageId: Int) -> Unit,
) : () -> Unit {
    /**
     * The list at this position is cleared before the success message ID is reported, so the
     * callback sees an already cleared page.
     */
    override fun invoke() {
        viewModel.applyPagingResult(position, emptyList())
        onResult(R.string.vacation_request_toast_add_request_success)
    }
}
