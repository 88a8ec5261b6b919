package app.mail

import app.util3.showSnackbar
import kr.co.solvemex.office.R

/**
 * ReadReceiptFragment의 수신 확인 해제 결과를 스낵바로 표시하는 액션.
 *
 * 성공 여부에 따라 서로 다른 메시지를 표시한다.
 *
 * @property q 이 액션을 생성한 [ReadReceiptFragment] 인스턴스
 */
class ShowReceiptToastAction(private val q: ReadReceiptFragment) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        // Nothing is shown if the fragment has no activity; true and false pick different message
        // resources.
        q.activity?.showSnackbar(
            if (it) {
                R.string.success_receipt_on
            } else {
                R.string.cancel_receipt
            }
        )
    }
}
