package app.ui

/**
 * 공유 버튼 클릭 처리.
 *
 * 선택된 게시판이 없으면 자식 프래그먼트를 제거하고,
 * 있으면 입력한 내용으로 게시글을 공유한 뒤 [ShareDoneCallback]을 호출합니다.
 */
internal class ShareSubmitCoroutine(private val sheet: PostShareSheet) {
    fun invokeSuspend() {
        val viewModel = sheet.viewModel
        val board = sheet.selectedBoard
        // Without a target board nothing is shared; the sheet and other non-persistent children
        // are closed.
        if (board == null) {
            sheet.removeChildFragments()
            return
        }
        // A null comment becomes the text "null", since toString is called on the nullable value.
        val content = sheet.binding?.comment?.text.toString()
        viewModel.sharePostToBoard(board, content, ShareDoneCallback(sheet))
    }
}
