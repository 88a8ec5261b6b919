/*
 * Holds the paged document list of one approval document box, together with the box tree and the
 * search criteria behind it. selectDocumentBox marks the chosen box in documentTree and, when the
 * box changes, calls loadDocuments. loadDocuments turns the box's SideDocumentStatusType into
 * query filters and asks one of three endpoints for 20 documents starting at currentOffset. Every
 * endpoint reports to callbackDocuments, which takes the offset from the response, replaces the
 * list for offset 0 or appends otherwise, and updates hasMore and isLoading. resetDocuments and
 * resetFilters clear that paging state before a fresh search.
 */
package kr.co.solvemex.office.ui.approval

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.repository.ApprovalRepository
import app.repository.BaseResponseWithMetaCallback
import app.repository.DocumentListCallback2
import app.repository.DocumentListCallback
import app.repository.ErrorMappingCallback
import kr.co.solvemex.office.network.model.approval.RequestDocumentNoList

import app.tree.ListItem
import app.tree.TreeNode

import app.util3.TextUtils2.normalizeQuotes

import kr.co.solvemex.office.enumeration.approval.SideDocumentStatusType
import kr.co.solvemex.office.network.model.approval.ResponseDocument
import kr.co.solvemex.office.network.model.common.BaseResponseWithMeta
import kr.co.solvemex.office.network.model.common.ResponseMetaForSolvemex

class DocumentListViewModel(val repository: ApprovalRepository) : ViewModel() {
    val documents = MutableLiveData<List<ResponseDocument>>()
    val documentsLiveData: LiveData<List<ResponseDocument>> = documents

    var searchFilter = ""
    var searchKeyword = ""

    /**
     * Both a field and a keyword are needed; either one alone does not count as a search.
     */
    fun hasSearchCriteria(): Boolean = searchFilter.isNotEmpty() && searchKeyword.isNotEmpty()
    fun resetDocuments() {
        // Going back to offset 0 makes the next response replace the list instead of appending to
        // it.
        documents.value = emptyList()
        currentOffset = 0
    }

    fun resetFilters() {
        resetDocuments()

        searchFilter = ""
        searchKeyword = ""
    }

    /** Whether a page of documents was asked for and has not come yet. */
    var isLoading = false

    private fun callbackDocuments(meta: BaseResponseWithMeta<ResponseMetaForSolvemex, List<ResponseDocument>>) {
        isLoading = false
        // The server's offset overwrites currentOffset, so the reply decides whether the page
        // replaces or extends the list.
        meta.meta?.page?.let { currentOffset = it.offset }
        meta.data?.apply documents@{
            // Each document is initialized before any observer sees it.
            forEach { it.init() }

            // Any page shorter than 20, including an empty one, ends paging.
            if (size < 20) hasMore = false

            // A first page resets hasMore from its own size, so only a full first page reports more.
            if (currentOffset == 0){
                hasMore = size >= 20
                documents.value = this
            } else {
                // A later page is dropped when no list is held yet.
                documents.value?.let {
                    it.toMutableList().apply {
                        addAll(this@documents)
                    }.let {
                        documents.value = it
                    }
                }
            }
        }
    }

    @JvmField
    val documentTree = MutableLiveData<List<TreeNode<ListItem>>>()
    var hasMore: Boolean = true
    /**
     * Sent as page[offset] in every request. callbackDocuments and resetDocuments set it.
     */
    var currentOffset = 0
    /**
     * Id of the box last marked in the tree; it stays null until updateSelection finds a match.
     */
    var selectedBoxId: String? = null

