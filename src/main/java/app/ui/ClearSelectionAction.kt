package app.ui

import solvatra.CheckableBottomSheet2

/** 태그 선택을 해제하고 시트를 닫는 [Function1] 구현체 */
class ClearSelectionAction(private val fragment: PostWriteFragment) : Function1<CheckableBottomSheet2<*>, Unit> {
    /**
     * Null in selectedTag means no tag is chosen.
     */
    override fun invoke(sheet: CheckableBottomSheet2<*>) {
        fragment.viewModel.selectedTagLiveData.value = null
        sheet.dismiss()
    }
}
