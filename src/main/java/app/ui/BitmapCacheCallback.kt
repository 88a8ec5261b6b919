/*
 * Wraps a bitmap callback so each delivered bitmap is first stored in the view model's thumbnail
 * cache under the given key, then passed on.
 */
package app.ui

import android.graphics.Bitmap
import kr.co.solvemex.office.ui.board.PostListViewModel

class BitmapCacheCallback(
    private val viewModel: PostListViewModel,
    private val key: Long,
    private val callback: (Bitmap) -> Unit
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        // 가져오기 완료 후 캐시에 저장
        viewModel.thumbnailCache.value!!.put(key, bitmap)

        callback(bitmap)
    }
}
