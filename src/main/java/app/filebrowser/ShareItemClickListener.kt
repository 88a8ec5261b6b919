/*
 * Click handler for a file row's share button. In selection mode it forwards the click to the
 * row's root view. Otherwise it reports the item with the inverse of the button's selected state,
 * so the view must be an ImageButton.
 */
package app.filebrowser

import android.view.View
import android.widget.ImageButton
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

class ShareItemClickListener(
    private val owner: FileListAdapter,
    private val binding: FileListAdapter.FileViews,
    private val item: ResponseFileOrDir?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (owner.listener.isSelectionMode()) {
            // 선택모드면 RootView의 클릭 이벤트 실행
            binding.rootView.performClick()
        } else {
            owner.listener.onItemCheckedChange(item, !(view as ImageButton).isSelected)
        }
    }
}
