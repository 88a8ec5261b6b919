/*
 * Keeps a mail list screen's state: the mailbox tree, the selected box, the shown mails and the
 * search terms. Selecting a box walks the tree to set flags and the current id, and runs
 * applySearch only when the box changes; search and refreshSearch run it with new or stored terms.
 * Local edits copy the delivered list, change it and post it back, while loading, sorting and
 * server-side changes are open hooks that do nothing here.
 */
package kr.co.solvemex.office.ui.basemail

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.board.model.MailBox
import app.board.model.MailItem
import app.mail2.MailIdMatchPredicate
import app.mail2.MailIdPredicate
import app.tree.ListItem
import app.tree.TreeNode

open class BaseMailListViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Within this class it is set only by updateTreeSelection on a matching node and cleared by
     * clearSelection; it is looked up in mailBoxes, not in the tree.
     */
    internal var currentMailBoxId: String? = null
    val mailBoxes = ArrayList<MailBox>()

    val mutableMails = MutableLiveData<List<MailItem>>()
    val mails: LiveData<List<MailItem>> = mutableMails

    val mutableTreeItems = MutableLiveData<List<TreeNode<ListItem>>>()

    var searchMethod: String = ""
        private set
    var searchKeyword: String = ""
        private set

    internal fun findMailBox(mailBoxId: String) = mailBoxes.find { it.id == mailBoxId }

    internal fun currentMailBox() = currentMailBoxId?.let { findMailBox(it) }

    /** No mailbox is selected any more. */
    fun clearSelection() {
        currentMailBoxId = null
    }

    open fun clearMails() {
        mutableMails.postValue(emptyList())
    }

    fun resetSearch() {
        clearMails()
        searchKeyword = ""
        searchMethod = ""
    }

    fun removeMail(mailId: String) {
        // Works on the last delivered value, so with no list yet nothing changes, and a list
        // posted but not yet delivered is not seen.
        mutableMails.value?.let { mails ->
            val list = mails.toMutableList()
            list.removeIf(MailIdMatchPredicate(mailId))
            mutableMails.postValue(list)
        }
    }

    fun removeMails(mailIds: List<String>) {
        mutableMails.value?.let { mails ->
            val list = mails.toMutableList()
            for (mailId in mailIds) {
                list.removeIf(MailIdPredicate(mailId))
            }
            mutableMails.postValue(list)
        }
    }

    fun refreshSearch() {
        currentMailBox()?.let { mailBox ->
            applySearch(mailBox)
        }
    }

    /**
     * The base body only records the two terms.
     */
    open fun applySearch(mailBox: MailBox, searchMethod: String = this.searchMethod, searchKeyword: String = this.searchKeyword, force: Boolean = false) {
        this.searchMethod = searchMethod
        this.searchKeyword = searchKeyword
    }

    fun search(searchMethod: String, searchKeyword: String) {
        // Blanks the terms and posts an empty list first; with no current box the new terms are
        // never stored.
        resetSearch()
        currentMailBox()?.let { mailBox ->
            applySearch(mailBox, searchMethod, searchKeyword)
        }
    }

    /**
     * Moved mails keep their place in the list, under their new box id.
     */
    fun relocateMails(mailIds: List<String>, mailBoxId: String, mailBoxName: String) {
        mutableMails.value?.let { mails ->
            val newMails = mails.map {
                if (it.id in mailIds) it.copy(
                    mailBoxId = mailBoxId
                ) else it
            }
            mutableMails.postValue(newMails)
        }
    }

    /** Sets the read state of the listed mails. */
    fun updateMailFlags(mailIds: List<String>, starred: Boolean) {
        mutableMails.value?.let {
            mutableMails.postValue(it.map {
                // The starred argument is what lands in isRead.
                if (it.id in mailIds) it.copy(isRead = starred) else it
            })
        }
    }

    fun selectMailBox(selectedMailBoxId: String) {
        mutableTreeItems.value?.let { mailBoxes ->
            if (currentMailBoxId?.let { it != selectedMailBoxId } != false) {
                findMailBox(selectedMailBoxId)?.let { mailBox ->
                    applySearch(mailBox)
                }
            }

            // Runs after applySearch, so an override still sees the previous currentMailBoxId.
            updateTreeSelection(mailBoxes, selectedMailBoxId)

            // The nodes were changed in place, and posting the same list tells observers.
            mutableTreeItems.postValue(mailBoxes)
        }
    }

    /**
     * Depth-first over every node: each selectable one is flagged by id match, and with no match
     * all flags go false while currentMailBoxId stays as it was.
     */
    private fun updateTreeSelection(mailBoxes: List<TreeNode<ListItem>>, selectedMailBoxId: String) {
        for (treeNode in mailBoxes) {
            val mailBox = treeNode.content
            if (mailBox is ListItem.SelectableItem) {
                if (mailBox.id == selectedMailBoxId) {
                    currentMailBoxId = treeNode.content.id
                    mailBox.selected = true
                }
                else {
                    mailBox.selected = false
                }
            }

            if (treeNode.hasChildren()) {
                updateTreeSelection(treeNode.children, selectedMailBoxId)
            }
        }
    }

    open fun setSortOrder(sortOrder: Int) {
    }

    open fun updateMailFlag(mail: MailItem, starred: Boolean, onSuccess: (Boolean) -> Unit) {
    }

    open fun moveMailsToBox(mailIds: List<String>, mailBoxId: String, onSuccess: () -> Unit) {
    }
}
