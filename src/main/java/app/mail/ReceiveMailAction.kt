package app.mail

import office.types.MailBoxCode

/**
 * MailReadFragment에서 현재 메일을 [MailBoxCode.RECEIVE](받은메일함)으로 이동시키는 액션.
 *
 * 이동이 끝나면 [MoveToReceiveResultAction]이 호출된다.
 *
 * @property q 이 액션을 생성한 [MailReadFragment] 인스턴스
 */
class ReceiveMailAction(private val q: MailReadFragment) : () -> Unit {
    override fun invoke() {
        // The move result is delivered to MoveToReceiveResultAction only after the view model
        // finishes the move.
        q.viewModel.moveMailBox(MailBoxCode.RECEIVE.code, MoveToReceiveResultAction(q))
    }
}
