/*
 * Shows an approval document box as a paged, refreshable list, with a side menu of boxes, a search
 * panel and a selection mode for acting on many documents at once. Picking a box in the side menu
 * resets the filters and asks DocumentListViewModel to load that box. The list then follows the
 * view model's LiveData, and each new list closes selection mode and stops the refresh spinner. In
 * onActionButtonClicked, the label of a top bar text button, set in openSelectionMode, decides
 * whether the selected documents are checked, approved or deleted. Check and approval requests go
 * out one at a time, each started from the callback of the one before, behind a shared progress
 * dialog.
 */
package app.approval

import app.util3.RecyclerViewUtil
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ProgressBar
import androidx.core.view.children
import androidx.fragment.app.createViewModelLazy
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import app.approval.related.DocumentListAdapter
import app.approval2.ApprovalAction
import app.approval2.DocumentFilter
import app.dialog.ChoiceDialog
import coroutines.core.DialogHolder
import app.selection.SearchAdapter
import app.tree.ListItem
import app.util3.getColorCompat
import app.util3.showSnackbar
import kr.co.solvemex.office.ActionClickListener
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentDocumentListBinding
import kr.co.solvemex.office.enumeration.approval.SideDocumentStatusType
import kr.co.solvemex.office.network.model.approval.ResponseDocument
import kr.co.solvemex.office.ui.approval.DocumentListViewModel
import kr.co.solvemex.office.ui.views.ItemCheckBox

/**
 * 결재 문서함 목록 화면입니다.
 * 선택한 문서함의 문서 목록을 표시하고, 일괄 처리(체크/결재/삭제) 및
 * 검색 기능을 제공합니다.
 */
open class DocumentListFragment2 : HiltSecondaryFragment<FragmentDocumentListBinding>() {

    /**
     * The view model is scoped to this fragment's own viewModelStore, so it lives as long as the
     * fragment, not the activity.
     */
    val viewModelDelegate = createViewModelLazy(DocumentListViewModel::class, { viewModelStore })
    val viewModel: DocumentListViewModel
        get() = viewModelDelegate.value

    /**
     * The inflated binding is stored in the base class field; every other method casts that field
     * back to FragmentDocumentListBinding, so it must be set here before any of them run.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewBinding = FragmentDocumentListBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun initObservers() {
        super.initObservers()
        val binding = binding as FragmentDocumentListBinding
        // Toggling the switch stores the choice first, so a later box change restores it; it then
        // drops the loaded documents and reloads the current box with the new state.
        binding.mySwitch.setOnClickListener {
            saveSearchOnlyMine(this.binding.mySwitch.isChecked)
            viewModel.resetDocuments()
            viewModel.loadDocuments(currentStatusType, this.binding.mySwitch.isChecked)
        }
        binding.topButton.setOnClickListener { this.binding.documentListRecyclerView.scrollToPosition(0) }
        binding.writeButton.setOnClickListener(ActionClickListener(this, 1))
        // Both text buttons share one handler, which tells them apart only by their current label.
        topNavigationBar.buttonOne.setOnClickListener { onActionButtonClicked(it as Button) }
        topNavigationBar.buttonTwo.setOnClickListener { onActionButtonClicked(it as Button) }

        // 문서 목록 무한 스크롤
        val recyclerView = binding.documentListRecyclerView
        // Runs when the list is scrolled to its end; the offset is only advanced while hasMore is
        // true, so the last page does not trigger empty requests.
        RecyclerViewUtil.addOnScrollEndListener(recyclerView) {
            val selectedBoxId = currentStatusType
            val isMyDocumentSelected = (binding as FragmentDocumentListBinding).mySwitch.isChecked
            if (viewModel.hasMore) {
                // The offset is raised before loadDocuments is called, so that call reads the new
                // offset.
                viewModel.currentOffset += 20
                viewModel.loadDocuments(selectedBoxId, isMyDocumentSelected)
            }
        }

        // 새로고침
        val refreshLayout = binding.refreshLayout
        // Without a context the color falls back to 0.
        refreshLayout.setColorSchemeColors(context?.getColorCompat(R.color.colorPrimary) ?: 0)
        // A pull to refresh drops the current documents and reloads from the start with the switch
        // state; initViews turns the spinner off when the new list arrives.
        refreshLayout.setOnRefreshListener {
            viewModel.resetDocuments()
            val selectedBoxId = currentStatusType
            val isMyDocumentSelected = (binding as FragmentDocumentListBinding).mySwitch.isChecked
            viewModel.loadDocuments(selectedBoxId, isMyDocumentSelected)
        }

        // 검색어 입력 시 버튼 표시 여부를 바꾸고 검색 목록을 갱신함
        topNavigationBar.searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Text events can arrive after the fragment is detached, when its bar and binding
                // are no longer usable.
                if (!isAdded) return
                // The clear button is shown only while the field holds text; an empty or null
                // value hides it.
                topNavigationBar.imageButtonEight.visibility = if (!s.isNullOrEmpty()) View.VISIBLE else View.GONE
                binding.searchRecyclerView.adapter?.notifyDataSetChanged()
                binding.searchContainer.visibility = View.VISIBLE
            }
        })

        // 검색
        topNavigationBar.searchField.setOnEditorActionListener(SearchEditorActionListener(this))
    }

    override fun initViews() {
        // Side menu nodes are rebuilt whenever the view model publishes a new document tree.
        viewModel.documentTree.observe(viewLifecycleOwner, ::updateSideMenuNodes)
        // Each emitted list replaces the shown one and ends any selection, since the old selection
        // may refer to documents that are gone.
        viewModel.documentsLiveData.observe(viewLifecycleOwner) {
            setDocumentListViews(it)
            closeSelectionMode()
            (binding as FragmentDocumentListBinding).refreshLayout.isRefreshing = false
        }
    }

    /**
     * Empties the adapter's selection and redraws every row so checkboxes clear, then shows the
     * scroll-to-top button again.
     */
    override fun closeSelectionMode() {
        super.closeSelectionMode()
        val binding = binding as FragmentDocumentListBinding
        val adapter = binding.documentListRecyclerView.adapter as? DocumentListAdapter
        if (adapter != null) {
            adapter.selectedDocuments.clear()
            adapter.notifyDataSetChanged()
        }
        binding.topButton.visibility = View.VISIBLE
    }

