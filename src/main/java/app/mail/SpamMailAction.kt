package app.mail

import office.types.MailBoxCode

/**
 * MailReadFragment의 스팸 확인 다이얼로그 확인 버튼 클릭 시 실행되는 액션.
 *
 * 현재 메일을 [MailBoxCode.SPAM](스팸함)으로 이동시킨다.
 *
 * @property q 이 액션을 생성한 [MailReadFragment] 인스턴스
 */
class SpamMailAction(private val q: MailReadFragment) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        // The dialog's Int argument is ignored; the current mail always goes to spam.
        q.viewModel.moveMailBox(MailBoxCode.SPAM.code, ShowSpamSuccessAction(q))
    }
}
