/*
 * Closes the tag sheet, then stores the picked tag in the editor view model's selectedTagLiveData.
 */
package app.ui

import kr.co.solvemex.office.network.model.board.ResponseTag
import solvatra.CheckableBottomSheet2

/** 태그를 선택하고 바텀시트를 닫는 [Function2] 구현체 */
class TagSelectAction(private val fragment: PostWriteFragment) : Function2<ResponseTag, CheckableBottomSheet2<*>, Unit> {
    override fun invoke(tag: ResponseTag, sheet: CheckableBottomSheet2<*>) {
        sheet.dismiss()
        fragment.viewModel.selectedTagLiveData.value = tag
    }
}
