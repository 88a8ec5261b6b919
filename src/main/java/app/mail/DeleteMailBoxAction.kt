package app.mail

/**
 * MailListFragment 확인 다이얼로그의 확인 버튼 클릭 시 실행되는 액션.
 *
 * 현재 메일함을 가져온 후 MailErrorHandler와 함께
 * MailListViewModel에 해당 메일함에 대한 삭제를 요청한다.
 *
 * @property q 이 액션을 생성한 [MailListFragment] 인스턴스
 */
class DeleteMailBoxAction(private val q: MailListFragment) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        // A missing current mailbox or id skips the delete request entirely.
        q.viewModel.currentMailBox()?.id?.let {
            q.viewModel.deleteMailBox(it, MailErrorHandler(q))
        }
    }
}
