package app.mail

import app.board.model.MailBox

/**
 * 메일함 정보 업데이트 완료 콜백 리스너.
 *
 * 서버에서 받은 메일함 정보를 Fragment의 arguments에 갱신하고,
 * 화면에 다시 바인딩하는 Function1 구현체.
 *
 * @property q 이 리스너를 생성한 [InputMailBoxPwdFragment] 인스턴스
 */
class MailBoxUpdateListener(val q: InputMailBoxPwdFragment) : Function1<MailBox, Unit> {
    override fun invoke(it: MailBox) {
        // The arguments are replaced so initView reads the refreshed mailbox.
        q.arguments?.putParcelable("mailBox", it)
        q.initView()
    }
}
