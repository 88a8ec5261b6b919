package app.mail

import kr.co.solvemex.office.R
import office.types.MailBoxCode

/**
 * MailReadFragment에서 현재 메일을 [MailBoxCode.RECEIVE](받은메일함)으로 이동시키는 액션.
 *
 * 이동이 끝나면 스팸 해제 결과를 표시하고 화면을 닫는다.
 *
 * @property q 이 액션을 생성한 [MailReadFragment] 인스턴스
 */
class ReceiveMailAction(private val q: MailReadFragment) : () -> Unit {
    override fun invoke() {
        // The result is shown, and the screen closed, only after the view model
        // finishes the move.
        q.viewModel.moveMailBox(MailBoxCode.RECEIVE.code) { q.finishWithMessage(R.string.success_mail_delete_spam) }
    }
}
