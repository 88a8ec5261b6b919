package app.mail

import kr.co.solvemex.office.R

/**
 * MailListFragment의 휴지통 이동 완료 시 결과 메시지를 표시하는 콜백 리스너.
 *
 * @property q 이 리스너를 생성한 [MailListFragment] 인스턴스
 * @property isBottomNavVisible 결과 메시지 표시 시 함께 전달되는 플래그
 */
class LoadListenerItem(private val q: MailListFragment, private val isBottomNavVisible: Boolean) :
    Function0<Unit> {
    override fun invoke() {
        val message = q.getString(R.string.success_mail_move_trash)
        // The flag is passed along to the result display unchanged.
        q.showResultMessage(message, isBottomNavVisible)

    }
}
