package app.mail

import android.os.Bundle
import app.board.model.MailBox

/**
 * 메일함 정보를 받았을 때의 콜백 리스너.
 *
 * 메일함이 잠금 상태이면 [InputMailBoxPwdFragment]로 이동하여
 * 비밀번호를 입력받고, 잠금 상태가 아니면 즉시 [ReadReceiptFragment.openMailBox]를 호출한다.
 *
 * @property q 이 리스너를 생성한 [ReadReceiptFragment] 인스턴스
 */
class MailBoxSelectListener(val q: ReadReceiptFragment) : Function1<MailBox?, Unit> {
    override fun invoke(it: MailBox?) {
        (it)?.let {
            if (!it.isLocked()) {
                // An unlocked mailbox opens directly without an access token.
                q.openMailBox(null)
            } else {
                val iDNew = InputMailBoxPwdFragment().apply {
                    arguments = Bundle().apply {
                        // The locked mailbox is passed so the password screen knows its target.
                        putParcelable("mailBox", it)
                    }
                }
                q.showFragmentWithTag(iDNew)
            }
        }
    }
}
