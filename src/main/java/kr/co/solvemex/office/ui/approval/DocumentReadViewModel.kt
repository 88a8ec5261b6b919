/*
 * Backs the approval document read screen. loadDocument fetches one document, publishes it, and
 * then starts separate requests for the approval settings, line, comments, history, related
 * documents and attachments; each result lands in a field and is published through LiveData in
 * whatever order the requests finish. Each collapsible section (related, origin, viewable
 * departments, attachments) keeps its whole list in a backing field and is published by an update
 * method that shows at most two entries until the section's expanded flag is true. After changing
 * such a flag, call the matching update method. Most actions take the document id from
 * mutableDocument and do nothing until a document has loaded, and successful changes reload the
 * list they touched.
 */
package kr.co.solvemex.office.ui.approval

import android.app.Activity
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.approval.EmptyApprovalGroupFilter
import app.approval2.ApprovalAction
import app.board.model.Attachment
import app.mail.select.AttachmentListViewModel
import app.approval.ApprovalActionsBuilder
import app.board.model.FileInfo
import app.network.ProgressRequestBody
import app.repository.ApprovalRepository
import app.repository.ErrorMappingCallback
import kr.co.solvemex.office.network.model.approval.RequestAddAttachment
import kr.co.solvemex.office.network.model.approval.RequestAddViewableDepartment
import kr.co.solvemex.office.network.model.approval.RequestDocumentComment
import app.repository.CommentHistoryCallback
import app.repository.ListResponseCallback
import app.repository.OrganizationTreeLoader
import app.repository.ProfileImageRepository
import app.repository.RelatedDocumentCallback
import app.repository.ViewableDepartmentCallback
import app.support.NonNullLiveData
import app.tree.TreeItem
import app.tree.TreeNode
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineGroup
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser
import kr.co.solvemex.office.network.model.approval.ResponseApprovalConfig
import kr.co.solvemex.office.network.model.approval.ResponseApprovalLine
import kr.co.solvemex.office.network.model.approval.ResponseDocument
import kr.co.solvemex.office.network.model.approval.ResponseDocumentCommentOrHistory
import kr.co.solvemex.office.network.model.approval.ResponseDocumentViewableDepartment
import kr.co.solvemex.office.network.model.approval.ResponseRelatedDocument
import kr.co.solvemex.office.network.model.hr.ResponseEmployer
import kr.co.solvemex.office.network.model.hr.ResponseMember
import kr.co.solvemex.office.network.model.hr.ResponseOrganization
import office.types.ViewType
import kotlin.math.min

/**
 * View model for one document being read; context, repository, tree loader and profile repository
 * come in through the constructor, and the attachment list behaviour comes from
 * AttachmentListViewModel.
 */
