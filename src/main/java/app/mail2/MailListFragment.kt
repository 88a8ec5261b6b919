/*
 * Base fragment for a mail list screen. It binds the layout by hand, puts a MailListAdapter on the
 * main list and a SearchAdapter on the search suggestion list, and watches the view model's tree
 * items and mails. It switches between normal, selection and search modes by toggling views and
 * the adapter's selection. It applies results from the mailbox-selection and mail-read screens
 * back into the view model's mail list. The adapter's selectedItems is the state shared by
 * select-all, long click, moving, result messages and the action sheet, and binding must be set in
 * onCreateView before onViewCreated installs the adapters.
 */
package app.mail2

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import coroutines.core.DialogHolder
import androidx.viewbinding.ViewBindings
import app.approval.ButtonClickHandler
import app.approval.ScreenCallback
import app.board.model.MailBox
import app.board.model.MailItem
import app.mail.select.BaseNavFragment
import app.mail3.MailListAdapter
import app.observers.ListUpdateObserver
import app.selection.SearchAdapter
import app.tree.ListItem
import app.tree.TreeNode
import app.util3.BottomSheetLauncher
import app.util3.RecyclerViewUtil
import app.util3.getThemeAttr
import app.util3.showSnackbar
import app.util3.showSnackbarWithAction
import app.util4.TimePickerUtils.setImageButtonEnabled
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kr.co.solvemex.office.databinding.FragmentMailListBinding
import kr.co.solvemex.office.databinding.ViewTopNavigationBarBinding
import kr.co.solvemex.office.ui.basemail.BaseMailListViewModel
import kr.co.solvemex.office.ui.views.ItemCheckBox
import kr.co.solvemex.office.R

/**
 * 메일 목록 화면의 베이스 프래그먼트
 * 1. 메일 목록 화면과 사이드 메뉴를 처리하고, 메일 상태 변경
 */
