package app.mail

import app.board.model.MailBox
import app.dialog.ChoiceDialog
import kr.co.solvemex.office.R

/**
 * 메일함 비밀번호 입력 결과 콜백 리스너.
 *
 * [isPublicMailbox]가 true이면 서버에서 메일함 정보를 다시 받아오고,
 * false이면서 접근 토큰이 비어 있으면 안내 다이얼로그를 표시하며,
 * 그 외에는 화면을 닫는다.
 *
 * @property q 이 리스너를 생성한 [InputMailBoxPwdFragment] 인스턴스
 * @property mailbox 비밀번호를 입력받을 대상 [MailBox] 객체
 */
class MailBoxPasswordListener(
    val q: InputMailBoxPwdFragment,
    val mailbox: MailBox
) : (String, Boolean) -> Unit {
    override fun invoke(accessToken: String, isPublicMailbox: Boolean) {
        // For a public mailbox the token is ignored and the mailbox info is fetched again.
        if (isPublicMailbox) {
            q.context?.let { context ->
                q.viewModel.verifyPassword(
                    context = context,
                    mailBoxId = mailbox.id,
                    resultCallback = MailBoxUpdateListener(q)
                )
            }
        } else if (accessToken.isEmpty()) {
            q.context?.let { context ->
                ChoiceDialog(
                    context = context,
                    message = q.getString(R.string.incorrect_mail_box_pwd),
                    buttonCount = 1
                ).show()
            }
        } else {
            // A non-empty token means access was granted, so the password sheet closes.
            q.dismissBottomSheet()
        }
    }
}
