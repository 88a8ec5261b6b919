/*
 * Shows the mail list of the selected mailbox and adapts the top bar, swipe gestures, delete flow
 * and action menu to that box's code. Loading and changes go through MailListViewModel. The
 * current selection is read from the list's MailListAdapter, and destructive steps are confirmed
 * with ChoiceDialog before the view model is called. Switching boxes goes through onItemClicked,
 * which sends locked boxes to InputMailBoxPwdFragment. That fragment's result stores the access
 * token in the view model before the base class opens the box. Other fragment results feed
 * approval calls, or a refresh event that clears and reloads the list.
 */
package app.mail

import app.mail3.MailListAdapter
import android.app.AlertDialog
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import office.types.MailBoxCode
import office.types.ReplyMode
import app.dialog.ChoiceDialog
import app.util4.TimePickerUtils.setImageButtonEnabled
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.ui.mail.MailListViewModel
import app.approval.FragmentClickListener
import app.board.model.MailBox
import app.board.model.MailItem
import swipe.SwipeDecorator
import app.tree.ListItem
import app.tree.TreeNode
import app.util3.clicks
import app.util3.getColorCompat
import app.util3.showToast
import app.util3.throttleFirst

/**
 * Binds the shared list screen to MailListViewModel and overrides its hooks with mailbox-specific
 * behaviour.
 */