abstract class MailListFragment<T : BaseMailListViewModel> : BaseNavFragment<FragmentMailListBinding>(),
    MailListAdapter.MailListener {
    companion object {
        const val NO_POSITION = 0
    }

    /**
     * Supplied by the subclass. Every data call in this class goes through it, starting with the
     * observers set up in initViews.
     */
    abstract val viewModel: T

    /**
     * Reads the keyword from the view model, so the base class sees the same value that
     * hideSearchBar checks.
     */
    override fun getSearchWord(): String = viewModel.searchKeyword

    /** 뷰모델 데이터 관찰 */
    override fun initViews() {
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are not stacked up again when the view is recreated.
        viewModel.mutableTreeItems.observe(viewLifecycleOwner, ScreenCallback(this, 2))
        viewModel.mails.observe(viewLifecycleOwner, ListUpdateObserver(this, 4))
    }

    /**
     * Binds the layout by hand. Before each lookup, `id` is set to the view being looked up, so
     * when a lookup returns null, control falls out of the nested ifs with `id` still naming the
     * first missing view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_mail_list, container, false)
        var id = R.id.mail_list_empty_view
        val linearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.mail_list_empty_view)
        if (linearLayout != null) {
            id = R.id.mail_list_loading_view
            val relativeLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.mail_list_loading_view)
            if (relativeLayout != null) {
                id = R.id.list
                val mailListRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.list)
                if (mailListRecyclerView != null) {
                    id = R.id.mail_list_refresh_layout
                    val refreshLayout = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.mail_list_refresh_layout)
                    if (refreshLayout != null) {
                        id = R.id.mail_list_search_auto_complete_recycler_view
                        val searchRecyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.mail_list_search_auto_complete_recycler_view)
                        if (searchRecyclerView != null) {
                            id = R.id.mail_list_search_empty_view
                            val linearLayout2 = ViewBindings.findChildViewById<LinearLayout>(view, R.id.mail_list_search_empty_view)
                            if (linearLayout2 != null) {
                                id = R.id.mail_list_search_layout
                                val searchLayout = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.mail_list_search_layout)
                                if (searchLayout != null) {
                                    id = R.id.mail_list_search_result_text
                                    val textView = ViewBindings.findChildViewById<TextView>(view, R.id.mail_list_search_result_text)
                                    if (textView != null) {
                                        id = R.id.mail_list_write_button
                                        val imageButton = ViewBindings.findChildViewById<ImageButton>(view, R.id.mail_list_write_button)
                                        if (imageButton != null) {
                                            id = R.id.view_top_navigation_bar
                                            val navigationBarView = ViewBindings.findChildViewById<View>(view, R.id.view_top_navigation_bar)
                                            if (navigationBarView != null) {
                                                val navigationBarBinding = ViewTopNavigationBarBinding.bind(navigationBarView)
                                                // Assumes the layout's top element is a
                                                // RelativeLayout; any other root type throws
                                                // ClassCastException here.
                                                val root = view as RelativeLayout
                                                binding = FragmentMailListBinding(
                                                    root,
                                                    linearLayout, relativeLayout, mailListRecyclerView, refreshLayout,
                                                    searchRecyclerView, linearLayout2, searchLayout, textView,
                                                    imageButton, navigationBarBinding
                                                )
                                                return root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if R.id.list is not found, `id` still holds R.id.list, and the exception
        // message carries its full resource name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /** 선택화면 종료 */
    override fun closeSelectionMode() {
        super.closeSelectionMode()
        // The adapter is checked by type rather than force-cast, so with any other adapter the
        // rest of the method does nothing instead of throwing.
        val adp = binding!!.list.adapter
        val adapter: MailListAdapter?
        if (adp is MailListAdapter) {
            adapter = adp
        } else {
            adapter = null
        }
        // Clears the selection and redraws every row so their checkboxes reset. showEmptyState
        // then brings back the floating button that openSelectionMode hid.
        adapter?.selectedItems?.clear()
        adapter?.notifyDataSetChanged()
        showEmptyState()
    }

    /** 검색바 닫기 */
    override fun hideSearchBar(): Boolean {
        super.hideSearchBar()
        binding!!.searchLayout.visibility = View.GONE
        binding!!.searchInfoText.visibility = View.GONE
        // Returns true only when both the search method and the keyword were set; in that case the
        // search is reset and the list reloaded. If either is empty, nothing is reloaded and the
        // method returns false.
        var hasSearchData = false
        if(viewModel.searchMethod.isNotEmpty() && viewModel.searchKeyword.isNotEmpty()) {
            viewModel.resetSearch()
            viewModel.refreshSearch()
            hasSearchData = true
        }
        showEmptyState()
        return hasSearchData
    }

    /** 선택화면 시작 */
    override fun openSelectionMode() {
        super.openSelectionMode()
        val adp = binding!!.list.adapter
        val adapter: MailListAdapter?
        if (adp is MailListAdapter) {
            adapter = adp
        } else {
            adapter = null
        }
        adapter?.let {
            it.notifyDataSetChanged()
            // Reports zero selected out of itemCount, so the selection header starts empty.
            onPositionChanged(0, it.itemCount)
        }
        // Stays hidden until closeSelectionMode calls showEmptyState.
        binding!!.floatingButton.visibility = View.GONE
    }

    /** 검색바 열기 */
    override fun openSearchBar() {
        super.openSearchBar()
        binding!!.searchLayout.visibility = View.VISIBLE
        // The write button is hidden while searching and comes back through hideSearchBar's
        // showEmptyState.
        binding!!.floatingButton.visibility = View.GONE
    }

    /** 전체 선택 버튼 클릭 */
    override fun onTopButtonClicked(view: View) {
        // Acts as a toggle. When the checkbox shows ALL, the selection is emptied and the box set
        // to NONE. Any other state, partial selection included, selects the whole currentList.
        // Example: with 3 of 10 selected, a click clears the selection, adds all 10 and reports
        // onPositionChanged(10, 10).
        val checkbox = view as ItemCheckBox
        val recyclerView = binding!!.list
        val adapter = recyclerView.adapter
        val mailAdapter: MailListAdapter?
        if (adapter is MailListAdapter) {
            mailAdapter = adapter
        } else {
            mailAdapter = null
        }
        mailAdapter?.let {
            // Clearing first means the following addAll cannot add mails that were already
            // selected a second time.
            it.selectedItems.clear()
            if (checkbox.status == ItemCheckBox.Status2.ALL) {
                checkbox.setStatus1(ItemCheckBox.Status2.NONE)
            } else {
                val list = it.currentList
                it.selectedItems.addAll(list)
                checkbox.setStatus1(ItemCheckBox.Status2.ALL)
            }
            it.notifyDataSetChanged()
            onPositionChanged(it.getSelectedCount(), it.itemCount)
        }
    }

    /** 사이드 메뉴 클릭 */
    override fun onItemClicked(sideMenu: ListItem.SelectableItem) {
        val menuId: String
        menuId = sideMenu.id
        // Choosing the mailbox already shown does nothing, so the current search stays and nothing
        // is reloaded.
        if (viewModel.currentMailBoxId == menuId) {
            return
        }
        // The search is reset before switching, so the new box is not filtered by the old keyword.
        viewModel.resetSearch()
        viewModel.selectMailBox(menuId)
    }

    /** 사이드 메뉴 업데이트 */
    abstract fun updateSideMenu(mailBoxes: List<MailBox>, treeItems: List<TreeNode<ListItem>>)

    /**
     * Does nothing in this class.
     */
    override fun onItemsSelected(list: List<MailItem>, mailId: String) {
    }

    override fun onItemChecked(mail: MailItem, z: Boolean) {
        // The new flag goes both to the view model and to the callback. The local item changes
        // only when the callback reports success.
        viewModel.updateMailFlag(mail, z, FlagUpdateCallback(mail, z, this))
    }

    /**
     * Receives the outcome of a flag update. On success it writes `star` straight onto the held
     * MailItem. On failure it redraws all rows, so the row falls back to its unchanged state.
     */
    class FlagUpdateCallback(
        private val mail: MailItem,
        private val flag: Boolean,
        private val fragment: MailListFragment<*>
    ) : (Boolean) -> Unit {
        override fun invoke(success: Boolean) {
            if (success) {
                mail.star = flag
                fragment.activity?.let { activity ->
                    activity.showSnackbar(R.string.success_mail_reject)
                }
            } else {
                fragment.binding!!.list.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Result listeners and event handlers are registered first, then the top bar is configured,
     * then both lists get their layout managers and adapters. The download button starts out
     * disabled.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFragmentResultListeners()
        addEventHandler()
        topNavigationBar!!.logo.visibility = View.VISIBLE
        val imageButtonTwo = topNavigationBar!!.imageButtonTwo
        imageButtonTwo.setImageResource(R.drawable.ic_top_download)
        imageButtonTwo.setImageButtonEnabled(false)
        val searchField = topNavigationBar!!.searchField
        searchField.setHint(getString(R.string.search_mail_hint))
        topNavigationBar!!.subtitle.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT

        val mailListView = binding!!.list
        mailListView.layoutManager = LinearLayoutManager(mailListView.context)
        RecyclerViewUtil.addDivider(mailListView)
        // The adapter gets this fragment as its MailListener, so row checks and long presses come
        // back to onItemChecked and onItemLongClick here.
        mailListView.adapter = MailListAdapter(this@MailListFragment)

        val searchListView = binding!!.searchAutoCompleteRecyclerView
        searchListView.layoutManager = LinearLayoutManager(searchListView.context)
        // The suggestion list shows the entries of the mail_search_type string array.
        // RecipientSearchBridge, built with this fragment, is passed to the SearchAdapter.
        val array = searchListView.resources.getStringArray(R.array.mail_search_type)
        searchListView.adapter = SearchAdapter(array, RecipientSearchBridge(this@MailListFragment))
    }

    /** 클릭, 검색창 텍스트 변경, 스크롤, 새로고침 리스너 설정 */
    override fun initObservers() {
        super.initObservers()
        topNavigationBar!!.layoutFive.setOnClickListener(ViewClickHandler(this, 0))
        binding!!.floatingButton.setOnClickListener(ActionClickHandler(this, 0))
        val searchField = topNavigationBar!!.searchField
        searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Suggestions are refreshed only while isHighlightEnabled() is true.
                // imageButtonEight is shown (0, View.VISIBLE) for non-empty text and gone (8,
                // View.GONE) for null or empty text.
                if (isHighlightEnabled()) {
                    topNavigationBar!!.imageButtonEight.visibility =
                        if (editable != null && editable.isNotEmpty()) {
                            0
                        } else {
                            8
                        }
                    binding!!.searchAutoCompleteRecyclerView.adapter?.notifyDataSetChanged()
                    binding!!.searchLayout.visibility = View.VISIBLE
                }
            }
        })

        val editField = topNavigationBar!!.searchField
        editField.setOnEditorActionListener(SearchEditorActionListener(this))
        val imageButtonTwo: ImageButton = topNavigationBar!!.imageButtonTwo
        imageButtonTwo.setOnClickListener(ButtonClickHandler(this, 1))
        val recyclerView = binding!!.list
        // When scrolling reaches the end, the last position reported is passed to setSortOrder.
        RecyclerViewUtil.addOnScrollEndListener(recyclerView) { lastPosition -> viewModel.setSortOrder(lastPosition) }
        val swipeRefreshLayout = binding!!.mailListRefreshLayout
        // Builds a one-color scheme. With no context attached, the color falls back to 0.
        val colors = IntArray(1)
        val ctx: Context? = context
        colors[0] = if (ctx == null) {
            0
        } else {
            ctx.getThemeAttr(R.color.colorPrimary)
        }

        swipeRefreshLayout.setColorSchemeColors(*colors)
        // Pull-to-refresh empties the mails first and then re-runs the search, so the list reloads
        // from empty.
        binding!!.mailListRefreshLayout.setOnRefreshListener {
            viewModel.clearMails()
            viewModel.refreshSearch()
        }
    }

    /**
     * Open so subclasses can add more listeners. It is called from onViewCreated.
     */
    open fun initFragmentResultListeners() {
        /** 메일함 선택 결과 */
        val selectKey = "SelectMailBoxFragment"
        // Mailbox choice result. The move runs only when both the id and the name are non-empty;
        // an empty default from a missing key drops the result. The adapter's getEmails() are then
        // moved to that box, and the callback gets the same id and name.
        setFragmentResultListener(selectKey) { _, bundle ->
            val id: String = bundle.getString("mailBoxId", "")
            val name = bundle.getString("mailBoxName", "")
            if (id.isNotEmpty() && name.isNotEmpty()) {
                val noPosition = NO_POSITION
                val adapter0 = binding!!.list.adapter as? MailListAdapter
                adapter0?.let { adapter ->
                    viewModel.moveMailsToBox(
                        adapter.getEmails(),
                        id,
                        ApplyRecipientSelection(this, id, name)
                    )
                }
            }
        }

        /** 메일 읽기 결과 */
        val readListener = "MailReadFragment"
        // Mail-read result, keyed by mailNo. If mailNo is missing or the mail is not in the
        // current list, the result is ignored.
        setFragmentResultListener(readListener) { _, bundle ->
            val mailNo = bundle.getString("mailNo")
            if (mailNo != null) {
                val mailValue = viewModel.mutableMails.value
                val mail = mailValue?.find { mailItem ->
                    mailItem.id == mailNo
                }

                mail?.let {
                    // Each flag defaults to the mail's current value, so an absent key never
                    // counts as a change. Example: isRead is false and readFlag is true, so xor is
                    // true and updateMailFlags([mailNo], true) runs.
                    val readMailFlag = bundle.getBoolean("readFlag", mail.isRead)
                    if (mail.isRead.xor(readMailFlag)) {
                        viewModel.updateMailFlags(
                            listOf(mailNo),
                            readMailFlag
                        )
                    }

                    val favoriteFlag = bundle.getBoolean("favoriteFlag", mail.star)
                    if (mail.star.xor(favoriteFlag)) {
                        // Replaces the whole list value with a mapped copy in which only the
                        // matching mail is copied with the new star, so observers of mutableMails
                        // receive a new list.
                        viewModel.mutableMails.value?.map { itemMail ->
                            if (itemMail.id == mailNo) {
                                itemMail.copy(star = favoriteFlag)
                            } else {
                                itemMail
                            }
                        }?.let { viewModel.mutableMails.value = it }
                    }

                    if (bundle.getBoolean("deleteFlag", false)) {
                        viewModel.removeMail(mailNo)
                    }
                    // A mailBoxId means the mail was moved. With no current mailbox, nothing
                    // happens. When the current box isAll(), the mail is relocated, with its name
                    // defaulting to empty; otherwise it is removed from this list.
                    val mailBoxId = bundle.getString("mailBoxId")

                    mailBoxId?.let {
                        getReceiptState()?.let {
                            if (it.isAll()) {
                                viewModel.relocateMails(
                                    listOf(mailNo),
                                    mailBoxId,
                                    bundle.getString("mailBoxName") ?: ""
                                )
                            } else {
                                viewModel.removeMail(mailNo)
                            }
                        }
                    }
                    // Compared against the mail found at the start; the earlier copy for the star
                    // does not change commentCount, so the comparison still holds.
                    val commentCount = bundle.getInt("commentCount", mail.commentCount)
                    if (commentCount != mail.commentCount) {
                        viewModel.mutableMails.value?.map { itemMail ->
                            if (itemMail.id == mailNo) {
                                itemMail.copy(commentCount = commentCount)
                            } else {
                                itemMail
                            }
                        }?.let { viewModel.mutableMails.value = it }
                    }
                }
            }
        }
    }
    abstract fun refreshList()

    /** Click and flow handlers of the screen's own buttons. */
    open fun addEventHandler() {}

    /** The action menu for the selected mails (the top bar's action button). */
    open fun performAction() {}

    /**
     * Must be implemented by each subclass, like refreshList above.
     */
    abstract fun updateMailList()

    /**
     * Removes the adapter's getEmails() from the view model, leaves selection mode and shows the
     * message. With moved true, the snackbar offers Undo, which calls onUndoAction, and at least
     * one mail must be selected, because selectedItems[0] is read.
     */
    fun showResultMessage(message: String, moved: Boolean = false) {
        val adp = binding!!.list.adapter
        val adapter: MailListAdapter?
        if (adp is MailListAdapter) {
            adapter = adp
        } else {
            adapter = null
        }
        adapter?.let {
            if (moved) {
                // Runs before closeSelectionMode, which clears selectedItems. indexOf gives -1
                // when the first selected mail is no longer in currentList.
                it.selectedItem = it.currentList.find { mail -> mail.id == it.selectedItems[0].id }
                it.selectedPosition = it.currentList.indexOf(it.selectedItems[0])
            }
            viewModel.removeMails(it.getEmails())
            closeSelectionMode()
            if (moved) {
                activity?.let { fragmentActivity ->
                    fragmentActivity.showSnackbarWithAction(
                        message,
                        R.string.undo
                    ) {
                        onUndoAction()
                    }
                }
            } else {
                activity?.let { fragmentActivity ->
                    fragmentActivity.showSnackbar(
                        message
                    )
                }
            }
        }
    }

    override fun onItemLongClick(view: View, mail: MailItem) {
        // buttonThree on the top bar is clicked first, then the long-pressed mail is added to the
        // selection and the count is reported.
        topNavigationBar!!.buttonThree.performClick()
        val recyclerView = binding!!.list
        val adapter = recyclerView.adapter
        val adapter0: MailListAdapter? = if (adapter is MailListAdapter) adapter else null

        adapter0?.let { it ->
            it.selectedItems.add(mail)
            it.listener.onPositionChanged(it.selectedItems.size, it.itemCount)
            // A new ArrayList is submitted because ListAdapter ignores a submitList call with the
            // same list instance.
            it.submitList(
                ArrayList(it.currentList),
                null
            )
        }
    }

    open fun onUndoAction() {}

    abstract fun getTitleAt(i: Int): String
    abstract fun setUnreadCount(count: Int)

    /**
     * A null result makes showMailActionSheet return early and skips the relocation in the
     * mail-read result.
     */
    override fun getReceiptState(): MailBox? {
        return viewModel.currentMailBox()
    }

    /**
     * True only when a binding exists and the refresh layout is disabled. A null binding gives
     * false.
     */
    fun isRefreshDisabled() = binding?.mailListRefreshLayout?.isEnabled == false

    /**
     * True only while the shared DialogHolder dialog exists and is showing.
     */
    fun isLoading() = DialogHolder.dialog?.isShowing == true

    open fun onMailBoxSelected(mailBox: MailBox?) {}

    /**
     * The base version only restores the floating button; subclasses can extend it.
     */
    open fun showEmptyState() {
        binding!!.floatingButton.visibility = View.VISIBLE
    }

    open fun showMenuDialog() {
        // With no context, for example when the fragment is detached, no dialog is shown. The
        // items come from the mail_filter_menu array, and picks go to ConfirmDialogClickListener.
        val ctx = context ?: return
        AlertDialog.Builder(ctx, R.style.CustomAlertDialog).setItems(
            resources.getStringArray(R.array.mail_filter_menu),
            ConfirmDialogClickListener(this)
        ).setCancelable(true).show()
    }

    /**
     * Returns without showing anything when there is no current mailbox. The arguments carry
     * selectMailBoxId and, when at least one mail is selected, the accountId of the first selected
     * mail, which may be null. The sheet is launched only while attached to an activity.
     */
    fun showMailActionSheet(sheet: BottomSheetDialogFragment) {
        val mailBox = getReceiptState() ?: return
        val bundle = Bundle()
        bundle.putString("selectMailBoxId", mailBox.id)
        val adp = binding!!.list.adapter
        val adapter = adp as? MailListAdapter
        if (adapter != null && adapter.getSelectedCount() != 0) {
            var selectedMail: MailItem? = null
            try {
                selectedMail = adapter.selectedItems[0]
            } catch (e: ArrayIndexOutOfBoundsException) {
            }
            bundle.putString("accountId", selectedMail?.accountId)
        }
        sheet.arguments = bundle
        activity?.let { BottomSheetLauncher.show(it, sheet) }
    }
}
