package app.mail

import kr.co.solvemex.office.R

/**
 * MailReadFragment의 스팸 처리 완료 시 결과 메시지를 표시하는 액션.
 *
 * @property q 이 액션을 생성한 [MailReadFragment] 인스턴스
 */
class ShowSpamSuccessAction(private val q: MailReadFragment) : Function0<Unit> {
    override fun invoke() {
        // The fragment closes after the spam move and shows the message.
        q.finishWithMessage(R.string.success_mail_spam)
    }
}