class MailListFragment : HiltMailListFragment<MailListViewModel>() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * The viewModels delegate creates the view model lazily on first access and scopes it to this
     * fragment.
     */
    override val viewModel by viewModels<MailListViewModel>()

    override fun updateMailList() {
        // Reloads by re-running the current search without clearing the list, unlike the
        // refreshEvent observer, which clears first.
        viewModel.refreshSearch()
    }

    override fun onMailBoxSelected(mailBox: MailBox?) {
        // A null mailbox leaves the bar unchanged.
        val currentMailBox = mailBox ?: return
        // Sub-address boxes hide imageButtonSix, imageButtonSeven and the logo, and every other
        // box shows them.
        topNavigationBar!!.apply {
            imageButtonSix.isVisible = !currentMailBox.isSubAddrMailBox()
            imageButtonSeven.isVisible = !currentMailBox.isSubAddrMailBox()
            logo.isVisible = !currentMailBox.isSubAddrMailBox()

            imageButtonOne.apply {
                // Starts disabled on every box change, and onPositionChanged enables it again for
                // the sent and will-send boxes once the selection allows it.
                setImageButtonEnabled(false)
                // Send-log, confirm, reject, spam and mailing-list boxes get the fix icon, and all
                // other boxes get the star icon.
                setImageResource(
                    if (currentMailBox.isSendLog() || currentMailBox.isConfirmMailBox() || currentMailBox.isReject() || currentMailBox.id == MailBoxCode.SPAM.code || currentMailBox.isMailList())
                        R.drawable.ic_mail_list_fix
                    else
                        R.drawable.ic_mail_list_star
                )
                isVisible = (currentMailBox.id != MailBoxCode.WATINGFORAPPRIVAL.code)
            }
            imageButtonTwo.apply {
                setImageButtonEnabled(false)
                // Disabled on every box change and hidden in the withdraw box.
                isVisible = (currentMailBox.id != MailBoxCode.WITHDRAW.code)
            }

            topNaviRightBtn0.apply {
                // This button opens the empty-all dialog wired in addEventHandler, so it is shown
                // only in the trash and spam boxes.
                isVisible = (currentMailBox.id == MailBoxCode.TRASH.code || currentMailBox.id == MailBoxCode.SPAM.code)
                setImageResource(R.drawable.ic_mail_list_star)
            }
        }
        binding!!.apply {
            // The profile button is the reverse of imageButtonSix, and it is visible only in
            // sub-address boxes.
            topNavigationBarBinding.topNaviProfileButton.isVisible = currentMailBox.isSubAddrMailBox()
            topNavigationBarBinding.imageButtonSix.isVisible = !currentMailBox.isSubAddrMailBox()
        }
    }

    override fun onItemsSelected(listItems: List<MailItem>, mailId: String) {
        val arguments = Bundle()
        val mailBox = viewModel.currentMailBox() ?: return
        // Mail in the withdraw box is never opened, and only a one-button notice is shown.
        if (mailBox.id == MailBoxCode.WITHDRAW.code) {
            context?.let {
                ChoiceDialog(
                    it,
                    message = getString(R.string.message_not_showing_withdraw),
                    buttonCount = 1
                ).show()
            }
            return
        }
        // If the id is not in the given list, nothing opens.
        val mail = listItems.find { it.id == mailId } ?: return
        // Temp-box mail reopens in the writer as a TEMP draft, read-receipt mail opens its receipt
        // screen, and all other mail opens the reader.
        val fragment = when (mailBox.id) {
            MailBoxCode.TEMP.code -> {
                arguments.putSerializable("sendType", ReplyMode.TEMP)
                arguments.putParcelable("mail", mail)
                MailWriteFragment()
            }

            MailBoxCode.READ_RECEIPT.code -> {
                arguments.putParcelable("mail", mail)
                ReadReceiptFragment()
            }

            else -> {
                arguments.putParcelable("mail", mail)
                // Passes the stored token as it is. For a locked box this is the token from the
                // password result, and after a switch to an unlocked box it is the empty string
                // posted by onItemClicked.
                arguments.putString("mailBoxAccessToken", viewModel.accessToken.value)
                MailReadFragment()
            }
        }
        fragment.arguments = arguments
        showFragmentWithTag(fragment)
    }


    /**
     * Maps a search position to its filter key. For example, 2 gives the recipient filter, and 0
     * or any unlisted position searches all fields.
     */
    override fun getTitleAt(position: Int): String {
        return when (position) {
            1 -> "filter[from][like]"
            2 -> "filter[to][like]"
            3 -> "filter[subject][like]"
            else -> "filter[search_all][like]"
        }
    }


    override fun initObservers() {
        super.initObservers()
        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            // Clearing before the search makes the list reload from empty; the MailWriteFragment
            // result sets this event.
            viewModel.clearMails()
            viewModel.refreshSearch()
        }
    }

    override fun addEventHandler() {
        super.addEventHandler()
        // Collection runs in the fragment's lifecycleScope, not the view's.
        topNavigationBar!!.imageButtonOne.clicks.throttleFirst(800L).onEach {
            // Passes false, so a cancelled dialog keeps the selection, because clearSelectedMails
            // ignores false.
            deleteSelectedMails(false)
        }.launchIn(lifecycleScope)

        topNavigationBar!!.topNaviRightBtn0.clicks.throttleFirst(800L).onEach {
            val context = context ?: return@onEach
            val mailBox = viewModel.currentMailBox()
            // The message differs for the reject box, and OK empties the box through
            // DeleteMailBoxAction.
            ChoiceDialog(
                context,
                message = getString(
                    if (mailBox?.isReject() == true)
                        R.string.message_empty_reject_mail_all
                    else
                        R.string.message_empty_mail_all
                ),
                okBtnText = getString(R.string.empty),
                cancelTextColor = context.getColorCompat(R.color.blue),
                onOkClick = { DeleteMailBoxAction(this)(0) }
            ).show()
        }.launchIn(lifecycleScope)

        binding!!.topNavigationBarBinding.topNaviProfileButton.setOnClickListener(FragmentClickListener(this, 6))
    }

    override fun updateSideMenu(
        mailBoxes: List<MailBox>,
        items: List<TreeNode<ListItem>>
    ) {
        // Only the tree nodes reach the side menu, and mailBoxes is not used.
        updateSideMenuNodes(items)
    }


    override fun onUndoAction() {
        // Undo restores the adapter's single selectedItem, not the multi-selection.
        val adapter: MailListAdapter = binding!!.list.adapter as? MailListAdapter ?: return
        val selectedItem = adapter.selectedItem ?: return

        val mailBox = viewModel.currentMailBox() ?: return
        // When the undo call completes, the mail goes back at its old adapter position. A new list
        // is assigned so that observers of mutableMails see the change. selectedPosition must be
        // within 0..size of the current list, or add throws.
        viewModel.undoMail(selectedItem, mailBox.id) {
            viewModel.mutableMails.value?.let { list ->

                val mails = list.toMutableList().apply {
                    add(adapter.selectedPosition, selectedItem)
                }
                viewModel.mutableMails.value = mails
            }
        }
    }

    fun clearSelectedMails(result: Boolean) {

        // Does nothing unless result is true; otherwise it empties the whole selection and redraws
        // the full list.
        if (!result) return
        val adapter: MailListAdapter = binding!!.list.adapter as? MailListAdapter ?: return
        adapter.selectedItems.clear()
        adapter.notifyDataSetChanged()
    }

    fun changeReadStatus(mailIds: List<String>, isRead: Boolean) {
        // The callback applies the server result to the local mails, leaves selection mode, and
        // picks the toast from result rather than isRead. It then asks the MainActivity view model
        // for new counts.
        viewModel.setReadStatus(mailIds, isRead) { result: Boolean ->
            viewModel.applyReadStatus(mailIds, result)
            closeSelectionMode()
            activity?.let {
                it.showToast(if (result) R.string.success_mail_read else R.string.success_mail_unread)
            }
            (activity as? MainActivity)?.viewModel?.requestNewCount()
        }
    }

    /**
     * The result flag is passed down to the cancel and success handlers. The top-bar button passes
     * false, and a left swipe passes true.
     */
    fun deleteSelectedMails(result: Boolean) {
        val context = context ?: return

        val mailBox = viewModel.currentMailBox() ?: return
        val adapter: MailListAdapter = binding!!.list.adapter as? MailListAdapter ?: return
        // An empty selection only shows a toast.
        val size = adapter.getSelectedCount()

        if (size == 0) {
            activity?.let {
                it.showToast(R.string.notice_message_no_selected)
            }
            return
        }

        // Confirm and send-log boxes never use the trash. They always offer permanent batch
        // deletion, and the message differs between the two boxes.
        if (mailBox.isConfirmMailBox() || mailBox.isSendLog()) {
            ChoiceDialog(
                context,
                title = getString(R.string.question_mail_delete),
                message = getString(
                    if (mailBox.isConfirmMailBox())
                        R.string.question_mail_delete
                    else
                        R.string.message_forwarding_mail_delete
                ),
                okBtnText = getString(R.string.completely_delete),
                cancelTextColor = context.getColorCompat(R.color.blue),
                cancelable = false,
                onCancelClick = {
                    clearSelectedMails(result)
                },
                onOkClick = {
                    viewModel.requestMailDeleteBatch(
                        adapter.selectedItems, ShowDeleteSuccessToast(this)
                    )
                }
            ).show()
            return
        }

        // Mail is moved to trash only when trash is enabled and the box is not reject, spam, the
        // trash or a mailing list. Otherwise it falls through to the permanent-delete dialog.
        if (!mailBox.isReject() && mailBox.id != MailBoxCode.SPAM.code && mailBox.id != MailBoxCode.TRASH.code && !mailBox.isMailList() && OfficeApp.prefs.isMoveTrash) {
            val selectedItems = adapter.selectedItems
            val trashDelege =
                selectedItems.filter { it.isEncrypted || it.isSecureMail() }.size
            if (size == trashDelege) {
                ChoiceDialog(
                    context,
                    message = getString(R.string.message_delete_encrypt_mail),
                    buttonCount = 1
                ).show()
                // The notice does not wait for a reply: the selection is cleared at once when
                // result is true.
                clearSelectedMails(result)
            } else if (trashDelege > 0) {
                ChoiceDialog(
                    context,
                    message = getString(R.string.message_delete_include_encrypt_mail),
                    okBtnText = getString(R.string.delete),
                    cancelTextColor = context.getColorCompat(R.color.blue),
                    cancelable = false,
                    onCancelClick = {
                        clearSelectedMails(result)
                    },
                    onOkClick = {
                        // Only the mails that are not encrypted go to the trash
                        val mails = adapter.selectedItems.toMutableList()
                        mails.removeIf { it.isEncrypted || it.isSecureMail() }
                        viewModel.moveMailsToBox(
                            mails.map { it.id },
                            MailBoxCode.TRASH.code,
                            LoadListenerItem(this, result)
                        )
                    }
                ).show()
            } else {
                // With nothing excluded, the mails move to the trash with no dialog, and the
                // success text goes through showResultMessage with the same result flag.
                viewModel.moveMailsToBox(adapter.getEmails(), MailBoxCode.TRASH.code) {
                    val str = getString(R.string.success_mail_move_trash)
                    showResultMessage(str, result)
                }
            }
        } else {
            // Reached for reject, spam, trash and mailing-list boxes, or when the isMoveTrash
            // preference is off, and the mail is deleted permanently.
            ChoiceDialog(
                context,
                title = getString(R.string.question_mail_completely_delete),
                message = getString(R.string.message_mail_completely_delete),
                okBtnText = getString(R.string.completely_delete),
                cancelTextColor = context.getColorCompat(R.color.blue),
                cancelable = false,
                onCancelClick = {
                    clearSelectedMails(result)
                },
                onOkClick = {
                    viewModel.requestMailDeleteBatch(
                        adapter.selectedItems, ShowDeleteSuccessToastAlt(this)
                    )
                }
            ).show()
        }
    }

    override fun onFragmentStart() {
        super.onFragmentStart()

        // Listens under the password fragment's simple class name, so that fragment must set its
        // result under the same key.
        setFragmentResultListener(
            InputMailBoxPwdFragment::class.java.simpleName
        ) { _, bundle ->
            val accessToken = bundle.getString("accessToken", "")
            // From API 33 the typed getParcelable is used. Older releases use the untyped call
            // with a safe cast, so a value of the wrong type becomes null.
            val mailBox = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle
                .getParcelable("mailBox", MailBox::class.java) else
                bundle.getParcelable<MailBox>("mailBox") as? MailBox
            val selectableItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle
                .getParcelable("item", ListItem.SelectableItem::class.java) else
                bundle.getParcelable<ListItem.SelectableItem>("item") as? ListItem.SelectableItem

            // A missing token or mailbox switches nothing and opens the navigation drawer at its
            // start side. A valid token with a null item does nothing.
            if (accessToken.isEmpty() || mailBox == null) {
                (activity as? MainActivity)?.let {
                    it.binding.drawerLayout.openDrawer(GravityCompat.START)
                }
            } else if (selectableItem != null) {
                // The token is set before the base class opens the box, so its loads of the
                // protected box can pass it.
                viewModel.mutableAccessToken.value = accessToken
                // Calls the base class directly, because this class's own onItemClicked would see
                // the locked box and show the password screen again.
                super.onItemClicked(selectableItem)
            }
        }
        // Mode is compared with localized string texts, so the sender must put the same getString
        // values. Any other mode is ignored.
        setFragmentResultListener(
            MailApprovalFragment::class.java.simpleName
        ) { _, bundle ->
            val mode = bundle.getString("mode", "")
            val memo = bundle.getString("memo", "")
            // If the list has no MailListAdapter, the result is dropped.
            val mParent: MailListAdapter =
                binding!!.list.adapter as? MailListAdapter ?: return@setFragmentResultListener
            if (mode == getString(R.string.approval_process)) {
                viewModel.acceptApprovalMails(
                    mParent.getEmails(),
                    memo,
                    ShowAcceptSuccess(this@MailListFragment)
                )
            } else if (mode == getString(R.string.reject)) {
                viewModel.rejectApprovalMails(
                    mParent.getEmails(),
                    memo,
                    ShowRejectSuccessToast(this@MailListFragment)
                )
            }
        }
        // 메일 작성 결과: 보내거나 임시 저장하면 목록을 다시 불러온다
        setFragmentResultListener(MailWriteFragment::class.java.simpleName) { _, bundle ->
            if (bundle.getBoolean("refresh")) viewModel.refreshEvent.value = true
        }

    }

    /**
     * 메일박스 항목 선택
     */
    override fun onItemClicked(item: ListItem.SelectableItem) {
        // Picking the box that is already open does nothing.
        if (viewModel.currentMailBoxId == item.id) return
        val mailBox = viewModel.findMailBox(item.id)
        if (mailBox != null) {
            // Clears the token of the previous box before any switch; the token of a locked box
            // arrives later through the result listener.
            viewModel.mutableAccessToken.postValue("")
            // For a locked box, the password screen gets the box and the menu item, and the switch
            // finishes in the result listener. An id with no known mailbox goes straight to the
            // base class.
            if (mailBox.isLocked()) {
                val arguments = Bundle().apply {
                    putParcelable("mailBox", mailBox)
                    putParcelable("item", item)
                }
                val fragment = InputMailBoxPwdFragment().apply {
                    this.arguments = arguments
                }
                showFragmentWithTag(fragment)
                return
            }
        }
        super.onItemClicked(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Default title, subtitle and star icon until onMailBoxSelected applies a box's layout.
        setTitleText(getString(R.string.mail))
        topNavigationBar!!.let {
            it.subtitle.text = getString(R.string.mail_box_normal_mail)
            it.imageButtonOne.setImageResource(R.drawable.ic_mail_list_star)
        }
        viewModel.getSubAddrMailBox()
        // Here this only loads the mailbox counts for the current context.
        onSelectionModeChanged()

        val swipeCallback = object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Example: in selection mode or the read-receipt box the flags are 0, so swiping
                // is off. The approval-waiting box allows only right, the withdraw box only left,
                // and other boxes allow both. Drag flags are always 0.
                val swipeFlags = if (isSelectionMode() || viewModel.currentMailBoxId == MailBoxCode.READ_RECEIPT.code) {
                    0
                } else when (viewModel.currentMailBoxId) {
                    MailBoxCode.WATINGFORAPPRIVAL.code ->
                        ItemTouchHelper.RIGHT
                    MailBoxCode.WITHDRAW.code ->
                        ItemTouchHelper.LEFT
                    else -> ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                }
                return makeMovementFlags(0, swipeFlags)
            }

            override fun onChildDraw(
                c: Canvas,
                rv: RecyclerView,
                vh: RecyclerView.ViewHolder,
                dX: Float, dY: Float, actionState: Int, isActive: Boolean
            ) {
                // getOrNull means a holder without a valid position is drawn without decoration.
                val mail = viewModel.mails.value?.getOrNull(vh.bindingAdapterPosition)
                if (mail != null) {
                    val decorator = SwipeDecorator(c, rv, vh, dX, dY, actionState, isActive).apply {
                        // The right-side settings go with the read toggle in onSwiped: a read mail
                        // shows the no-flag icon and an unread mail the blue flag. The left-side
                        // settings go with delete.
                        rightBackgroundColor = rv.context.getColorCompat(R.color.blue)

                        rightIconId =
                            if (mail.isRead) {
                                R.drawable.ic_list_flag_no
                            } else {
                                R.drawable.ic_list_flag_blue
                            }

                        leftBackgroundColor = rv.context.getColorCompat(R.color.red)

                        leftIconId = R.drawable.ic_list_delete_white
                    }

                    decorator.decorate()
                }
                // The decoration is drawn first, and the base call then draws the moved item over
                // it.
                super.onChildDraw(c, rv, vh, dX, dY, actionState, isActive)
            }

            // Returning false with drag flags 0 turns off reordering.
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ) = false

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                val mail = viewModel.mails.value?.get(viewHolder.bindingAdapterPosition) ?: return
                when (direction) {
                    ItemTouchHelper.RIGHT -> {
                        // A right swipe flips the read state of that one mail, and MarkMailAction
                        // handles the outcome.
                        val isRead = !mail.isRead
                        viewModel.setMailReadStatus(mail, isRead, MarkMailAction(this@MailListFragment, mail, isRead))
                    }

                    ItemTouchHelper.LEFT -> {
                        val adapter = (binding!!.list.adapter as? MailListAdapter)
                        // A left swipe adds the mail to the current selection, so any mails
                        // already selected are deleted with it.
                        adapter?.selectedItems?.add(mail)
                        deleteSelectedMails(true)
                    }
                }
            }
        }
        binding!!.list.let {
            // Keeps the callback on the list's tag as well as attaching it.
            it.tag = swipeCallback

            ItemTouchHelper(swipeCallback)
                .attachToRecyclerView(binding!!.list)
        }
    }

    override fun refreshList() {
        // Opens an empty mail writer instead of reloading the list.
        showFragmentWithTag(MailWriteFragment())
    }

    override fun showMenuDialog() {
        // The read-receipt box has no menu dialog; long-press and swipe are also turned off there.
        if (viewModel.currentMailBoxId == MailBoxCode.READ_RECEIPT.code) return
        super.showMenuDialog()
    }

    override fun onPositionChanged(position: Int, oldPos: Int) {
        super.onPositionChanged(position, oldPos)
        val mailBox = viewModel.currentMailBox() ?: return
        val listAdapter = binding!!.list.adapter as? MailListAdapter ?: return
        // In the sent box the button works only for a non-empty selection with no encrypted mail.
        // In the will-send box it needs no secure mail. Other boxes keep the disabled state from
        // onMailBoxSelected.
        if (mailBox.id == MailBoxCode.SEND.code) {
            topNavigationBar!!.imageButtonOne.setImageButtonEnabled(
                listAdapter.getSelectedCount() > 0 && listAdapter.selectedItems.none { it.isEncrypted })
        }
        if (mailBox.id == MailBoxCode.WILL_SEND.code) {
            topNavigationBar!!.imageButtonOne.setImageButtonEnabled(
                listAdapter.getSelectedCount() > 0
                        && listAdapter.selectedItems.none { it.isSecureMail() })
        }
    }

    fun onSelectionModeChanged() {
        val context = context ?: return
        // Needs an attached context, or it does nothing.
        viewModel.getMailBoxCount(context)
    }

    override fun onItemLongClick(itemView: View, item: MailItem) {
        if (viewModel.currentMailBoxId == MailBoxCode.READ_RECEIPT.code) return
        super.onItemLongClick(itemView, item)
    }

    override fun setUnreadCount(position: Int) {
        // Maps a filter position to one search: 1 starred, 2 with attachments, 3 new, 4 not new.
        // Any other position, such as 0, starts no search.
        when (position) {
            1 -> viewModel.search(
                "filter[is_starred][eq]", "true"
            )

            2 -> viewModel.search(
                "filter[file_attached][eq]", "true"
            )

            3 -> viewModel.search(
                "filter[is_new][eq]", "true"
            )

            4 -> viewModel.search(
                "filter[is_new][eq]", "false"
            )
        }
    }

    override fun performAction() {
        val context = context ?: return
        val mailBox = viewModel.currentMailBox() ?: return
        val adapter = binding!!.list.adapter as? MailListAdapter ?: return
        val selectedEmails = adapter.selectedItems
        if (selectedEmails.isEmpty()) {
            activity?.let {
                it.showToast(R.string.notice_message_no_selected)
            }
            return
        }
        // Builds the menu labels in display order from the box and the selection. Example: one
        // plain mail in an ordinary box gives Move, Read, Unread and Spam.
        val dialogSelection = arrayListOf<String>()
        // Move is offered only outside mailing-list and sent boxes, and only when no selected mail
        // is restricted, blocked, encrypted or secure.
        val movable =
            !mailBox.isMailList() && !mailBox.isSentBox() &&
                    selectedEmails.none {
                        it.isRestricted() || it.isBlocked || it.isEncrypted || it.isSecureMail()
                    }
        if (movable)
            dialogSelection.add(getString(R.string.move))
        // Cancel-send needs exactly one selected mail in a sent box that has a
        // reservedDateForList.
        if (mailBox.isSentBox() && selectedEmails.size == 1) {
            val mail = selectedEmails[0]
            if (mail.reservedDateForList != null) {
                dialogSelection.add(getString(R.string.cancel_send))
            }
        }
        if (mailBox.id == MailBoxCode.WATINGFORAPPRIVAL.code) {
            dialogSelection.add(getString(R.string.approval_process))
            dialogSelection.add(getString(R.string.reject))
        }
        dialogSelection.add(getString(R.string.read_process))
        dialogSelection.add(getString(R.string.unread_process))
        // Unlike movable, this does not check isEncrypted. The spam option is also left out of the
        // will-send, send, spam and temp boxes.
        val sendable =
            selectedEmails.none {
                it.isRestricted() || it.isBlocked || it.isSecureMail()
            }
        if (sendable && (mailBox.id != MailBoxCode.WILL_SEND.code && mailBox.id != MailBoxCode.SEND.code && mailBox.id != MailBoxCode.SPAM.code) && mailBox.id != MailBoxCode.TEMP.code) {
            dialogSelection.add(getString(R.string.spam_process))
        }
        if (mailBox.id == MailBoxCode.SPAM.code) {
            dialogSelection.add(getString(R.string.remove_spam))
        }
        if (dialogSelection.isEmpty()) return
        // The listener gets the same label list that the dialog shows, so a tapped index maps to
        // its label, plus the selected ids and mails to act on.
        val keywords = selectedEmails.map { it.id }
        AlertDialog.Builder(context, R.style.AlertDialogTheme)
            .setItems(
                dialogSelection.toTypedArray(),
                MailMenuClickListener(dialogSelection, this, keywords, selectedEmails)
            )
            .setCancelable(true)
            .show()
    }
}