    /**
     * Returns true only when a search had been applied; in that case the filters are reset and the
     * unfiltered box is loaded again, otherwise nothing is reloaded.
     */
    override fun hideSearchBar(): Boolean {
        super.hideSearchBar()
        val binding = binding as FragmentDocumentListBinding
        binding.searchContainer.visibility = View.GONE
        binding.emptyText.visibility = View.GONE
        // The switch row may hold the only visible child, so the bar's visibility is recomputed
        // when the search panel closes.
        setMySwitchVisibility()
        val hasSearch = viewModel.hasSearchCriteria()
        if (hasSearch) {
            viewModel.resetFilters()
            viewModel.loadDocuments(currentStatusType, binding.mySwitch.isChecked)
        }

        binding.topButton.visibility = View.VISIBLE
        return hasSearch
    }

    /**
     * The scroll-to-top button is hidden while searching and comes back in hideSearchBar.
     */
    override fun openSearchBar() {
        super.openSearchBar()
        val binding = binding as FragmentDocumentListBinding
        binding.searchContainer.visibility = View.VISIBLE
        binding.topButton.visibility = View.GONE
    }

    override fun openSelectionMode() {
        super.openSelectionMode()
        // The list acts through the bar's text buttons; its image buttons have no work here.
        topNavigationBar.imageButtonOne.visibility = View.GONE
        topNavigationBar.imageButtonTwo.visibility = View.GONE
        topNavigationBar.imageButtonThree.visibility = View.GONE
        // With no known box the method returns here, before the adapter refresh and the top button
        // hiding below. Example: All shows "checked" and "approval", Waiting only "approval",
        // Check only "checked", and Temp only "delete".
        when (currentStatusType ?: return) {
            SideDocumentStatusType.Progress.All -> {
                topNavigationBar.buttonOne.visibility = View.VISIBLE
                topNavigationBar.buttonOne.setText(R.string.title_checked)
                topNavigationBar.buttonTwo.visibility = View.VISIBLE
                topNavigationBar.buttonTwo.setText(R.string.title_approval)
            }
            SideDocumentStatusType.Progress.Waiting -> {
                topNavigationBar.buttonOne.visibility = View.GONE
                topNavigationBar.buttonTwo.visibility = View.VISIBLE
                topNavigationBar.buttonTwo.setText(R.string.title_approval)
            }
            SideDocumentStatusType.Progress.Check -> {
                topNavigationBar.buttonOne.visibility = View.GONE
                topNavigationBar.buttonTwo.visibility = View.VISIBLE
                topNavigationBar.buttonTwo.setText(R.string.title_checked)
            }
            SideDocumentStatusType.Other.Temp -> {
                topNavigationBar.buttonOne.visibility = View.VISIBLE
                topNavigationBar.buttonOne.setText(R.string.delete)
                topNavigationBar.buttonTwo.visibility = View.GONE
            }
            else -> {

            }
        }

        val binding = binding as FragmentDocumentListBinding
        val adapter = binding.documentListRecyclerView.adapter as? DocumentListAdapter
        if (adapter != null) {
            adapter.notifyDataSetChanged()
            // Selection always starts empty, so the counter shows 0 of all items.
            onPositionChanged(0, adapter.itemCount)
        }
        binding.topButton.visibility = View.GONE
    }

