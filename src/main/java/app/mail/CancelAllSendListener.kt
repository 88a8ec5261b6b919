package app.mail

/**
 * 전체 발송 취소 요청을 처리하는 리스너.
 *
 * 메일 번호를 가져온 후 ReadReceiptViewModel.callCancelAllSend를 호출한다.
 * 성공 시 [ShowCancelSuccessAction]으로 결과 메시지를 스낵바로 표시한다.
 *
 * @property q 이 리스너를 생성한 [ReadReceiptFragment] 인스턴스
 */
class CancelAllSendListener(private val q: ReadReceiptFragment
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        val viewModel = q.viewModel
        // Without a mail id no request is sent.
        val mailNo = q.mail?.id ?: return
        viewModel.callCancelAllSend(mailNo, ShowCancelSuccessAction(q))
    }
}
