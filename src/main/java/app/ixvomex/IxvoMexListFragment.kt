/*
 * Shows the mail list for the current account held by the view model, along with its side menu,
 * title and account switching. Most actions first read the account from the view model and do
 * nothing while it is null. Choices made in bottom sheets come back as fragment results keyed by
 * each sheet's simple class name; those listeners are registered in onFragmentStart. Each result
 * calls the view model and then updates the selection or shows a message. Actions on mails work on
 * the items selected in the list's MailListAdapter, and they stop early when the list has a
 * different adapter.
 */
package app.ixvomex

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.board.model.MailBox
import app.board.model.MailItem
import app.mail3.MailListAdapter
import app.tree.ListItem
import app.tree.TreeNode
import app.util3.TextUtils2.extractBracketed
import app.util3.showSnackbar
import app.util3.BottomSheetLauncher
import app.mail.select.BaseActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.ixvomex.AccountSelectSheet as FileMenuDialogListener
import app.ixvomex.UnsubscribeSheet as MoveCallback
import app.ixvomex.SelectIxvoMexMemberSheet as ShareRequestCallback
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.ui.ixvomex.IxvoMexListViewModel

class IxvoMexListFragment : HiltBaseMailListFragment<IxvoMexListViewModel>() {
    override val viewModel: IxvoMexListViewModel by viewModels()

    override fun performAction() {
        // Without a context the menu cannot be built, so the action does nothing.
        val ctx = context ?: return

        val adapter = binding!!.list.adapter as? MailListAdapter ?: return
        // With no mail selected, only a snackbar is shown and no menu opens.
        if (adapter.getSelectedCount() == 0) {
            activity?.let { it.showSnackbar(R.string.not_selected_mail_message) }
            return
        }

        val items = ArrayList<String>()
        items.add(getString(R.string.move))
        items.add(getString(R.string.set_manager))

        val account = viewModel.account.value
        // The unsubscribe entry is added only for managers or accounts that can write or delete;
        // with no account loaded it stays out and the menu has two entries.
        if (account?.isManager == true || account?.canWrite() == true || account?.canDelete() == true)
            items.add(getString(R.string.unsubscribe))

        AlertDialog.Builder(ctx, R.style.CustomAlertDialog)
            .setItems(items.toTypedArray(), MenuClickListener(items, this, adapter))
            .setCancelable(true)
            .show()
    }

    override fun setUnreadCount(pos: Int) {
        // Positions 1 to 4 each search one field for one value, for example 3 searches read for N;
        // any other position runs no search.
        when (pos) {
            1 -> viewModel.search("star", "Y")
            2 -> viewModel.search("attach", "Y")
            3 -> viewModel.search("read", "N")
            4 -> viewModel.search("read", "Y")
        }
    }

    override fun getTitleAt(pos: Int): String {
        // Maps a position to a field name, for example 2 gives to_addr; 0 and anything above 3
        // fall back to keyword.
        return when (pos) {
            1 -> "from_addr"
            2 -> "to_addr"
            3 -> "subject"
            else -> "keyword"
        }
    }

    override fun refreshList() {
        // Opens the write screen with the current account's id under accountId; nothing opens
        // while no account is loaded.
        viewModel.account.value?.let {
            val bundle = Bundle()
            bundle.putString("accountId", it.accountId)

            showFragment(IxvoMexWriteFragment().also { f ->
                f.arguments = bundle
            })
        }
    }

    override fun onItemsSelected(data: List<MailItem>, mailId: String) {
        val bundle = Bundle()
        // If no mail in the list has mailId, the method returns before opening the read screen;
        // the account is passed as it stands, even when null.
        bundle.putParcelable("mail", data.firstOrNull { it.id == mailId } ?: return)
        bundle.putParcelable("ixvoMexAccount", viewModel.account.value)
        showFragment(MailReadFragment().also { it.arguments = bundle })
    }

    fun loadMailCount() {
        viewModel.account.value?.let { viewModel.loadMailCount(it.accountId) }
    }

    override fun updateSideMenu(
        mailBoxes: List<MailBox>,
        folders: List<TreeNode<ListItem>>
    ) {
        // A title icon is set only when some custom folder is marked new; otherwise the icon is
        // cleared.
        if (mailBoxes.any { it.isCustomFolder() && it.isNew })
            resources.getDrawable(R.drawable.ic_event_note_white_24dp, null).let {
                // The drawable gets its intrinsic size as bounds, since a drawable without bounds
                // is drawn at zero size.
                it.setBounds(0, 0, it.intrinsicWidth, it.intrinsicHeight)
                setTitleIcon(it)
            }
        else
            setTitleIcon(null)

        updateSideMenuNodes(folders)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setLogoImage(0, R.drawable.ic_mail_white_24dp, R.color.textColorPrimary)

        viewModel.loadAccounts()
    }

