/*
 * Holds the contact screen's state: the selected menu or tag id, the search keyword, paging
 * counters for the trash list, the loaded contacts, the tag list and the side-menu tree. refresh
 * stores a new filter or keyword, then either pages trashed contacts from the server through
 * loadContacts or calls loadContactList in viewModelScope. getContactTagList reads tags on the IO
 * dispatcher, builds the menu tree and posts it on Main, and falls back to the private menu when
 * the selected tag id no longer exists. selectTag marks one menu entry in that tree and then calls
 * refresh. The remaining methods pass delete, count and rename requests to the repository or its
 * server service, with callbacks.
 */
package kr.co.solvemex.office.ui.contact

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.contact.ui.loadContactList
import app.repository.ContactListCallback
import app.repository.ContactPairCallback
import app.repository.ContactTagDeleteCoroutine
import app.repository.ContactRepository
import app.support.NonNullLiveData
import app.tree.ListItem
import app.tree.TreeNode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.db.model.Contact
import kr.co.solvemex.office.db.model.ContactTag
import kr.co.solvemex.office.network.model.common.BaseRequest
import kr.co.solvemex.office.network.model.common.BaseResponseWithMetaAndInclude
import kr.co.solvemex.office.network.model.common.JSONApiRequestAttribute
import kr.co.solvemex.office.network.model.common.JSONApiResponseAllData
import kr.co.solvemex.office.network.model.common.JSONApiResponseAttribute
import kr.co.solvemex.office.network.model.common.ResponseMeta
import kr.co.solvemex.office.network.model.contact.ResponseContactInclude
import kr.co.solvemex.office.network.model.contact.ResponseContactRelationship
import kr.co.solvemex.office.network.model.contact.RequestUpdateTagName
import kr.co.solvemex.office.network.model.contact.ResponseContact
import office.types.ShareType
import java.util.HashMap

