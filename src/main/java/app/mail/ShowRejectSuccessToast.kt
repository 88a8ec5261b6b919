package app.mail

import kr.co.solvemex.office.R

/**
 * MailListFragment의 메일 거부 처리 완료 시 결과 메시지를 표시하는 액션.
 *
 * @property q 이 액션을 생성한 [MailListFragment] 인스턴스
 */
class ShowRejectSuccessToast(private val q: MailListFragment) : Function0<Unit> {
    override fun invoke() {
        val message = q.getString(R.string.success_mail_reject)
        // The message is shown through MailListFragment's shared result display.
        q.showResultMessage(message)
    }
}
