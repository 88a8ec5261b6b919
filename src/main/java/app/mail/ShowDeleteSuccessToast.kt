package app.mail

import kr.co.solvemex.office.R

/**
 * MailListFragment의 메일 영구 삭제 완료 시 결과 메시지를 표시하는 액션.
 *
 * @property q 이 액션을 생성한 [MailListFragment] 인스턴스
 */
class ShowDeleteSuccessToast(private val q: MailListFragment) : Function0<Unit> {
    override fun invoke() {
        // The shared permanent-delete message is shown through MailListFragment's result display.
        val message = q.getString(R.string.success_mail_completely_delete)
        q.showResultMessage(message)
    }
}
