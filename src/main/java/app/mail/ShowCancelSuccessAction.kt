package app.mail

import app.util3.showSnackbar
import kr.co.solvemex.office.R

/**
 * ReadReceiptFragment의 전체 발송 취소 완료 시 성공을 알리는 액션.
 *
 * 결과 메시지를 스낵바로 표시한다.
 *
 * @property q 이 액션을 생성한 [ReadReceiptFragment] 인스턴스
 */
class ShowCancelSuccessAction(private val q: ReadReceiptFragment) : Function0<Unit> {
    override fun invoke() {
        // Nothing is shown if the fragment has no activity.
        q.activity?.showSnackbar(R.string.success_send_cancel)
    }
}
