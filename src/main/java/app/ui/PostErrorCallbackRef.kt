package app.ui

/**
 * 게시글 요청 실패 시 [PostReadFragment.requestPostErrorCallback]로 위임하는 함수 참조입니다.
 */
class PostErrorCallbackRef(private val fragment: PostReadFragment) : Function1<String, Unit> {
    /**
     * Forwards the error message unchanged to the fragment.
     */
    override fun invoke(arg: String) {
        fragment.requestPostErrorCallback(arg)
    }
}
