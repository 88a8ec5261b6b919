/*
 * Shows the user's documents in selection mode so that several can be picked and handed back to
 * the caller. Documents the caller has already chosen, passed as documentNoList, cannot be
 * selected, and the caller's count plus the new selection is capped at 100. Confirming the add
 * button puts the selected list in a result bundle keyed by this class's simple name and closes
 * the bottom sheet.
 */
package app.approval

import android.os.Bundle

import android.view.View
import android.widget.Button
import androidx.core.view.children
import app.approval.related.DocumentListAdapter
import app.dialog.ChoiceDialog
import app.util3.FragmentActions
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.enumeration.approval.SideDocumentStatusType
import kr.co.solvemex.office.network.model.approval.ResponseDocument

class DocumentListFragment : HiltBaseFragment() {

    override fun isSelectionMode(): Boolean
        = true    // 선택 형태로 사용

    // 문서 선택 모드 종료
    override fun closeSelectionMode() {
        setNavigationMode(1)
        topNavigationBar.layoutOne.visibility = View.GONE
        // 초기화
        val adapter = binding.documentListRecyclerView.adapter as? DocumentListAdapter
        // Clearing the selection set alone would leave checked rows on screen, so the whole list
        // is redrawn.
        adapter?.apply {
            selectedDocuments.clear()
            notifyDataSetChanged()
        }
    }

    /**
     * Predicate used to count the visible children when deciding whether the viewable-document
     * layout should show.
     */
    object ViewableCheckFunction : (View) -> Boolean {
        override fun invoke(view: View): Boolean {
            return view.visibility == View.VISIBLE
        }
    }

    // 검색 창 닫기
    override fun hideSearchBar(): Boolean {
        showKeyboard(null)

        topNavigationBar.layoutFour.visibility = View.GONE
        binding.searchContainer.visibility = View.GONE
        binding.emptyText.visibility = View.GONE

        // 보이는 하위 뷰가 있을 때만 표시
        with(binding) {
            documentListViewableDocumentLayout.visibility =
                if (documentListViewableDocumentLayout.children.filter(ViewableCheckFunction).count() != 0)
                    View.VISIBLE else View.GONE
        }

        // Only a search that actually filtered the list triggers a reload of the unfiltered My.All
        // list, and only then does this return true.
        if (viewModel.hasSearchCriteria()) {
            viewModel.resetFilters()
            viewModel.loadDocuments(SideDocumentStatusType.My.All, binding.mySwitch.isChecked)
            return true
        }

        return false
    }

    override fun openDrawer() {
        dismissBottomSheet()
    }

    override val currentStatusType: SideDocumentStatusType get() {
        return SideDocumentStatusType.My.All
    }

    // 상위 목록에서 선택된 문서는 비활성
    override fun isSelectable(document: ResponseDocument): Boolean {
        val selectedNoList = arguments?.getLongArray("documentNoList")
        // With no documentNoList argument, every document is selectable.
        return !(selectedNoList != null && selectedNoList.contains(document.id))
    }

    override fun onActionButtonClicked(button: Button) {

        val context = context ?: return
        val adapter = binding.documentListRecyclerView.adapter
        if (adapter !is DocumentListAdapter) {
            return
        }

        // 100개 까지 제한, 상위 선택된 문서와 현재 선택한 문서
        val selectedDocumentCount = arguments?.getInt("selectDocumentCount") ?: 0
        if (adapter.selectedCount + selectedDocumentCount > 100) {
            ChoiceDialog(context, message = getString(R.string.message_max_related_document), buttonCount = 1).show()
            return
        }

        ChoiceDialog(
            context,
            message = getString(R.string.question_delete_documents, adapter.selectedCount),
            messageHighLightText = adapter.selectedCount.toString(),
            okBtnText = getString(R.string.add),
        ) {
            // Runs only after confirmation: it hides the search row, sets the result, then
            // dismisses the sheet.
            topNavigationBar.layoutFour.visibility = View.GONE
            FragmentActions.setResult(
                this@DocumentListFragment,
                this@DocumentListFragment.javaClass.simpleName,
                Bundle().apply { putParcelableArrayList("documentList", ArrayList(adapter.selectedDocuments)) }
            )
            dismissBottomSheet()
        }.show()
    }

    override fun onPositionChanged(selectedPosition: Int, previousPosition: Int) {
        super.onPositionChanged(selectedPosition, previousPosition)
        // Any position past 0 shows the selection header and switches to navigation mode 2;
        // position 0 restores mode 1.
        topNavigationBar.layoutOne.visibility = if ( selectedPosition > DEFAULT_POSITION) View.VISIBLE else View.GONE
        setNavigationMode(if ( selectedPosition > 0) 2 else 1 )
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun initScreen() {

        //상단 텝 바 스타일
        with(topNavigationBar) {
            subtitle.setText(R.string.document_list_header_my)
            imageButtonFour.setImageResource(R.drawable.ico_search)
            imageButtonSix.visibility = View.GONE
            with(buttonOne) {
                visibility = View.VISIBLE
                setText(R.string.add)
            }
        }
        binding.documentListCategoryLayout.visibility = View.GONE
        binding.writeButton.visibility = View.GONE
        with(binding.mySwitch) {
            visibility = View.VISIBLE
            // The switch starts from the saved preference, and its state is passed into the first
            // load.
            isChecked = OfficeApp.loginUserData.searchOnlyMine
        }
        binding.documentListViewableDocumentLayout.visibility = View.VISIBLE

        viewModel.loadDocuments(SideDocumentStatusType.My.All, binding.mySwitch.isChecked)
    }

    override fun saveSearchOnlyMine(isOnlyMine: Boolean) {
        OfficeApp.loginUserData.searchOnlyMine = isOnlyMine
    }

    override fun onBackPressed(): Boolean {
        // While highlighting is on, back is consumed by simulating a buttonFive click instead of
        // leaving the screen.
        return if (isHighlightEnabled()) {
            topNavigationBar.buttonFive.performClick()
            true
        } else {
            false
        }
    }
}