class ContactListViewModel(
    val repository: ContactRepository
) : ViewModel() {
    /**
     * Written only with postValue from the loadContacts completion, because the network callback
     * may run off the main thread.
     */
    val contactsData = MutableLiveData<List<Contact>>()
    val contacts : LiveData<List<Contact>> get() = contactsData

    /**
     * Starts on the private menu; markSelected and refresh overwrite it with the chosen menu or
     * tag id.
     */
    val filterTypeData = NonNullLiveData(ShareType.Private.name.lowercase())

    // filter type: a menu id such as "private", "shared" or "trash", or a ContactTag id
    val filterType : NonNullLiveData<String> = filterTypeData

    /**
     * An empty keyword means loadContacts sends no filter[keyword] entry.
     */
    val keywordData = NonNullLiveData("")

    val keyword : NonNullLiveData<String> = keywordData

    /**
     * Replaced by each getContactTagList run; getContactTag returns null for an id that is not in
     * this list.
     */
    var contactTags = listOf<ContactTag>()

    /**
     * Assigned on Main by getContactTagList; selectTag changes the same node objects in place and
     * posts the list again.
     */
    val sectionsData = MutableLiveData<List<TreeNode<ListItem>>>()

    fun getContactTag(tagId: String) = contactTags.firstOrNull { tag -> tag.id == tagId }

    fun refresh(
        filterType: String? = null,
        keyword: String? = null
    ) {
        // A null argument keeps the current value, so refresh() with no arguments reloads the
        // current menu.
        if (filterType != null) {
            filterTypeData.value = filterType
        }
        if(keyword != null) {
            keywordData.value = keyword
        }
        // Only the trash menu goes through server paging; every other id resets the page to 1 and
        // reloads.
        when (filterTypeData.value) {
            "trash" ->{
                resetPaging()
                loadContacts()
            }
            else -> {
                // Star, private, shared, untagged and tag menus read the synced local contacts;
                // a search looks through all of them.
                pageNumberData.value = 1
                viewModelScope.launch { loadContactList(this@ContactListViewModel, keywordData.value) }
            }
        }
    }

    /**
     * The 1-based page sent as page[number]; resetPaging puts it back to 1.
     */
    val pageNumberData = NonNullLiveData(1)

    /**
     * lastPageData and totalCountData come from the response meta.page and stay unchanged when the
     * response has no page block.
     */
    val lastPageData = NonNullLiveData(0)
    val totalCountData = NonNullLiveData(0)

    fun getContactTagList(activity: Activity?, onComplete: () -> Unit) {
        // The tag query and tree building run on IO; only the final sectionsData assignment is
        // moved to Main.
        viewModelScope.launch(Dispatchers.IO) {
            val tags = repository.getContactTags()
            contactTags = tags
            // Building the tree needs activity for its strings, so with a null activity the tags
            // are stored but no menu is posted.
            activity?.let {
                // Each share section starts with a "total" entry whose id is the share type name,
                // for example "private".
                val privateChildren: MutableList<TreeNode<ListItem>> = arrayListOf(
                    TreeNode(
                        ListItem.SelectableItem.MailMenuItem(
                            ShareType.Private.name.lowercase(),
                            activity.getString(R.string.total),
                            icon = R.drawable.nf_tree_folder
                        )
                    )
                )
                val sharedChildren: MutableList<TreeNode<ListItem>> = arrayListOf(
                    TreeNode(
                        ListItem.SelectableItem.MailMenuItem(
                            ShareType.Shared.name.lowercase(),
                            activity.getString(R.string.total),
                            icon = R.drawable.nf_tree_folder
                        )
                    )
                )
                // A tag goes under the private or shared section by its label; a tag with any
                // other label is kept in contactTags but gets no menu entry.
                tags.forEach { tag ->
                    val itemData = ListItem.SelectableItem.MailMenuItem(
                        id = tag.id,
                        title = tag.name ?: "",
                        icon = R.drawable.nf_contact_folder_closed,
                        selectedIcon = R.drawable.nf_contact_folder_open,
                        editing = tag.canDelete() || tag.canEdit(),
                        folderColor = R.color.yellow_hours
                    )
                    when (tag.label) {
                        ShareType.Private.name.lowercase() -> privateChildren
                        ShareType.Shared.name.lowercase() -> sharedChildren
                        else -> null
                    }?.add(TreeNode(itemData))
                }
                // Menu order: star, divider, private header, shared header, divider, trash.
                val sections = mutableListOf<TreeNode<ListItem>>()

                val favoritesHeader: TreeNode<ListItem> = TreeNode(
                    ListItem.SelectableItem.MailMenuItem(
                        "star",
                        activity.getString(R.string.star_contact),
                        icon = R.drawable.nf_star
                    )
                )
                sections.add(favoritesHeader)
                sections.add(TreeNode(ListItem.DividerItem))

                val privateHeader: TreeNode<ListItem> = TreeNode(
                    ListItem.TitleHeader(
                        activity.getString(R.string.private_contact)
                    )
                )
                // Whether a header starts expanded comes from preferences and defaults to true.
                privateHeader.expanded =
                    OfficeApp.prefs.prefs.getBoolean(OfficeApp.prefs.expandContactPrivateKey, true)

                privateHeader.addChildren(privateChildren)
                sections.add(privateHeader)

                val sharedHeader: TreeNode<ListItem> = TreeNode(
                    ListItem.TitleHeader(
                        activity.getString(R.string.shared_contact)
                    )
                )
                sharedHeader.expanded =
                    OfficeApp.prefs.prefs.getBoolean(OfficeApp.prefs.expandContactShareKey, true)

                sharedHeader.addChildren(sharedChildren)
                sections.add(sharedHeader)

                sections.add(TreeNode(ListItem.DividerItem))

                val trashMenu: TreeNode<ListItem> = TreeNode(
                    ListItem.SelectableItem.MailMenuItem(
                        "trash",
                        activity.getString(R.string.trash),
                        icon = R.drawable.nf_trash
                    )
                )
                sections.add(trashMenu)
                // Copies the list before handing it to the Main coroutine.
                val menuList = sections.toList()
                viewModelScope.launch(Dispatchers.Main) {
                    sectionsData.value = menuList
                }
            }

            // toInt throws for menu ids such as "private" or "trash", so only a numeric tag id is
            // checked; for example, filter "42" with no tag id "42" switches to the private menu.
            // The exception is swallowed.
            try {
                filterType.value.toInt()
                val tagFound = tags.any { tag -> tag.id == filterType.value }
                if(!tagFound) {
                    activity?.runOnUiThread {
                        selectTag(ShareType.Private.name.lowercase())
                    }
                }
            } catch (e: Exception) {
                e.message
            }
            // Runs on the IO thread, possibly before the Main coroutine has set sectionsData and
            // before selectTag has run.
            onComplete()
        }
    }

    /**
     * lastPageData is 1 until a response reports the real last page.
     */
    fun resetPaging() {
        pageNumberData.value = 1
        lastPageData.value = 1
        totalCountData.value = 0
    }

    /**
     * Requests one page of 20 contacts with label trash and kind A, sorted by name and company.
     * The completion turns each data entry into a Contact and posts contacts, last page and total
     * together, only when the response carries meta.page.
     */
    fun loadContacts() {
        val pg = pageNumberData.value!!
        val keyword = this.keywordData.value!!
        val completion = fun(response: BaseResponseWithMetaAndInclude<ResponseMeta, List<JSONApiResponseAllData<ResponseContact, ResponseContactRelationship>>, List<JSONApiResponseAttribute<ResponseContactInclude>>>) {
            val items =
                response.data?.map { expandable ->
                    Contact(
                        expandable.id,
                        expandable.type,
                        expandable.attribute
                    )
                }
                    ?: listOf()
            response.meta?.page?.let { page ->
                lastPageData.postValue(page.lastPage)
                totalCountData.postValue(page.total)
                contactsData.postValue(items)
            }
        }
        val query = HashMap<String, Any>()
        query["page[size]"] = 20
        query["page[number]"] = pg
        query["include"] = "emails,tags,phones,addresses"
        query["sort"] = "name,company"
        query["filter[label]"] = "trash"
        query["filter[kind]"] = "A"
        // The keyword filter is added only for a non-empty keyword.
        if (keyword.isNotEmpty()) {
            query["filter[keyword]"] = keyword
        }
        val contactList = repository.contactServerService.getContacts(query)
        val ctx = repository.context

        // The request is asynchronous; ContactListCallback receives the completion and the
        // repository context.
        contactList.enqueue(ContactListCallback(completion, ctx))
    }

    /**
     * Does nothing before getContactTagList has posted a menu tree; otherwise it marks the entry,
     * posts the tree again and reloads with selectedTagId as the filter.
     */
    fun selectTag(selectedTagId: String) {
        sectionsData.value?.let { menuList ->
            markSelected(menuList, selectedTagId)
            sectionsData.postValue(menuList)
            refresh(selectedTagId)
        }
    }

    /**
     * Walks the tree depth first. Every selectable item is set selected or not by id, so an
     * unknown id leaves nothing selected. Headers and dividers are skipped, but their children are
     * still visited.
     */
    fun markSelected(menuList: List<TreeNode<ListItem>>, selectedId: String) {
        menuList.forEach { item ->
            when (val menuItem = item.content) {
                is ListItem.SelectableItem -> {
                    if (menuItem.id == selectedId) {
                        filterTypeData.value = menuItem.id
                        menuItem.selected = true
                    } else {
                        menuItem.selected = false
                    }
                }
                else -> {}
            }
            if (item.hasChildren()) {
                item.children?.let {
                    markSelected(it, selectedId)
                }
            }
        }
    }

    /** 휴지통으로 이동 */
    fun deleteContacts(contactIds: List<String>, callback: () -> Unit) = repository.deleteContacts(contactIds, callback)

    /** 휴지통에서 완전히 삭제 */
    fun deleteContact(contactId: String, callback: (String) -> Unit) = repository.deleteContact(contactId, callback)

    /** 휴지통에서 완전히 삭제할 수 있는 연락처 수 */
    @Suppress("UNCHECKED_CAST")
    fun getDeletedContactCount(callback: (Int) -> Unit) {
        (repository.contactServerService.getTrashDeletableCount() as retrofit2.Call<Any?>)
            .enqueue(app.repository.DeletableCountCallback(callback, repository.context))
    }

    /** 휴지통 비우기 */
    fun deleteTrash(callback: () -> Unit) {
        // The empty-trash request is enqueued with VoidCallback5, which receives the callback and
        // repository context.
        repository.contactServerService.emptyTrash().enqueue(app.repository.VoidCallback5(callback, repository.context))
    }

    /** 태그와 태그의 연락처 삭제 */
    fun deleteContactTag(tagId: String, callback: (String) -> Unit) {
        // ContactTagDeleteCoroutine runs on IO and is cancelled with viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            // The launch inside the IO coroutine moves the callback onto Main, and the callback
            // gets the deleted tag id.
            ContactTagDeleteCoroutine(repository, tagId) { launch(Dispatchers.Main) { callback(tagId) } }()
        }
    }

    /** 태그만 삭제 */
    fun deleteTag(tagId: String, callback: (String) -> Unit) = repository.deleteTag(tagId, callback)

    /**
     * Sends a JSON:API body of type "tags" with the tag id and new name; ContactPairCallback
     * receives the callback, tagId, name and repository.
     */
    fun renameContactTag(tagId: String, name: String, callback: (String, String) -> Unit) {
        repository.contactServerService.updateTagName(tagId, BaseRequest(JSONApiRequestAttribute("tags", tagId, RequestUpdateTagName(name))))
            .enqueue(ContactPairCallback(callback, tagId, name, repository, repository.context))
    }
}
