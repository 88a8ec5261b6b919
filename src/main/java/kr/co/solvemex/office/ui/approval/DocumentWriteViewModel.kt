/*
 * Backs the approval document write screen, both for a new document from a form and for a draft
 * opened again. loadInitialData reads the approval settings and the organization tree.
 * loadDocumentForm (or loadDocument for a draft) supplies the form or document, loadApprovalLine
 * then fetches the starting line, and applyApprovalLine numbers its groups and hands them to
 * ApprovalLineViewModel through applyGroups. Related documents and viewable departments are kept
 * in backing lists and published at most two at a time until expanded. saveDocument gathers the
 * form, line, attachments, lists and drafter department into one RequestDocument for
 * submitDocument; isEdited marks unsaved changes and is cleared on a successful save.
 */
package kr.co.solvemex.office.ui.approval

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.approval.MergeOrganizationsFunction
import app.approval.UploadImageCoroutine
import app.approval.requestDocumentCoroutine
import app.board.model.FileInfo
import app.board.model.Attachment
import app.network.ProgressRequestBody

import app.repository.ApprovalLineCallback
import app.repository.DocumentFormCallback
import app.repository.RelatedDocumentCallback
import kotlinx.coroutines.launch
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.approval.RequestApprovalLine

import app.approval.ApprovalLineViewModel
import app.approval2.ApprovalRouteKind
import app.repository.ApprovalRepository
import app.repository.DocumentModeCallback
import app.repository.OrganizationTreeLoader
import app.support.NonNullLiveData
import app.tree.TreeItem
import app.tree.TreeNode
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineGroup
import kr.co.solvemex.office.network.model.approval.RequestDocument
import kr.co.solvemex.office.network.model.approval.ResponseApprovalConfig
import kr.co.solvemex.office.network.model.approval.ResponseApprovalLine
import kr.co.solvemex.office.network.model.approval.ResponseDocument
import kr.co.solvemex.office.network.model.approval.ResponseDocumentForm
import kr.co.solvemex.office.network.model.approval.ResponseDocumentViewableDepartment
import kr.co.solvemex.office.network.model.approval.ResponseRelatedDocument
import kr.co.solvemex.office.network.model.hr.ResponseEmployer
import kr.co.solvemex.office.network.model.hr.ResponseMember
import kr.co.solvemex.office.network.model.hr.ResponseOrganization
import kr.co.solvemex.office.network.model.hr.ResponsePositionOrJob
import kotlin.math.min

/**
 * Built on ApprovalLineViewModel, which holds the line groups. The overrides below tell it the
 * current user, the route kind and whether the line is editable, and the last two are null until a
 * form has loaded.
 */