    override fun refreshMenu() {
        // Writes a box's document count into its side menu item; a count of 42 shows as "42" and
        // 1200 shows as "999+".
        val refreshData = { statusType: SideDocumentStatusType.Progress, count: Int ->
            // 사이드 메뉴 찾기
            sideMenuAdapter?.let { adapter ->
                val listItem = adapter.findNodeById(statusType.toString())?.content as? ListItem.SelectableItem.MailMenuItem
                if (listItem != null) {
                    listItem.subTitle = if (count > 999) "999+" else count.toString()
                    adapter.updateItem(listItem)
                }
            }
        }

        // Inside apply, this is the view model, so DocumentCountCallback receives it together with
        // the lambda that updates the menu.
        viewModel.apply { repository.getDocumentCountMultiple(DocumentCountCallback(this, refreshData)) }
        context?.let { viewModel.repository.fetchApprovalConfig(SideMenuBuilder(it, viewModel)) }
    }

    override fun onTopButtonClicked(view: View) {
        // The top checkbox toggles between all and none: if every shown document is already
        // selected it clears the selection, otherwise it selects all current documents.
        val checkBox = view as ItemCheckBox
        val adapter = (binding as FragmentDocumentListBinding).documentListRecyclerView.adapter as? DocumentListAdapter ?: return
        val selectedCount = adapter.selectedCount
        // The selection is cleared before the check so that a partial selection becomes a full
        // one, not a union with stale entries.
        adapter.selectedDocuments.clear()
        if (adapter.currentDocuments.size == selectedCount) {
            checkBox.setStatus1(ItemCheckBox.Status2.NONE)
        } else {
            adapter.selectedDocuments.addAll(adapter.currentDocuments)
            checkBox.setStatus1(
                if (adapter.selectedCount == adapter.itemCount) ItemCheckBox.Status2.ALL
                else ItemCheckBox.Status2.CHECK
            )
        }
        adapter.notifyDataSetChanged()
        // Reports the new selected count against the item count so the bar reflects the toggle.
        onPositionChanged(adapter.selectedCount, adapter.itemCount)
    }