class DocumentReadViewModel(
    val context: Context,
    @JvmField
    val repository: ApprovalRepository,
    val dataLoader: OrganizationTreeLoader,
    val sessionHelper: ProfileImageRepository
) : AttachmentListViewModel() {
    /**
     * Set in loadDocument together with approvalConfigData, so callers that only read the field
     * see the same settings.
     */
    @JvmField
    var approvalConfig: ResponseApprovalConfig? = null
    /**
     * filterApprovalUsers and trimApprovalLines both return early while this is null.
     */
    var approvalLine: ResponseApprovalLine? = null

    /** The approval settings once read: the screen shows the viewable departments by them. */
    val approvalConfigData = MutableLiveData<ResponseApprovalConfig>()

    @JvmField
    val mutableDocument = MutableLiveData<ResponseDocument>()
    @JvmField
    val document: LiveData<ResponseDocument> = mutableDocument
    /**
     * The approval line groups as trimApprovalLines leaves them, with groups that have no users
     * left removed.
     */
    val mutableApprovalLineGroups = MutableLiveData<List<ReqResApprovalLineGroup>>()
    /**
     * The untrimmed total that trimApprovalLines counts over all groups, so it can exceed the
     * three entries shown.
     */
    val approvalCount = NonNullLiveData(0)
    @JvmField
    val expandedFlag = NonNullLiveData(false)

    val mutableRelatedDocuments = MutableLiveData<List<ResponseRelatedDocument>>()
    val relatedDocumentsData: LiveData<List<ResponseRelatedDocument>> = mutableRelatedDocuments
    val relatedExpanded = NonNullLiveData(false)
    val relatedExpandedData: NonNullLiveData<Boolean> = relatedExpanded
    @JvmField
    var relatedDocuments: MutableList<ResponseRelatedDocument>? = null

    val mutableOriginDocuments = MutableLiveData<List<ResponseRelatedDocument>>()
    val originDocumentsData: LiveData<List<ResponseRelatedDocument>> = mutableOriginDocuments
    val originExpanded = NonNullLiveData(false)
    val originExpandedData: NonNullLiveData<Boolean> = originExpanded
    /**
     * Entries of the same related-documents response whose isOrigin is true, shown in their own
     * section with their own flag.
     */
    var originDocuments: List<ResponseRelatedDocument>? = null

    val mutableViewableDepartments = MutableLiveData<List<ResponseDocumentViewableDepartment>>()
    val viewableDepartmentsData: LiveData<List<ResponseDocumentViewableDepartment>> = mutableViewableDepartments
    val viewableExpanded = NonNullLiveData(false)
    val viewableExpandedData: NonNullLiveData<Boolean> = viewableExpanded
    /**
     * Whole list of viewable departments, replaced on every load and trimmed only in
     * mutableViewableDepartments.
     */
    var viewableDepartments: MutableList<ResponseDocumentViewableDepartment>? = null


    val mutableAlbumItems = MutableLiveData<List<Attachment>>()
    val albumItemsData: LiveData<List<Attachment>> = mutableAlbumItems
    val albumExpanded = NonNullLiveData(false)
    val albumExpandedData: NonNullLiveData<Boolean> = albumExpanded
    /**
     * In ALBUM mode updateAlbumItems shows every attachment whatever albumExpanded says.
     */
    val viewMode2 = NonNullLiveData(ViewType.LIST)

    /**
     * The base class's viewMode is this same instance, so a mode change made through either name
     * is seen by updateAlbumItems.
     */
    override val viewMode: NonNullLiveData<ViewType> = viewMode2
    /**
     * Whole attachment list; it is an empty list when the document has no attached files, and
     * deleteAttachment removes entries from it in place.
     */
    var albumItems: MutableList<Attachment>? = null

    val mutableComments = MutableLiveData<List<ResponseDocumentCommentOrHistory>>()
    val comments: LiveData<List<ResponseDocumentCommentOrHistory>> = mutableComments
    val mutableHistory = MutableLiveData<List<ResponseDocumentCommentOrHistory>>()
    val history: LiveData<List<ResponseDocumentCommentOrHistory>> = mutableHistory

    /**
     * performAction falls back to this user's id when it is given no explicit id.
     */
    val mutableApprovalUser = MutableLiveData<ReqResApprovalLineUser>()
    val approvalUser: LiveData<ReqResApprovalLineUser> = mutableApprovalUser
    @JvmField

    val mutableActions = MutableLiveData<List<ApprovalAction>>()
    val availableActions: LiveData<List<ApprovalAction>> = mutableActions
    val mutableNames = MutableLiveData<List<String>>()
    val names: LiveData<List<String>> = mutableNames

    /**
     * loadOrganizations returns this value instead of loading again whenever it holds at least one
     * node.
     */
    @JvmField

    val orgTreeData: LiveData<Array<TreeNode<TreeItem>>> = MutableLiveData()
    /**
     * The three lists are filled by loadOrganizations' onCompleted with addAll, so each load
     * appends to what an earlier one added.
     */
    val organizations: ArrayList<ResponseOrganization> = ArrayList()
    val employers: ArrayList<ResponseEmployer> = ArrayList()
    val members: ArrayList<ResponseMember> = ArrayList()

    /**
     * A null id does nothing. On success the backing list is replaced wholesale and republished
     * through updateViewableDepartments.
     */
    fun loadViewableDepartments(id: Long?) {
        id ?: return
        repository.approvalService.getViewableDepartments(id)
                .enqueue(ViewableDepartmentCallback({ body -> viewableDepartments = body.toMutableList(); updateViewableDepartments() }, repository.context))
    }

    /**
     * While collapsed, only the first two entries are published. For example, five departments
     * give indices 0 and 1, one department gives min(1, 2) = 1 entry, and an empty list gives an
     * empty slice.
     */
    fun updateViewableDepartments() {
        val userList = viewableDepartments ?: return
        mutableViewableDepartments.value =
                if (!viewableExpanded.value) userList.slice(0 until min(userList.size, 2)) else userList.toList()
    }

    fun openAttachment(activity: Activity, id: String, name: String) {
        val docId = mutableDocument.value?.id ?: return
        repository.downloadFile(activity, docId, name, id)
    }

    fun downloadFile(context: Context, fileName: String, fileId: String) {
        val docId = mutableDocument.value?.id ?: return
        repository.openAttachment(context, docId, fileName, fileId)
    }

    /** All attachments of the document in one zip, [filter] picking which ones (such as "NORMAL"). */
    fun downloadZip(context: Context, fileName: String, filter: String) {
        val id = mutableDocument.value?.id ?: return
        repository.downloadFile(context, id, filter, fileName)
    }

    /**
     * One response feeds two sections: it is split by isOrigin into relatedDocuments and
     * originDocuments, and each is published trimmed according to its own expanded flag.
     */
    fun loadRelatedDocuments(id: Long?) {
        id ?: return
        repository.approvalService.getRelatedDocuments(id)
                .enqueue(RelatedDocumentCallback({ body ->
                    relatedDocuments = body.filter { !it.isOrigin }.toMutableList(); updateRelatedDocuments()
                    originDocuments = body.filter { it.isOrigin }.toMutableList(); updateOriginDocuments()
                }, repository.context))
    }

    /**
     * Album mode or an expanded section publishes everything. List mode while collapsed publishes
     * the first two, so four attachments in LIST mode give two.
     */
    fun updateAlbumItems() {
        val sourceList: List<Attachment> = albumItems ?: return
        mutableAlbumItems.value =
                if (viewMode2.value != ViewType.ALBUM && !albumExpanded.value) sourceList.slice(0 until min(sourceList.size, 2)) else sourceList.toList()
    }

    /**
     * Same two-entry trimming as the other sections, driven by originExpanded.
     */
    fun updateOriginDocuments() {
        val userList = originDocuments ?: return
        mutableOriginDocuments.value =
                if (originExpanded.value) {
                    userList.toList()
                } else {
                    userList.slice(0 until min(userList.size, 2))
                }
    }

    /**
     * Driven by relatedExpanded; for example, three related documents while collapsed show the
     * first two.
     */
    fun updateRelatedDocuments() {
        val userList = relatedDocuments ?: return
        mutableRelatedDocuments.value = if (relatedExpanded.value) userList.toList() else userList.slice(0 until min(userList.size, 2))
    }

    /**
     * Walks every group in order and collects the users whose actions list contains action; users
     * with null actions are skipped. It returns null when the line or its group list is missing,
     * and an empty list when nobody matches.
     */
    fun filterApprovalUsers(action: ApprovalAction): ArrayList<ReqResApprovalLineUser>? {
        val groups = approvalLine?.approvalLineGroup ?: return null
        return ArrayList<ReqResApprovalLineUser>().also { items ->
            for (it in groups) {
                ArrayList<ReqResApprovalLineUser>().apply {
                    for (userData in it.approvalUsers) {
                        userData.actions?.let { acts ->
                            if (acts.contains(action)) add(userData)
                        }
                    }

                    // POST_APPROVAL 인 경우 그룹의 결재 유형을 각 사용자에게 적용
                    if (action == ApprovalAction.POST_APPROVAL)
                        // For post approval, each picked user takes the group's approvalType. This
                        // writes into the user objects held by approvalLine, so the change stays
                        // on those objects after this call.
                        for (userData in this)
                            userData.approvalType = it.approvalType

                    items.addAll(this)
                }
            }
        }
    }

    /**
     * When orgTreeData holds no nodes, the tree is loaded through dataLoader with onProgress
     * passed straight through, and the loader's result, possibly null, is returned; otherwise the
     * held nodes are returned.
     */
    suspend fun loadOrganizations(onProgress: (Int) -> Unit): Array<TreeNode<TreeItem>>? {

        val treeNodes = orgTreeData.value

        return if (treeNodes.isNullOrEmpty()) dataLoader
                .loadOrganizationTree(
                        onCompleted = { organizations, _, members, employers ->
                            this.organizations.addAll(organizations)
                            this.employers.addAll(employers)
                            this.members.addAll(members)
                        },
                        onProgress = onProgress
                )
        else orgTreeData.value!!
    }

    /** The approval line box opened or closed: the line is trimmed again for the new state. */
    fun onExpandStateChanged() = trimApprovalLines(expandedFlag.value)

    /** Reads the open document again. */
    fun reload() {
        // Without a loaded document there is nothing to reload; errors of the new load are ignored
        // by the empty handler.
        val id = mutableDocument.value?.id ?: return
        loadDocument(id) {}
    }




    // 결재선을 최대 3명까지만 보이도록 줄인다 (bool 이 true 면 모두 유지)
    fun trimApprovalLines(bool: Boolean) {


        // Works on a copy of the group list, so removing empty groups below does not remove them
        // from approvalLine's own list.
        val list = approvalLine?.refinedApprovalLineGroups?.toMutableList() ?: return
        var sum = 0

        list.iterator().apply {
            while (hasNext()) {
                val element = next()

                // A group without an approval type counts its users one by one, with minCount 1.
                val minCount: Int = element.approvalType?.minCount ?: 1
                // Counts the group's entries from its users and minCount. For example, five users
                // with minCount 2 give 5 / 2 + 5 % 2 = 2 + 1 = 3, and five users with minCount 1
                // give 5.
                val approvalCount = element.approvalUsers.size / minCount + element.approvalUsers.size % minCount

                // Once earlier groups have reached three, later groups lose all users unless bool
                // is true. A group that crosses three keeps (3 - sum) * minCount users: with sum 2
                // and four users at minCount 1, the count is 4, 2 + 4 > 3, and one user is kept.
                when {
                    sum >= 3 -> if (!bool)
                        element.approvalUsers.clear()
                    (sum + approvalCount) > 3 -> if (!bool)
                        element.approvalUsers = element.approvalUsers.subList(0, (3 - sum) * minCount)
                }

                // sum always grows by the group's full count, trimmed or not, so the total
                // published below covers the hidden users too.
                sum += approvalCount
            }
        }

        // 항목이 없는 그룹 정리
        list.removeIf(EmptyApprovalGroupFilter.INSTANCE)

        // For example, a line of six single approvers shows three users while approvalCount is 6.
        approvalCount.value = sum
        mutableApprovalLineGroups.value = list
    }


    /**
     * The target user is id when given, otherwise the current approval user; with neither, or with
     * no document, the call returns without a request and neither callback runs.
     */
    fun performAction(action: String, id: Long? = null, extra: String? = null,
                      onSuccess: () -> Unit, onFail: (String?) -> Unit) {
        val docId = mutableDocument.value?.id ?: return
        val userId = id ?: mutableApprovalUser.value?.id ?: return
        repository.requestApprovalAction(docId, userId, action, extra, onSuccess, onFail)
    }

    fun loadComments(id: Long?) {
        // A null id falls back to the loaded document's id.
        val docId = id ?: mutableDocument.value?.id ?: return
        repository.approvalService.getComments(docId)
                .enqueue(ListResponseCallback({ body ->
                    mutableComments.value = body
                }, repository.context))
    }

    /**
     * The default is read at call time, so a bare call uses whichever document is loaded then.
     */
    fun loadHistory(id: Long? = mutableDocument.value?.id) {
        id ?: return
        repository.approvalService.getHistories(id)
                .enqueue(CommentHistoryCallback({ body ->
                    mutableHistory.value = body
                }, repository.context))
    }


    /** The comment typed for an approval action, kept until the action went through. */
    var message: String? = null

    /**
     * Stores value as the message as given; null empties it.
     */
    fun clearMessage(value: String?) {
        message = value
    }

    /**
     * Reads a document with everything the screen shows of it: line and actions, comments and
     * history, attachments, related documents and the approval settings. A failure reports the
     * message for it.
     */
    fun loadDocument(id: Long, onError: (Int) -> Unit) {
        repository.fetchDocument(id) { document, messageRes ->
            if (document == null) {
                onError(messageRes)
                return@fetchDocument
            }
            // init runs before the document is published, so observers only ever see the prepared
            // object.
            document.init()
            mutableDocument.value = document
            // The settings callback fills both the plain field and its LiveData.
            repository.fetchApprovalConfig { approvalConfig = it; approvalConfigData.value = it }
            repository.fetchApprovalLine(id, ApprovalActionsBuilder(this, id))
            // These loads run independently and may finish in any order; each one updates only its
            // own LiveData.
            loadComments(id)
            loadHistory(id)
            loadRelatedDocuments(id)
            // A document without attached files still gets an empty list, so the attachment
            // section does not keep a previous document's files.
            if (document.isAttachFile) {
                repository.fetchDocumentAttaches(id) { attaches ->
                    albumItems = attaches.map { Attachment(it, false) }.toMutableList()
                    updateAlbumItems()
                }
            } else {
                albumItems = mutableListOf()
                updateAlbumItems()
            }
        }
    }

    /** Adds a comment; the comments are read again and onDone runs. */
    fun postComment(content: String, onDone: () -> Unit) {
        val docId = mutableDocument.value?.id ?: return
        // onDone runs right after the comment reload is started, before the new comments arrive; a
        // failure leaves the empty failure handler and onDone is not called.
        repository.approvalService.addComment(docId, RequestDocumentComment(content))
            .enqueue(ErrorMappingCallback({ loadComments(docId); onDone() }, {}, repository, repository.context))
    }

    fun removeComment(commentId: Long, onDone: () -> Unit) {
        val docId = mutableDocument.value?.id ?: return
        // Same flow as postComment: success reloads the comments for this document and then runs
        // onDone.
        repository.approvalService.deleteComment(docId, commentId)
            .enqueue(ErrorMappingCallback({ loadComments(docId); onDone() }, {}, repository, repository.context))
    }

    fun removeViewableDepartment(departmentId: Long, onDone: () -> Unit) {
        val docId = mutableDocument.value?.id ?: return
        // Success reloads the viewable departments from the server rather than dropping the entry
        // locally.
        repository.approvalService.deleteViewableDepartment(docId, departmentId)
            .enqueue(ErrorMappingCallback({ loadViewableDepartments(docId); onDone() }, {}, repository, repository.context))
    }

    fun addViewableDepartments(nodeIds: List<Long>, onDone: () -> Unit) {
        val docId = mutableDocument.value?.id ?: return
        // The chosen node ids go in one request; success reloads the whole department list and
        // then runs onDone.
        repository.approvalService.addViewableDepartments(docId, RequestAddViewableDepartment(nodeIds))
            .enqueue(ErrorMappingCallback({ loadViewableDepartments(docId); onDone() }, {}, repository, repository.context))
    }

    /** Takes a related document off this one; a failure runs onFail. */
    fun documentRemoveRef(relatedDocumentNo: Long, callback: () -> Unit) {
        val docId = mutableDocument.value?.id ?: return
        // Success only reloads the related and origin lists; callback is passed as the second,
        // failure handler of ErrorMappingCallback.
        repository.approvalService.deleteRelatedDocument(docId, relatedDocumentNo)
            .enqueue(ErrorMappingCallback({ loadRelatedDocuments(docId) }, { callback() }, repository, repository.context))
    }

    fun deleteAttachment(fileId: Long, onSuccess: () -> Unit) {
        val docId = mutableDocument.value?.id ?: return
        repository.approvalService.deleteAttachment(docId, fileId)
            .enqueue(ErrorMappingCallback({
                // Attachment ids are strings, so fileId is compared as its text. No refetch is
                // made; the list is updated locally and republished.
                albumItems?.removeIf { it.id == fileId.toString() }
                updateAlbumItems()
                onSuccess()
            }, {}, repository, repository.context))
    }

    /** A document-level action (ActionCode), such as withdrawing the document. */
    fun requestDocumentAction(id: Long, actionCode: String, successCallback: () -> Unit, failCallback: (String) -> Unit) {
        // Takes the document id as a parameter instead of reading the loaded document, so it works
        // without one.
        repository.requestDocumentAction(id, actionCode, successCallback, failCallback)
    }

    /** Uploads picked files and attaches them to the document. */
    suspend fun attachFiles(files: List<FileInfo>, onError: (Int) -> Unit) {
        // Files are uploaded one after another. Ids reported through onContentType are collected,
        // and any status code is handed to onError.
        val docId = mutableDocument.value?.id ?: return
        val fileNos = mutableListOf<Long>()
        for (file in files) {
            repository.uploadFile(file, object : ProgressRequestBody.ProgressListener {
                override fun onProgress(bytesWritten: Long, contentLength: Long) {}
                override fun onContentType(type: Attachment) {
                    fileNos.add(type.id.toLong())
                }
                override fun onStatusCode(code: Int) = onError(code)
            })
        }
        // The check runs on whatever ids the listener has added by the end of the loop; with none,
        // nothing is attached. Success reloads the whole document with all its sections.
        if (fileNos.isEmpty()) return
        repository.approvalService.addAttachments(docId, RequestAddAttachment(fileNos))
            .enqueue(ErrorMappingCallback({ loadDocument(docId) {} }, {}, repository, repository.context))
    }

    suspend fun requestTextInlineData(attachmentId: String): String? {
        // Returns null without a loaded document; otherwise it gives back whatever the repository
        // returns for that attachment.
        val docId = mutableDocument.value?.id ?: return null
        return repository.requestTextInlineData(docId, attachmentId)
    }
}