class DocumentWriteViewModel(
    val savedStateHandle: SavedStateHandle,
    val repository: ApprovalRepository,
    val dataLoader: OrganizationTreeLoader
) : ApprovalLineViewModel() {
    val mutableForm = MutableLiveData<ResponseDocumentForm>()
    val form: LiveData<ResponseDocumentForm> = mutableForm

    @JvmField
    var approvalConfig: ResponseApprovalConfig? = null

    val organizations: ArrayList<ResponseOrganization> = ArrayList()
    val members: ArrayList<ResponseMember> = ArrayList()
    val employers: ArrayList<ResponseEmployer> = ArrayList()
    val positions: ArrayList<ResponsePositionOrJob> = ArrayList()


    @JvmField
    var relatedDocuments: MutableList<ResponseRelatedDocument>? = null
    val mutableRelatedDocuments = MutableLiveData<List<ResponseRelatedDocument>>()
    val relatedDocumentsData: LiveData<List<ResponseRelatedDocument>> = mutableRelatedDocuments
    val relatedExpanded = NonNullLiveData(false)
    val relatedExpandedData: NonNullLiveData<Boolean> = relatedExpanded

    @JvmField
    var viewableDepartments: MutableList<ResponseDocumentViewableDepartment>? = null
    val mutableViewableDepartments = MutableLiveData<List<ResponseDocumentViewableDepartment>>()
    val viewableDepartmentsData: LiveData<List<ResponseDocumentViewableDepartment>> = mutableViewableDepartments
    val viewableExpanded = NonNullLiveData(false)
    val viewableExpandedData: NonNullLiveData<Boolean> = viewableExpanded

    /**
     * Set by loadInitialData; it stays empty when the tree loader returns null.
     */
    var orgTrees: Array<TreeNode<TreeItem>> = emptyArray()
    val mutableDocument = MutableLiveData<ResponseDocument>()
    @JvmField
    val document: LiveData<ResponseDocument> = mutableDocument
    val mutableMembers = MutableLiveData<List<ResponseMember>>()
    val membersData: LiveData<List<ResponseMember>> = mutableMembers
    /**
     * 0 for a new document. loadDocument sets it, and while it is above 0 loadApprovalLine uses
     * the document's own line instead of the form's.
     */
    var documentId = 0L
    /**
     * Sent as imageNos by saveDocument, copied at that moment.
     */
    val selectedIds: MutableList<Long> = ArrayList()

    var firstLoad = true

    /**
     * The logged-in user's number, as a Long.
     */
    override fun getCurrentOfficeUserNo(): Long = OfficeApp.loginUserData.userNo.toLong()

    override fun getDocumentRole(): ApprovalRouteKind? {
        return form.value?.approvalMethod
    }

    override fun isEditable(): Boolean? {
        return form.value?.isUniversal
    }

    /**
     * The backing list is created on first use. Entries are appended without checking for
     * duplicates, so adding the same document twice lists it twice.
     */
    fun addRelatedDocuments(list: List<ResponseRelatedDocument>) {
        if (relatedDocuments == null) relatedDocuments = ArrayList()
        relatedDocuments?.addAll(list)
        updateRelatedDocuments()
    }

    /**
     * Collapsed shows the first two; for example, three related documents give indices 0 and 1.
     */
    fun updateRelatedDocuments() {
        val userList: List<ResponseRelatedDocument> = relatedDocuments ?: return
        mutableRelatedDocuments.value =
                if (relatedExpanded.value) userList.toList() else userList.slice(0 until min(userList.size, 2))
    }

    /**
     * Same append-then-publish flow as addRelatedDocuments, for departments.
     */
    fun addViewableDepartments(list: List<ResponseDocumentViewableDepartment>) {
        if (viewableDepartments == null) viewableDepartments = ArrayList()
        viewableDepartments?.addAll(list)
        updateViewableDepartments()
    }

    /** Departments handed back untyped by the picker's result. */
    @JvmName("addViewableDepartmentsOf")
    fun addViewableDepartments(list: List<*>) =
        addViewableDepartments(list.filterIsInstance<ResponseDocumentViewableDepartment>())

    /** The attachment section's clear button: the attachments are dropped, then shown again. */
    fun clearSelection() {
        attachmentList?.clear()
    }

    /** Reports an upload's progress in percent. */
    fun createUploadListener(fileName: String, onProgress: (Int) -> Unit) = object : ProgressRequestBody.ProgressListener {
        // Skips unknown or empty lengths (0 or below). Multiplying in Long before dividing keeps
        // the percentage exact and avoids Int overflow; for example, 512 of 2048 bytes gives 51200
        // / 2048 = 25.
        override fun onProgress(bytesWritten: Long, contentLength: Long) {
            if (contentLength > 0) onProgress((bytesWritten * 100 / contentLength).toInt())
        }
        override fun onContentType(type: Attachment) {}
        override fun onStatusCode(code: Int) {}
    }

    /**
     * Published trimmed to two while viewableExpanded is false.
     */
    fun updateViewableDepartments() {
        val userList: List<ResponseDocumentViewableDepartment> = viewableDepartments ?: return
        mutableViewableDepartments.value =
                if (viewableExpanded.value) userList.toList() else userList.slice(0 until min(userList.size, 2))
    }


    /**
     * The callback also receives the request itself. Success passes on a mode string that may be
     * null, and failure passes a message that may be null.
     */
    fun submitDocument(
        request: RequestDocument,
        onSuccess: (String?) -> Unit,
        onError: (String?) -> Unit
    ) {
        repository.approvalService.postDocument(request)
                .enqueue(DocumentModeCallback(onSuccess, request, onError, repository, repository.context))
    }

    /** Sends a built document; success hands on the mode it was saved in. */
    fun requestSave(request: RequestDocument, onSuccess: (String) -> Unit, onError: (String) -> Unit) =
        submitDocument(request, { onSuccess(it ?: request.mode) }, { onError(it.orEmpty()) })

    /** Whether a request is being sent; the loading view shows while it is. */
    var loading = false

    /** Set while the write screen's confirm dialog is up; its cancel button clears it. */
    @JvmField
    var confirmed = false

    /**
     * applyApprovalLine takes the model explicitly, so repository callbacks can call it with this.
     */
    companion object {

        /**
         * Returns while no form is loaded. A null group list becomes empty, non-universal forms
         * get their method's default groups added, and then every group is numbered and given an
         * empty user item before applyGroups.
         */
        fun applyApprovalLine(model: DocumentWriteViewModel, form: ResponseApprovalLine) {
            val formIn: ResponseDocumentForm = model.form.value ?: return
            val appGroup = form.approvalLineGroup
            // The response's list is copied, so adding default groups does not change the response
            // object.
            var gl: MutableList<ReqResApprovalLineGroup>? = if (appGroup != null) appGroup.toMutableList() else null
            if (gl == null) gl = mutableListOf<ReqResApprovalLineGroup>()
            if (!formIn.isUniversal) {
                formIn.approvalMethod?.addDefaultGroups(gl)
            }
            gl.forEachIndexed { t, group ->
                group.groupNo = t + 1
                group.addEmptyUserItem()
            }

            model.applyGroups(gl)
        }
    }


    /** The person who drafts the document, as the organization lists them. */
    val drafter = MutableLiveData<ResponseMember>()
    /** The department the document is drafted in. */
    var writerNodeId = 0L
    /**
     * Set when a form cannot be read or a save fails, with a fallback text when the server gives
     * none.
     */
    val errorMessage = MutableLiveData<String>()
    /** The mode a save went through with; the screen closes on it. */
    val saveResult = MutableLiveData<String>()
    /**
     * Taken from the approval settings' isEnabledViewableDepartment once loadInitialData's config
     * request returns.
     */
    val isViewableDepartmentEnabled = NonNullLiveData(false)
    /** Whether anything was typed or picked since the screen opened or saved. */
    var isEdited = false

    /** The organization (for the drafter and the approver picker) and the approval settings. */
    fun loadInitialData() {
        repository.fetchApprovalConfig {
            approvalConfig = it
            isViewableDepartmentEnabled.value = it.isEnabledViewableDepartment
        }
        viewModelScope.launch {
            // The lists arrive on a background thread; they are merged here, on the main one.
            var merge: (() -> Unit)? = null
            // A null tree stops the coroutine here, so neither the merge nor the drafter choice
            // runs.
            orgTrees = dataLoader.loadOrganizationTree(
                onCompleted = { organizations, positions, members, employers ->
                    merge = { MergeOrganizationsFunction(this@DocumentWriteViewModel)(organizations, positions, members, employers) }
                },
                onProgress = {}
            ) ?: return@launch
            // The merge captured in onCompleted runs only after the loader has returned, and not
            // at all if onCompleted never set it.
            merge?.invoke()

            // The drafter's own memberships, named and ordered; the first is where the document starts.
            membersData.value?.firstOrNull()?.let { drafter.value = it }
        }
    }

    /** A new document of the form: its content and settings, then the line it starts with. */
    fun loadDocumentForm(formId: Long) {
        // A null form sets the load error and loads no line. Otherwise the form is published
        // first, because loadApprovalLine needs its id.
        repository.approvalService.getForm(formId).enqueue(DocumentFormCallback({ form ->
            if (form == null) {
                errorMessage.value = repository.context.getString(R.string.can_not_load)
                return@DocumentFormCallback
            }
            mutableForm.value = form
            // Uses the department held at this point, which is 0 until a drafter or document has
            // set it.
            loadApprovalLine(writerNodeId)
        }, repository.context))
    }

    /** The line the form starts with for the drafter's department; a draft opened again keeps its own. */
    fun loadApprovalLine(nodeId: Long) {
        // The department is stored even when no form has loaded yet, so the later loadDocumentForm
        // call picks it up.
        writerNodeId = nodeId
        val formId = form.value?.id ?: return
        // A document opened again reads its own line; the form's default line is only read for a
        // new document.
        if (documentId > 0) return repository.fetchApprovalLine(documentId) { applyApprovalLine(this, it) }
        repository.approvalService.getFormApprovalLine(formId)
            .enqueue(ApprovalLineCallback({ applyApprovalLine(this, it) }, repository.context))
    }

    /** A draft or returned document opened to be changed. */
    fun loadDocument(documentNo: Long, onError: (Int) -> Unit) {
        // Set before the fetch, so any loadApprovalLine call from now on takes the document's own
        // line.
        documentId = documentNo
        repository.fetchDocument(documentNo) { document, messageRes ->
            if (document == null) {
                onError(messageRes)
                return@fetchDocument
            }
            mutableDocument.value = document
            // A document without nodeId keeps the department already chosen.
            writerNodeId = document.nodeId ?: writerNodeId
            requestDocumentCoroutine(documentNo, document)
            // The result goes through setRelatedDocuments, which also sets isEdited.
            repository.approvalService.getRelatedDocuments(documentNo)
                .enqueue(RelatedDocumentCallback({ setRelatedDocuments(it) }, repository.context))
        }
    }

    /**
     * Replaces the backing list with a copy of list, marks the screen edited and republishes it.
     */
    fun setRelatedDocuments(list: List<ResponseRelatedDocument>) {
        relatedDocuments = list.toMutableList()
        isEdited = true
        updateRelatedDocuments()
    }

    /**
     * Removes the entry by equality; removing one that is not present still marks the screen
     * edited.
     */
    fun removeRelatedDocument(document: ResponseRelatedDocument) {
        relatedDocuments?.remove(document)
        isEdited = true
        updateRelatedDocuments()
    }

    /**
     * Same replace-and-mark flow as setRelatedDocuments, for departments.
     */
    fun setViewableDepartments(list: List<ResponseDocumentViewableDepartment>) {
        viewableDepartments = list.toMutableList()
        isEdited = true
        updateViewableDepartments()
    }

    /**
     * Removes by equality, then republishes the trimmed view.
     */
    fun removeViewableDepartment(department: ResponseDocumentViewableDepartment) {
        viewableDepartments?.remove(department)
        isEdited = true
        updateViewableDepartments()
    }

    /** Uploads one attached file listed as tempId by addPendingFiles. */
    fun uploadFile(fileInfo: FileInfo, tempId: String, onError: (Int) -> Unit) {
        // Marked edited before the upload starts, so a failed upload still counts as a change.
        isEdited = true
        viewModelScope.launch { repository.uploadFile(fileInfo, createCallback(tempId, null, onError)) }
    }

    /** Uploads an image put into the content; its address goes to callback. */
    suspend fun uploadContentImage(fileInfo: FileInfo, callback: (String) -> Unit) {
        // Marked edited before the coroutine runs; callback is handed to UploadImageCoroutine
        // together with this view model.
        isEdited = true
        UploadImageCoroutine(this, fileInfo, callback)()
    }

    /** Drafts the document in another department the drafter belongs to. */
    fun changeDrafter(documentId: Long, callback: (ResponseMember) -> Unit) {
        // Takes the first membership whose officeUserNo, compared as text with the login id, lies
        // in a department other than the current one. callback runs only when such an entry
        // exists.
        members.firstOrNull { it.officeUserNo.toString() == OfficeApp.loginUserData.id && it.nodeId != writerNodeId }
            ?.let(callback)
    }

    /**
     * Sends the document: a draft (mode TEMP) or a submission for approval. A draft opened again
     * keeps its number.
     */
    fun saveDocument(mode: String, title: String, content: String) {
        // Nothing is sent before a form has loaded.
        val form = form.value ?: return
        // Works on copies, so the groups on screen keep their rows. Users with id -1 are dropped,
        // then any group left empty: [A, id -1] becomes [A], and a group holding only an id -1
        // user is removed.
        val lineGroups = groups.value.orEmpty().map { group ->
            group.copy(approvalUsers = group.approvalUsers.filter { it.id != -1L }.toMutableList())
        }.filter { it.approvalUsers.isNotEmpty() }
        // A form without an approval method is sent as ADF.
        val method = form.approvalMethod ?: ApprovalRouteKind.ADF
        // Universal forms send the groups as groups with "Y"; other forms send them as lines with
        // "N".
        val line = RequestApprovalLine(method, if (form.isUniversal) "Y" else "N").apply {
            if (form.isUniversal) groups = lineGroups else lines = lineGroups
        }
        // tempDocumentNo is the loaded document's id, or null for a new document. A preservedTerm
        // that is not a number is sent as 0, and fileNos holds only uploaded attachments whose id
        // parses as a Long.
        val request = RequestDocument(
            tempDocumentNo = document.value?.id,
            mode = mode,
            formNo = form.id,
            nodeId = writerNodeId,
            preservedTerm = form.preservedTerm.toIntOrNull() ?: 0,
            securityLevel = form.securityLevel,
            title = title,
            content = content,
            fileNos = attachmentList.orEmpty().filter { it.isUpload }.mapNotNull { it.id.toLongOrNull() },
            relatedDocumentNos = relatedDocuments.orEmpty().map { it.relatedDocumentNo },
            viewableDepartmentNos = viewableDepartments.orEmpty().map { it.nodeId },
            imageNos = selectedIds.toList(),
            approvalLine = line
        )
        // Success clears isEdited and publishes the mode the server returned, or the requested
        // one. Failure publishes the server's message, or the unknown-error text.
        submitDocument(request, { savedMode ->
            isEdited = false
            saveResult.value = savedMode ?: mode
        }, { message -> errorMessage.value = message ?: repository.context.getString(R.string.error_unknown) })
    }
}