    override fun showEmptyState() {
        viewModel.account.value?.let {
            // The floating button shows only for managers or accounts that can write; with no
            // account loaded its visibility is left unchanged.
            binding!!.floatingButton.visibility =
                if (it.isManager || it.canWrite()) View.VISIBLE else View.GONE
        }
    }

    override fun initObservers() {
        super.initObservers()

        setNavigationClickListener {
            viewModel.accounts.value?.let {
                // With more than one account the navigation button opens the account picker; with
                // one account, none, or no list yet, it closes the activity.
                if (it.size > 1)
                    IxvoMexAccountDialog(currentAccountId = viewModel.account.value?.accountId).let {
                        showFragment(it)
                    }
                else
                    activity?.finish()
            } ?: activity?.finish()
        }
    }

    override fun initViews() {
        super.initViews()
        viewModel.account.observe(viewLifecycleOwner, androidx.lifecycle.Observer {
            (activity as? BaseActivity<*>)?.setTitle(it.name)
            setTitleText(it.name)
        })
        // The account's rights set the delete and write buttons, and its labels and mails load.
        viewModel.account.observe(viewLifecycleOwner, app.approval.ObserverCallback(this, 9))
    }

    override fun onFragmentStart() {
        super.onFragmentStart()

        // The key is the simple class name of the imported sheet class, so this listener receives
        // results from AccountSelectSheet.
        setFragmentResultListener(FileMenuDialogListener::class.java.simpleName) { _, bundle ->
            val accountId = bundle.getString("accountId", "")
            // An empty or missing accountId is ignored; otherwise the choice is saved to prefs
            // before the view model switches account.
            if (accountId.isNotEmpty()) {
                OfficeApp.prefs.saveAccountId(accountId)
                viewModel.setAccountId(accountId)
            }
        }

        setFragmentResultListener(MoveCallback::class.java.simpleName) { _, bundle ->
            val ok = bundle.getBoolean("ok", false)
            if (ok) {
                val adapter = binding!!.list.adapter as? MailListAdapter
                adapter?.let {
                    // addresses of the selected mails, without duplicates
                    val addresses = adapter.selectedItems
                        .map { it.fromAddress.extractBracketed() }
                        .toSet()
                        .toList()
                    // Mails are deleted only after the unsubscribe rules succeed; on failure no
                    // mail is deleted and a snackbar is shown.
                    viewModel.unsubscribeRules(addresses) {
                        if (it)
                            viewModel.deleteMails(adapter.getEmails(), MailDeleteCallback(this))
                        else
                            activity?.let { activity -> activity.showSnackbar(R.string.failed) }
                    }
                }
            }
        }

        setFragmentResultListener(ShareRequestCallback::class.java.simpleName) { _, bundle ->
            bundle.getString("selectUserList")?.let { selectUserNoStr ->
                val adapter = binding!!.list.adapter as? MailListAdapter
                adapter?.let {
                    // Workers are removed first, and the new ones are added only inside that
                    // callback, so adding never starts before removal has reported back.
                    viewModel.removeMailWorkers(adapter.selectedItems) {
                        viewModel.addMailWorkers(
                            adapter.selectedItems,
                            selectUserNoStr
                        )
                        {
                            // Selection mode ends only after both the remove and the add calls
                            // have reported back.
                            closeSelectionMode()
                            activity?.let { activity -> activity.showSnackbar(R.string.share_mail) }
                        }
                    }
                }
            }
        }
    }

    override fun updateMailList() {
        viewModel.refreshSearch()
    }

    /** A sheet opens as a dialog, any other screen as the next screen of the activity. */
    fun showFragment(fragment: Fragment) {
        if (fragment is DialogFragment) activity?.let { BottomSheetLauncher.show(it, fragment) }
        else showFragmentWithTag(fragment)
    }

    /** The account picker, with the current account chosen. */
    @Suppress("FunctionName")
    fun IxvoMexAccountDialog(currentAccountId: String?) = FileMenuDialogListener().apply {
        arguments = Bundle().apply {
            putString("accountId", currentAccountId)
            // putParcelableArrayList takes an ArrayList, so the accounts are copied into one; a
            // missing account list gives an empty one.
            putParcelableArrayList("accountList", ArrayList(viewModel.accounts.value.orEmpty()))
        }
    }

    companion object {
        /** Paging of a label starts at this page. */
        const val INITIAL_PAGE = 1
    }
}
