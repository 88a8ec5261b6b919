package app.mail

import app.util3.showSnackbar
import app.dialog.ChoiceDialog
import office.types.MailBoxCode
import kr.co.solvemex.office.R

/**
 * MailReadFragment의 메일 작업 결과 코드를 처리하는 핸들러.
 *
 * 결과 코드에 따라 적절한 동작을 수행한다:
 * - -1: 메일을 스팸함으로 이동한다.
 * - R.string.message_move_spam_confirm: 해당 메시지로 확인 다이얼로그를 표시하고, 확인 시 스팸함으로 이동한다.
 * - 그 외: 결과 메시지를 스낵바로 표시한다.
 *
 * @property q 이 핸들러를 생성한 [MailReadFragment] 인스턴스
 */
class MailResultCodeHandler(private val q: MailReadFragment
) : Function1<Int, Unit> {
    override fun invoke(errorMsgId: Int) {
        when (errorMsgId) {
            -1 -> {
                q.viewModel.moveMailBox(
                    mailBoxCode = MailBoxCode.SPAM.code,
                    showResultCallback = ShowMailDeletedAction(q)
                )
            }
            // This code asks for confirmation before moving the mail to spam.
            R.string.message_move_spam_confirm -> {
                q.context?.let { context ->

                    ChoiceDialog(
                        context = context,
                        message = q.getString(errorMsgId),
                        onOkClick = { SpamMailAction(q)(0) },
                    ).show()
                }
            }
            else -> {
                // Any other value is treated as a message resource id.
                q.activity?.showSnackbar(errorMsgId)
            }

        }
    }

}
