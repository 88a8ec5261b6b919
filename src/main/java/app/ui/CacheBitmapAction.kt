package app.ui

import android.graphics.Bitmap
import kr.co.solvemex.office.ui.board.PostListViewModel

/**
 * 생성된 비트맵을 ViewModel의 캐시에 저장한 뒤 UI 콜백에 전달하는 [Function1] 구현체.
 */
class CacheBitmapAction(
    private val viewModel: PostListViewModel,
    private val onBitmap: (Bitmap) -> Unit
) : Function1<Bitmap, Unit> {

    override fun invoke(bitmap: Bitmap) {
        (viewModel.thumbnailCache.value as MutableMap<Long, Bitmap>)[0L] = bitmap
        onBitmap(bitmap)
    }
}
