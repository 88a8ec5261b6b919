/*
 * Shows a paged, filterable contact list with a tag side menu, and handles selection, search,
 * trash and tag actions for it. The view model's LiveData drives the screen: tag sections fill the
 * side menu, the filter type toggles trash-only controls, and each contact batch is either
 * replacing or extending the adapter's list. Edits coming back from the detail and add screens
 * arrive as fragment results and update the adapter in place or trigger a reload. Many helpers
 * read the current filter type ("trash", "star" or a tag id), so they depend on it being set
 * before they run. Start-up loads the tag list first and only then refreshes the contacts.
 */
package app.contact.ui

import app.contact.adapter.ContactAdapter
import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentContactListBinding
import kr.co.solvemex.office.db.model.Contact
import kr.co.solvemex.office.ui.contact.ContactListViewModel
import kr.co.solvemex.office.ui.views.ItemCheckBox
import app.tree.ListItem
import office.types.ShareType
import app.util3.RecyclerViewUtil
import app.util3.getColorCompat
import app.util3.showSnackbar
import app.util4.TimePickerUtils.setImageButtonEnabledAlt

class ContactListFragment : ContactListBaseFragment<FragmentContactListBinding>(),
    ContactAdapter.SelectionChangeListener, ContactPage {
    val viewModel: ContactListViewModel by viewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleText(getString(R.string.main_menu_contact))
        topNavigationBar.subtitle.run {
            text = getString(R.string.private_contact)
        }
        topNavigationBar.searchField.hint = getString(R.string.hint_contact_search)

        // The adapter is created here with this fragment as its selection listener; every later
        // helper finds it with a safe cast and does nothing if it is missing.
        binding.contactListRecyclerView.run {
            layoutManager = LinearLayoutManager(context)
            RecyclerViewUtil.addDivider(this)
            adapter = ContactAdapter(listener = this@ContactListFragment)
        }

        binding.quickSearchHelper.run {
            recyclerView = binding.contactListRecyclerView
            quickSearchBar = binding.quickSearchBar
            quickSearchText = binding.quickSearchText
        }

        setupRefreshObserver()
    }

    override fun initViews() {
        viewModel.sectionsData.observe(viewLifecycleOwner) { sections ->
            sideMenuAdapter?.submitList(sections)
        }
        viewModel.filterType.observe(viewLifecycleOwner) {
            updateTrashVisibility()
            (binding.contactListRecyclerView.adapter as? ContactAdapter)?.let { updateEmptyState(it.contacts) }
        }
        viewModel.contacts.observe(viewLifecycleOwner) { newData ->
            (binding.contactListRecyclerView.adapter as? ContactAdapter)?.run {
                // Page 1 replaces the whole list and later pages append; for example, after
                // scrolling to page 2 the new batch is added below the existing rows.
                if (viewModel.pageNumberData.value == 1) {
                    submitList(newData)
                } else {
                    addItems(newData)
                }
                // In highlight mode the selection counter is recomputed, because a replaced list
                // may change the total row count.
                if (isHighlightEnabled()) onPositionChanged(selected.size, itemCount)
                updateEmptyState(contacts)
                // 로딩 완료
                binding.swipeRefreshLayout.isRefreshing = false
                // The quick-search bar is hidden when there are no rows to index.
                binding.quickSearchHelper.visibility = if (contacts.isEmpty()) View.GONE else View.VISIBLE
                // 초성 색인을 다시 만든다
                binding.contactListRecyclerView.post(QuickSearchUpdater(contacts, this@ContactListFragment))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentContactListBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onFragmentStart() {
        // Results are keyed by the sender's simple class name. A non-empty "contactId" removes
        // that row locally without a reload, and a "refresh" flag reloads the list; both can
        // happen in one result.
        setFragmentResultListener(ContactDetailFragment::class.java.simpleName) { _, bundle ->
            val contactId: String = bundle.getString("contactId", "")
            if (contactId.isNotEmpty()) {
                removeContactById(contactId)
            }
            if (bundle.getBoolean("refresh", false)) {
                viewModel.refresh()
            }
        }
        setFragmentResultListener(ContactAddFragment::class.java.simpleName) { _, bundle ->
            if (bundle.getBoolean("refresh", false)) {
                viewModel.refresh()
            }
            if (bundle.getBoolean("refreshTag", false)) {
                // A new tag only needs the tag list reloaded; the callback is empty, so the
                // contacts are not refreshed here.
                viewModel.getContactTagList(activity) {}
            }
        }
    }

    override fun showContactDetail(contact: Contact) {
        // The passed contact carries the trash-tab state in its checked flag, so the detail screen
        // receives it inside the parcel.
        contact.checked = isTrashTab()
        val bundle = Bundle().apply {
            putParcelable("contact", contact)
        }
        navigateToFragment(ContactDetailFragment().apply {
            arguments = bundle
        })
    }

    /**
     * Drops one contact from the visible list by id without asking the view model; an unknown id
     * leaves the list unchanged but still re-evaluates the empty state.
     */
    fun removeContactById(contactId: String) {
        (binding.contactListRecyclerView.adapter as? ContactAdapter)?.run {
            val target = contacts.find { it.id == contactId }
            if (target != null) {
                // The index is read before removal, because notifyItemRemoved needs the position
                // the row had.
                val index = contacts.indexOf(target)
                contacts.remove(target)
                notifyItemRemoved(index)
            }
            updateEmptyState(contacts)
            binding.quickSearchHelper.visibility =
                if (contacts.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    fun removeSelectedContacts() {
        (binding.contactListRecyclerView.adapter as? ContactAdapter)?.run {
            // The selection is turned into a set for the bulk removal. A full refresh is used
            // because the removed rows can sit at scattered positions.
            contacts.removeAll(selected.toSet())
            selected.clear()
            notifyDataSetChanged()
            updateEmptyState(contacts)
            binding.quickSearchHelper.visibility =
                if (contacts.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * 태그를 화면에서 제거하기 위해 사이드메뉴의 list에서도 제거
     */
    fun removeTagNode(id: String, @StringRes messageResId: Int) {
        activity?.showSnackbar(messageResId)
        sideMenuAdapter?.run {
            // 사이드메뉴의 list에서도 제거
            val index = displayNodes.indexOfFirst { treeNode -> treeNode.content.id == id }
            if (index > -1) {
                displayNodes[index].run {
                    // Inside run, this is the tree node being removed, so it is detached from its
                    // parent's children before the flat list and adapter are updated.
                    parent?.children?.removeIf { it == this }
                }
                displayNodes.removeAt(index)
                notifyItemRemoved(index)
            }
            // 선택된 태그를 삭제한 경우 개인함으로 이동(목록 새로고침)
            if (viewModel.filterType.value == id) {
                val menuItem =
                    findNodeById(
                        ShareType.Private.name.lowercase()
                    ) ?: return
                val content = menuItem.content
                if (content is ListItem.SelectableItem) {
                    this@ContactListFragment.onItemClicked(content)
                }
            }
        }
    }

    override fun onItemClicked(item: ListItem.SelectableItem) {
        if (item is ListItem.SelectableItem.MailMenuItem) {
            val context = context
            // The subtitle is chosen by id prefix: ids starting with "private" or "shared" get the
            // localized box names, and any other tag shows its own title. A null context yields an
            // empty subtitle.
            topNavigationBar.subtitle.text =
                item.id.let {
                    // 개인함
                    if (it.startsWith(ShareType.Private.name.lowercase())) {
                        context?.getString(R.string.private_contact)
                    } else if (it.startsWith(ShareType.Shared.name.lowercase())) {
                        context?.getString(R.string.shared_contact)
                    } else {
                        item.title
                    }
                } ?: ""

            viewModel.run {
                // Paging is reset before the tag changes, so the next batch arrives as page 1 and
                // replaces the list.
                resetPaging()
                selectTag(item.id)
            }
            updateTrashVisibility()

            topNavigationBar.topNaviRightBtn0.run {
                // 휴지통인 경우에만 TrashBin 버튼 표시
                visibility = if (!isTrashTab()) View.GONE else View.VISIBLE
                setImageResource(R.drawable.ic_top_action)
            }
        }
    }

    override fun onItemActionClicked(item: ListItem.SelectableItem.MailMenuItem) {
        // 항목별 버튼 클릭시
        context?.let { context ->
            viewModel.getContactTag(item.id)
                ?.run {
                    // The menu holds zero to two entries; the listener is given this same list
                    // along with the tag.
                    val menuList = mutableListOf<String>()
                    // 삭제 권한이 있거나, 개인태그이거나, 소유자이거나, 로그인 사용자에게 허용된 경우 메뉴 제공
                    if (canDelete() || ShareType.Private.name.lowercase() == label || this.isOwnedByLoginUser()
                        || OfficeApp.loginUserData.isAdmin
                    ) {
                        menuList.add(context.getString(R.string.delete_tag))
                    }
                    // 이름 변경 권한
                    if (canEdit()) {
                        menuList.add(context.getString(R.string.change_name))
                    }

                    AlertDialog.Builder(context, R.style.CustomAlertDialog)
                        .setItems(menuList.toTypedArray<String>(),
                            ContactTagMenuClickListener(menuList, context, this@ContactListFragment, this)
                        )
                        .setCancelable(true)
                        .show()
                }
        }
    }

    override fun showContactMenu(item: Contact) {
        val context = context
        // In the trash, restore requires edit-with-allowance and permanent delete requires edit.
        // The dialog opens only if at least one of these applies.
        if (viewModel.filterType.value == "trash") {
            context?.run {
                val menuList = mutableListOf<String>()
                if (item.canEditWithAllowance()) {
                    menuList.add(getString(R.string.restore))
                }
                // 항목 삭제 권한
                if (item.canEdit()) {
                    menuList.add(getString(R.string.completely_delete))
                }
                // 복원, 삭제 권한이 있는 경우에만 메뉴 제공
                if (menuList.isNotEmpty()) {
                    AlertDialog.Builder(this, R.style.CustomAlertDialog)
                        .setItems(menuList.toTypedArray<String>(), ContactListDialogClickListener(this@ContactListFragment, item))
                        .setCancelable(true)
                        .show()
                }
            }
        } else {
            context?.run {
                // Outside the trash, the bookmark toggle is always the first entry, so this dialog
                // always has at least one item.
                val menuList = mutableListOf(
                    getString(if (item.isStarred()) R.string.remove_bookmark else R.string.bookmark)
                )
                // The duplicate-check entry is offered only for contacts with a phone value.
                if (item.phone != null) {
                    menuList.add(getString(R.string.title_add_contact_duplicate))
                }
                // 연락처를 수정할 권한이 있는 경우에만 메뉴 제공
                if (item.canEditWithAllowance()) {
                    menuList.add(getString(R.string.contact_duplicate))
                    menuList.add(getString(R.string.contact_delete))
                }

                AlertDialog.Builder(this, R.style.CustomAlertDialog)
                    .setItems(menuList.toTypedArray<String>(), ContactItemMenuClickListener(menuList, this@ContactListFragment, item))
                    .setCancelable(true)
                    .show()
            }
        }
    }

    /** 동기화된 연락처를 저장한 뒤: 태그와 목록을 다시 읽는다. */
    override fun update() {
        // Reloads tags first, then refreshes contacts from the callback via the UI thread, so the
        // list is read after the tag data.
        viewModel.getContactTagList(activity) { activity?.runOnUiThread { viewModel.refresh() } }
    }

    override fun isTrashTab(): Boolean {
        return "trash" == viewModel.filterType.value
    }

    override fun isStarTab(): Boolean {
        return "star" == viewModel.filterType.value
    }

    /**
     * The add button is shown everywhere except the trash; selection and search hide it
     * separately, and this restores it when they close.
     */
    fun updateTrashVisibility() {
        binding.addButton.visibility = if (isTrashTab()) View.GONE else View.VISIBLE
    }

    /**
     * With an empty list, the right button is disabled. In highlight mode a no-search-result
     * message is shown; otherwise the image and text follow the filter ("star", "trash", or any
     * tag). A non-empty list re-enables both right buttons.
     */
    fun updateEmptyState(list: List<Contact>) {
        if (list.isEmpty()) {
            topNavigationBar.topNaviRightBtn1.setImageButtonEnabledAlt(false)
            binding.emptyLayout.visibility = View.VISIBLE
            if (isHighlightEnabled()) {
                binding.emptyImage.setImageResource(R.drawable.img_empty_contact)
                binding.emptyText.setText(R.string.message_no_search_result)
            } else {
                if (isTrashTab()) {
                    // The trash action button is disabled only when the trash itself is empty;
                    // other tabs leave it as it is.
                    topNavigationBar.topNaviRightBtn0.setImageButtonEnabledAlt(false)
                }
                binding.emptyImage.setImageResource(
                    when (viewModel.filterType.value) {
                        "star" -> R.drawable.img_empty_star
                        "trash" -> R.drawable.img_empty_trash
                        else -> R.drawable.img_empty_contact
                    }
                )
                binding.emptyText.setText(
                    when (viewModel.filterType.value) {
                        "star" -> R.string.message_contact_empty_star
                        "trash" -> R.string.message_empty_trash
                        else -> R.string.message_contact_empty
                    }
                )
            }

        } else {
            topNavigationBar.topNaviRightBtn0.setImageButtonEnabledAlt(true)
            topNavigationBar.topNaviRightBtn1.setImageButtonEnabledAlt(true)

            binding.emptyLayout.visibility = View.GONE
        }
    }

    override fun initObservers() {
        super.initObservers()
        binding.addButton.setOnClickListener { navigateToFragment(ContactAddFragment()) }
        binding.selectionNavigationBar.topNaviRightBtn0.setOnClickListener { closeSelectionMode() }

        topNavigationBar.imageButtonOne.setOnClickListener {
            if (isHighlightEnabled().not()) {
                // 리스트 선택 ON
                openSelectionMode()
            } else {
                // 리스트 선택 OFF
                closeSelectionMode()
            }
        }
        topNavigationBar.imageButtonTwo.setOnClickListener {
            openSearchBar()
        }
        topNavigationBar.imageButtonThree.setOnClickListener { viewModel.refresh() }
        // The selection bar is the top bar here (so these replace the search and close listeners
        // set above on the same views, which select mode hides): its delete button deletes the
        // selected contacts (for good in the trash), and the trash's bin button empties the trash.
        binding.selectionNavigationBar.imageButtonTwo.setOnClickListener {
            (if (isTrashTab()) app.mail2.ContactClickListener(this, 3) else app.mail2.ClickRouter(this, 2)).onClick(it)
        }
        // This listener receives this fragment and the number 4.
        topNavigationBar.topNaviRightBtn0.setOnClickListener(app.mail2.ClickDispatcher(this, 4))

        // Only the trash tab pages on scroll. With lastPage 3 and page 2, the page becomes 3 and
        // another batch loads; at page 3 nothing happens.
        RecyclerViewUtil.addOnScrollEndListener(binding.contactListRecyclerView) {
            if (isTrashTab()) {
                if (viewModel.lastPageData.value > viewModel.pageNumberData.value) {
                    viewModel.pageNumberData.value = viewModel.pageNumberData.value + 1
                    viewModel.loadContacts()
                }
            }
        }

        topNavigationBar.searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Search text is acted on only while highlight mode is on. The clear button appears
            // once there is text, the overlay shows while the field is empty, and every change
            // refreshes with the current text as keyword.
            override fun afterTextChanged(text: Editable?) {
                if (isHighlightEnabled()) {
                    topNavigationBar.imageButtonEight.visibility =
                        if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
                    binding.searchOverlayLayout.run {
                        visibility = if (text.isNullOrEmpty()) View.VISIBLE else View.GONE
                    }
                    text?.run {
                        viewModel.refresh(keyword = toString())
                    }
                }
            }
        })

        topNavigationBar.searchField.setOnEditorActionListener(
            SearchEditorActionListener(this)
        )

        binding.swipeRefreshLayout.run {
            // If the fragment has no context, the color falls back to 0.
            setColorSchemeColors(
                this@ContactListFragment.context?.getColorCompat(R.color.colorPrimary) ?: 0
            )
            setOnRefreshListener { viewModel.refresh() }
        }
    }

    /**
     * Called from onViewCreated. The trash tab returns before loading anything.
     */
    fun setupRefreshObserver() {
        if (isTrashTab()) {
            return
        }
        val mainActivity = activity as? MainActivity
        // The spinner is shown only when the hosting MainActivity reports this list as its current
        // fragment; the contacts observer turns it off after the load.
        if (mainActivity != null && mainActivity.currentFragment is ContactListFragment) {
            mainActivity.runOnUiThread { binding.swipeRefreshLayout.isRefreshing = true }
        }
        // 태그 목록을 불러온 뒤 연락처 목록 새로고침
        viewModel.getContactTagList(activity) { activity?.runOnUiThread { viewModel.refresh() } }
    }

    override fun onTopButtonClicked(view: View) {
        val checkBox = view as ItemCheckBox
        (binding.contactListRecyclerView.adapter as? ContactAdapter)?.also { adapter ->
            adapter.selected.clear()
            // Every tap clears the selection first. A checkbox already at ALL ends with nothing
            // selected, and any other status selects every row; for example, 5 rows from NONE give
            // onPositionChanged(5, 5).
            when (checkBox.status) {
                ItemCheckBox.Status2.ALL -> {
                    checkBox.setStatus1(ItemCheckBox.Status2.NONE)
                }
                else -> {
                    adapter.selected.addAll(adapter.contacts)
                    checkBox.setStatus1(ItemCheckBox.Status2.ALL)
                }
            }
            adapter.notifyDataSetChanged()
            onPositionChanged(
                adapter.selected.size,
                adapter.contacts.size
            )
        }
    }

    override fun openSelectionMode() {
        super.openSelectionMode()
        (binding.contactListRecyclerView.adapter as? ContactAdapter)?.run {
            notifyDataSetChanged()
            // The selection bar starts at "0 / N", where N is the adapter's current row count.
            binding.selectionNavigationBar.title.text = "0 / $itemCount"
        }
        binding.addButton.visibility = View.GONE
    }

    override fun closeSelectionMode() {
        super.closeSelectionMode()
        (binding.contactListRecyclerView.adapter as? ContactAdapter)?.run {
            // Leaving selection mode drops all picks and redraws rows, then restores the add
            // button unless the trash is shown.
            selected.clear()
            notifyDataSetChanged()
        }
        updateTrashVisibility()
    }

    override fun hideSearchBar(): Boolean {
        // Always reports the back action as handled, hides the search overlay and result text, and
        // reloads the list through a plain refresh.
        super.hideSearchBar()
        binding.searchOverlayLayout.visibility = View.GONE
        binding.searchResultText.visibility = View.GONE
        updateTrashVisibility()
        viewModel.refresh()
        return true
    }

    companion object {
        const val NO_FLAGS = 0
    }

    override fun openSearchBar() {
        // While searching, the overlay covers the list and the add button is hidden until
        // hideSearchBar runs.
        super.openSearchBar()
        binding.searchOverlayLayout.visibility = View.VISIBLE
        binding.addButton.visibility = View.GONE
    }

}
