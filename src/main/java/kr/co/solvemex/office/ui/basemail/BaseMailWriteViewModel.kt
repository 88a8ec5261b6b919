package kr.co.solvemex.office.ui.basemail

import android.content.Context
import api.office.AddressApi
import app.util.CallUtil
import app.mail.select.AttachmentListViewModel
import app.repository.ContactRepository
import app.repository.OrganizationTreeLoader
import app.tree.TreeItem
import app.tree.TreeNode
import kr.co.solvemex.office.db.model.Contact
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.mail.ResponseAddress
import office.types.SharingLevel
import outbox.OutgoingMailRepository

open class BaseMailWriteViewModel(
    internal val context: Context,
    internal val contactRepository: OrganizationTreeLoader,
    internal val networkClient: OutgoingMailRepository,
    val repository: ContactRepository
) : AttachmentListViewModel() {

    internal var addresses: List<ResponseAddress>? = null
    internal var organizationTree: Array<TreeNode<TreeItem>>? = null

    internal var isOrganizationLoaded = false

    internal var treeCache: Array<TreeNode<TreeItem>>? = null

    internal var contacts: List<Contact>? = null

    /**
     * Always fetches the address list and keeps only NORMAL sharing entries. The tree is built
     * once and reused after that, even if later fetches return other addresses. A failed or empty
     * response gives an empty id list.
     */
    suspend fun getOrganizationTreeData(onProgress: (progress: Int) -> Unit): Array<TreeNode<TreeItem>>? {
        // Asks for up to 30000 entries in a single call.
        val response = CallUtil.execute(networkClient.api.listAddresses(30000))
        val addresses = response?.data.orEmpty().filter { it.type == SharingLevel.NORMAL }
        this.addresses = addresses
        if (organizationTree == null) {
            val loader = contactRepository
            val ids = addresses.map { it.no }
            organizationTree = loader.loadOrganizationTree(addressNos = ids, onProgress = onProgress)
        }
        return organizationTree
    }

    /**
     * The contacts with an email as a tree for the tag picker: a branch per contact tag with its
     * contacts as leaves. The contacts are kept in [contacts], where the picked ids are looked up.
     */
    suspend fun loadContactTree(): Array<TreeNode<TreeItem>> {
        treeCache?.let { return it }
        val picked = mutableListOf<Contact>()
        val tree = repository.getContactTags().mapIndexed { order, tag ->
            TreeNode<TreeItem>(TreeItem.DepartmentTreeItem(tag.id, "", tag.name.orEmpty(), order)).apply {
                expanded = false
                repository.getContactsInTag(tag.id).filter { !it.email.isNullOrEmpty() }.forEachIndexed { index, contact ->
                    picked.add(contact)
                    addChild(TreeNode(TreeItem.EmployeeTreeItem(contact.id, tag.id, contact.name, contact.email, index)))
                }
            }
        }.toTypedArray()
        contacts = picked
        treeCache = tree
        return tree
    }

    open fun searchAddresses(keyword: String, callback: (query: String, result: List<Any>) -> Unit) {
    }

    /** The same search, answering with the suggestions first and the keyword they are for. */
    fun searchAutoCompleteAddress(keyword: String, callback: (result: List<Any>, query: String) -> Unit) {
        searchAddresses(keyword) { query, result -> callback(result, query) }
    }
}