    fun loadDocuments(
        type: SideDocumentStatusType?,
        useAuthRead: Boolean, // 참조문서함 역할 사용 여부
        searchFilter: String = this.searchFilter,
        searchKeyword: String = this.searchKeyword,
    ) {
        this.searchFilter = searchFilter
        isLoading = true
        // The keyword is stored normalized, and the requests below read this stored value, not the
        // raw parameter.
        this.searchKeyword = searchKeyword.normalizeQuotes()

        // Temp and DepartmentView get no filter pair because they use their own endpoints. A null
        // type or any other type also yields no filter.
        val filterKey = when (type) {
            is SideDocumentStatusType.Other.Temp -> null
            is SideDocumentStatusType.Other.DepartmentView -> null
            is SideDocumentStatusType.Other.Favorite -> "filter[favorite_flag]"
            is SideDocumentStatusType.Progress -> "filter[list_status]"
            is SideDocumentStatusType.My -> "filter[box_status][in]"
            else -> null
        }
        val filterValue = when (type) {
            is SideDocumentStatusType.Other.Temp -> null
            is SideDocumentStatusType.Other.DepartmentView -> null
            is SideDocumentStatusType.Other.Favorite -> "Y"
            is SideDocumentStatusType.Progress -> type.toAPIRequestFilterStr()
            is SideDocumentStatusType.My -> {
                // For the All box with useAuthRead set, ",AUTH_READ" is added to the status list,
                // so a status string S becomes "S,AUTH_READ".
                type.toAPIRequestFilterStr() + if (type == SideDocumentStatusType.My.All && useAuthRead) ",AUTH_READ" else ""
            }
            else -> null
        }

        when (type) {
            is SideDocumentStatusType.Other.Temp -> {
                // A search field "title" with the keyword "plan" adds "filter[title][like]" =
                // "plan". With no field or no keyword, the request is sent without that filter.
                val searchKey = if (searchFilter.isNotEmpty()) "filter[$searchFilter][like]" else null

                repository.approvalService.fetchTempDocuments(hashMapOf(
                    "page[offset]" to "$currentOffset",
                    "page[limit]" to 20.toString()
                ).apply {
                    if (!searchKey.isNullOrEmpty() && this@DocumentListViewModel.searchKeyword.isNotEmpty()) {
                        put(searchKey, this@DocumentListViewModel.searchKeyword)
                    }
                }).enqueue(
                    BaseResponseWithMetaCallback(::callbackDocuments, repository.context)
                )
            }
            is SideDocumentStatusType.Other.DepartmentView -> {
                val searchKey = if (searchFilter.isNotEmpty()) "filter[$searchFilter][like]" else null

                repository.approvalService.fetchDepartmentDocuments(hashMapOf(
                    "page[offset]" to "$currentOffset",
                    "page[limit]" to 20.toString()
                ).apply {
                    if (!searchKey.isNullOrEmpty() && this@DocumentListViewModel.searchKeyword.isNotEmpty()) {
                        put(searchKey, this@DocumentListViewModel.searchKeyword)
                    }
                }).enqueue(
                    DocumentListCallback2(::callbackDocuments, repository.context)
                )
            }
            else -> {
                // When no filter pair could be built, for example for a null type, no request is
                // sent.
                if (filterKey != null && filterValue != null) {
                    val searchKey = if (searchFilter.isNotEmpty()) "filter[$searchFilter][like]" else null

                    repository.approvalService.fetchDocuments(hashMapOf(
                        "page[offset]" to "$currentOffset",
                        "page[limit]" to 20.toString(),
                        filterKey to filterValue
                    ).apply {
                        if (!searchKey.isNullOrEmpty() && this@DocumentListViewModel.searchKeyword.isNotEmpty()) {
                            put(searchKey, this@DocumentListViewModel.searchKeyword)
                        }
                    }).enqueue(
                        DocumentListCallback(::callbackDocuments, repository.context)
                    )
                }
            }
        }
    }

    fun selectDocumentBox(selectedDocumentBoxId: String, useAuthRead: Boolean) {
        // Nothing happens before documentTree holds a tree.
        documentTree.value?.let { documentTree ->
            if (selectedBoxId == null || selectedBoxId != selectedDocumentBoxId) {
                loadDocuments(SideDocumentStatusType.toSideDocumentStatusType(selectedDocumentBoxId), useAuthRead)
            }

            updateSelection(documentTree, selectedDocumentBoxId)

            // Setting the same list back notifies observers of the changed selected flags.
            this.documentTree.value = documentTree
        }
    }

    private fun updateSelection(tree: List<TreeNode<ListItem>>, documentBoxId: String) {
        // Walks the tree depth first and deselects every selectable item without the id. If
        // several items share the id, all of them are selected and the last one visited sets
        // selectedBoxId.
        tree.forEach {
            (it.content as? ListItem.SelectableItem)?.apply {
                if (id == documentBoxId) {
                    selectedBoxId = id
                    selected = true
                } else {
                    selected = false
                }
            }

            if (it.hasChildren()) updateSelection(it.children, documentBoxId)
        }
    }

    val statusCounts = HashMap<SideDocumentStatusType, Int>()

    /** One approver action on a document of the list, for the user's entry userNo in its line. */
    fun requestApprovalAction(
        documentId: Long,
        userNo: Long,
        action: String,
        comment: String?,
        onSuccess: () -> Unit,
        onFail: (String) -> Unit
    ) {
        // Passes every argument straight to the repository, which runs onSuccess or onFail.
        repository.requestApprovalAction(documentId, userNo, action, comment, onSuccess, onFail)
    }

    /** Deletes drafts; onDone runs when they are gone. */
    fun deleteDocuments(documentIds: List<Long>, onDone: () -> Unit) {
        // onDone goes to ErrorMappingCallback, with an empty lambda as its second handler.
        repository.approvalService.deleteTempDocuments(RequestDocumentNoList(documentIds))
            .enqueue(ErrorMappingCallback(onDone, {}, repository, repository.context))
    }
}
