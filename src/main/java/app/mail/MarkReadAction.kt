package app.mail

import app.util3.showSnackbar
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.R

/**
 * MailReadFragment에서 메일의 읽음 상태를 변경한 후 실행되는 액션.
 *
 * "readFlag" 값을 전달하고 읽음 여부에 맞는 결과 메시지를 스낵바로 표시한다.
 * MainActivity의 읽지 않은 메일 표시도 갱신한다.
 *
 * @property q 이 액션을 생성한 [MailReadFragment] 인스턴스
 */
class MarkReadAction(val q: MailReadFragment, val isRead: Boolean) : Function0<Unit> {
    override fun invoke() {
        // The new read flag is reported before the message is shown.
        q.reportEvent("readFlag", isRead)
        q.activity?.showSnackbar(
            if (isRead) {
                R.string.success_mail_read
            } else
                R.string.success_mail_unread
        )
        (q.activity as? MainActivity)?.viewModel?.requestNewCount()
    }
}