    override fun onItemClicked(item: ListItem.SelectableItem) {
        // 이미 선택된 문서함이라면 동작하지 않는다
        if (viewModel.selectedBoxId == item.id) return

        // An id that maps to no known box type leaves the screen unchanged.
        val boxType = SideDocumentStatusType.toSideDocumentStatusType(item.id) ?: return

        // 선택 처리가 가능한 문서함에서만 버튼 표시
        topNavigationBar.imageButtonSix.visibility = if (boxType is SideDocumentStatusType.Progress.All ||
            boxType is SideDocumentStatusType.Progress.Waiting ||
            boxType is SideDocumentStatusType.Progress.Check ||
            boxType is SideDocumentStatusType.Other.Temp)
            View.VISIBLE
        else
            View.GONE

        // 나의 문서 스위치만 보여야하는 경우를 처리함
        with(binding as FragmentDocumentListBinding) {
            with(mySwitch) {
                visibility = if (boxType == SideDocumentStatusType.My.All) View.VISIBLE else View.GONE

                // 검색 설정이 유지되도록 마지막 나의 문서 설정을 적용
                isChecked = OfficeApp.loginUserData.searchOnlyMine
            }

            // Must run after mySwitch's visibility is set, since it counts the visible children of
            // the row.
            setMySwitchVisibility()
        }
        // Filters are reset before the box changes so a search from the previous box does not
        // carry over.
        viewModel.resetFilters()
        viewModel.selectDocumentBox(item.id, (binding as FragmentDocumentListBinding).mySwitch.isChecked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topNavigationBar.searchField.hint = getString(R.string.button_find_document)
        val binding = binding as FragmentDocumentListBinding
        val rvRecyclerView = binding.documentListRecyclerView
        RecyclerViewUtil.addDivider(rvRecyclerView)
        rvRecyclerView.layoutManager = LinearLayoutManager(rvRecyclerView.context)
        rvRecyclerView.adapter = DocumentListAdapter(DocumentListCallbacks(this))

        val searchRecyclerView = binding.searchRecyclerView
        searchRecyclerView.layoutManager = LinearLayoutManager(searchRecyclerView.context)
        // The search panel's suggestion rows come from a fixed string array resource.
        val searchKeywords = searchRecyclerView.resources.getStringArray(R.array.document_list_search_auto_complete)
        searchRecyclerView.adapter = SearchAdapter(searchKeywords, DocumentSearchCallbacks(this))

        // Runs after both adapters are attached, so anything the screen setup triggers has lists
        // to fill.
        initScreen()
    }

    /** Shows the documents of the box; an empty box says so. */
    fun setDocumentListViews(documents: List<ResponseDocument>) {
        val binding = binding as FragmentDocumentListBinding
        (binding.documentListRecyclerView.adapter as? DocumentListAdapter)?.submitList(documents)
        binding.emptyText.visibility = if (documents.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Recomputed on every read from the view model's selected box id, so it always matches the box
     * last selected there.
     */
    open val currentStatusType: SideDocumentStatusType?
        get() = SideDocumentStatusType.toSideDocumentStatusType(viewModel.selectedBoxId.orEmpty())

    /**
     * In the temporary box any document can be selected; elsewhere only documents flagged as
     * checkable.
     */
    open fun isSelectable(document: ResponseDocument): Boolean {
        return currentStatusType == SideDocumentStatusType.Other.Temp || document.isCheckable
    }

    open fun onActionButtonClicked(button: Button) {
        val binding = binding as FragmentDocumentListBinding
        val adapter = binding.documentListRecyclerView.adapter as? DocumentListAdapter ?: return
        val selectedCount = adapter.selectedCount
        // With nothing selected the buttons do nothing and no dialog opens.
        if (selectedCount < 1) return
        val text = button.text
        // The labels compared here must be the same strings openSelectionMode put on the buttons,
        // or no branch matches.
        when (text) {
            // 체크
            getString(R.string.title_checked) -> {
                showConfirmDialog(getString(R.string.check_dialog_message, selectedCount), selectedCount, R.string.title_checked) {
                    processMatchingByStatus(adapter, DocumentFilter.CHECK, ApprovalAction.CHECK)
                }
            }
            // 결재
            getString(R.string.title_approval) -> {
                showConfirmDialog(getString(R.string.approval_dialog_message, selectedCount), selectedCount, R.string.approval_agree) {
                    processMatchingByStatus(adapter, DocumentFilter.WAITING, ApprovalAction.APPROVAL)
                }
            }
            // 삭제
            getString(R.string.delete) -> {
                showConfirmDialog(getString(R.string.delete_dialog_message, selectedCount), selectedCount, R.string.delete) {
                    viewModel.deleteDocuments(
                        adapter.selectedIds,
                        DeleteSelectedAction(this, selectedCount, adapter)
                    )
                }
            }
        }
    }

    /**
     * Only selected documents whose list status matches the action are sent. Example: 5 selected,
     * 3 of them WAITING, so approval runs on those 3 and the count starts at 0.
     */
    private fun processMatchingByStatus(
        adapter: DocumentListAdapter,
        listStatus: DocumentFilter,
        action: ApprovalAction
    ) {
        val documents = mutableListOf<ResponseDocument>()
        for (document in adapter.selectedDocuments) {
            if (document.listStatus == listStatus) documents.add(document)
        }
        processDocumentsSequentially(documents, 0, action.name, 0)
    }

    /**
     * Walks the list by recursion through the request callbacks, so at most one approval request
     * is in flight. A success raises the count and a failure keeps it, so the final message counts
     * only successes. An empty list ends at once with a count of 0 and no progress dialog.
     */
    fun processDocumentsSequentially(items: List<ResponseDocument>, index: Int, action: String, count: Int) {
        if (items.size <= index) {
            // Finishing tears down the shared progress dialog, reports the count, ends selection
            // and reloads the box so processed documents show their new state.
            DialogHolder.dialog?.dismiss()
            DialogHolder.dialog = null
            activity?.showSnackbar(getString(if (action == ApprovalAction.APPROVAL.name) R.string.agree_toast else R.string.check_toast, count))

            closeSelectionMode()
            viewModel.resetDocuments()
            viewModel.loadDocuments(currentStatusType, (binding as FragmentDocumentListBinding).mySwitch.isChecked)
        } else {
            // The progress dialog is created once, on the first item. Any dialog already held is
            // dismissed first. Without a context, processing continues with no dialog.
            if (index == 0) {
                val context = context
                DialogHolder.dialog?.dismiss()
                DialogHolder.dialog = null
                if (context != null) {
                    val progressBar = ProgressBar(context)
                    val dialog = UiUtils.createProgressDialog(context, R.color.transparent, progressBar, context, progressBar, false)
                    dialog.window?.setBackgroundDrawableResource(R.color.transparent)
                    dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    dialog.show()
                    DialogHolder.dialog = dialog
                }
            }

            // index=0: items[0] 처리 후 items.size=5
            // index=1: items[1] 처리 후 items.size=5
            // index=2: items[2] 처리 후 items.size=5
            // index=3: items[3] 처리 후 items.size=5
            // index=4: items[4] 처리 후 items.size=5
            // index=5: index >= items.size → 여기서 종료!
            val item = items[index]
            val documentId = item.id
            val nextIndex = index + 1
            val newCount = count + 1
            // A document without an approval user number is sent with 0.
            viewModel.requestApprovalAction(documentId, item.approvalUserNo ?: 0L, action, null,
                {
                    processDocumentsSequentially(items, nextIndex, action, newCount)
                },
                {
                    processDocumentsSequentially(items, nextIndex, action, count)
                })
        }
    }

    /** Opens a document of the list; what changes there comes back through onFragmentStart. */
    open fun openDocument(document: ResponseDocument) {
        // A draft of the temporary box opens again in the write screen, to be changed and sent.
        if (currentStatusType == SideDocumentStatusType.Other.Temp) return navigateToFragment(DocumentWriteFragment().apply {
            // The write screen receives only the document number.
            arguments = Bundle().apply { putLong("documentNo", document.id) }
        })
        // The tag includes the document id, so each document's read screen gets its own tag.
        showFragmentWithTag(DocumentReadFragment().apply {
            arguments = Bundle().apply { putParcelable("document", document) }
        }, DocumentReadFragment::class.java.name + "_" + document.id)
    }

    open fun initScreen() {
        setTitleText(getString(R.string.approval))

        // Builds the side menu from the approval configuration; needs a context, so nothing is
        // fetched once the fragment is detached.
        context?.let { viewModel.repository.fetchApprovalConfig(SideMenuBuilder(it, viewModel)) }
    }

    /** Keeps the "only mine" choice, as the switch of the list sets it. */
    open fun saveSearchOnlyMine(searchOnlyMine: Boolean) {
        OfficeApp.loginUserData.searchOnlyMine = searchOnlyMine
    }

    /**
     * The row is hidden only when no child is visible; one visible child keeps it shown.
     */
    fun setMySwitchVisibility() = with (binding as FragmentDocumentListBinding) {
        // 나의 스위치가 다 사라졌을 때만 바를 사라지게 함
        documentListViewableDocumentLayout.visibility = if (documentListViewableDocumentLayout.children.count { it.visibility == View.VISIBLE } == 0)
            View.GONE else View.VISIBLE
    }

    /**
     * The dialog is built and shown only while a context exists; the count is passed as the part
     * of the message to highlight.
     */
    fun showConfirmDialog(message: String, count: Int, actionStringResId: Int, block: (Int) -> Unit) {
        context?.let {
            ChoiceDialog(
                it,
                message = message,
                messageHighLightText = count.toString(),
                okBtnText = requireContext().getString(actionStringResId),
                onOkClick = block
            )
        }?.show()
    }

    /**
     * Each returned key is optional, and only the keys present change anything; the matching
     * document is replaced by a copy and the list is reassigned, so observers receive a new list.
     */
    override fun onFragmentStart() {
        setFragmentResultListener(DocumentReadFragment::class.java.simpleName) { _, bundle ->
            with(bundle) {
                // Bundle.getLong gives 0 when the key is absent.
                val documentId = getLong("documentNo")
                getString("favoriteFlag")?.let { flag ->
                    viewModel.apply { documents.value?.let { list -> documents.value = list.map {
                        if (it.id == documentId) {
                            it.copy(favoriteFlag = flag)
                        } else {
                            it
                        }
                    }.toList() } }
                }
                getString("attachFlag")?.let { flag ->
                    viewModel.apply { documents.value?.let { list -> documents.value = list.map {
                        if (it.id == documentId) {
                            it.copy(attachedFileFlag = flag)
                        } else {
                            it
                        }
                    }.toList() } }
                }
                // toInt throws NumberFormatException if the value is not a whole number.
                getString("commentCount")?.let { commentCount ->
                    val count = commentCount.toInt()
                    viewModel.apply { documents.value?.let { list -> documents.value = list.map {
                        if (it.id == documentId) {
                            it.copy(commentCount = count)
                        } else {
                            it
                        }
                    }.toList() } }
                }
            }
        }
    }
}
