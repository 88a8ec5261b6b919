package kr.co.solvemex.office.ui.approval

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import app.approval.ApprovalLineViewModel
import app.approval2.ApprovalRouteKind
import app.repository.ApprovalRepository
import app.repository.DocumentModeCallback
import app.repository.OrganizationTreeLoader
import app.support.DefaultLiveData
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

class DocumentWriteViewModel(
    val savedStateHandle: SavedStateHandle,
    val repository: ApprovalRepository,
    val dataLoader: OrganizationTreeLoader
) : ApprovalLineViewModel() {
    val mutableForm = MutableLiveData<ResponseDocumentForm>()
    val form: LiveData<ResponseDocumentForm> = mutableForm
    var approvalConfig: ResponseApprovalConfig? = null

    val organizations: ArrayList<ResponseOrganization> = ArrayList()
    val members: ArrayList<ResponseMember> = ArrayList()
    val employers: ArrayList<ResponseEmployer> = ArrayList()
    val positions: ArrayList<ResponsePositionOrJob> = ArrayList()


    var relatedDocuments: MutableList<ResponseRelatedDocument>? = null
    val mutableRelatedDocuments = MutableLiveData<List<ResponseRelatedDocument>>()
    val relatedDocumentsData: LiveData<List<ResponseRelatedDocument>> = mutableRelatedDocuments
    val relatedExpanded = NonNullLiveData(false)
    val relatedExpandedData: DefaultLiveData<Boolean> = relatedExpanded

    var viewableDepartments: MutableList<ResponseDocumentViewableDepartment>? = null
    val mutableViewableDepartments = MutableLiveData<List<ResponseDocumentViewableDepartment>>()
    val viewableDepartmentsData: LiveData<List<ResponseDocumentViewableDepartment>> = mutableViewableDepartments
    val viewableExpanded = NonNullLiveData(false)
    val viewableExpandedData: DefaultLiveData<Boolean> = viewableExpanded

    var orgTrees: Array<TreeNode<TreeItem>> = emptyArray()
    val mutableDocument = MutableLiveData<ResponseDocument>()
    val document: LiveData<ResponseDocument> = mutableDocument
    val mutableMembers = MutableLiveData<List<ResponseMember>>()
    val membersData: LiveData<List<ResponseMember>> = mutableMembers
    var documentId = 0L
    val selectedIds: MutableList<Long> = ArrayList()

    var firstLoad = true

    override val currentOfficeUserNo: Long
        get() = OfficeApp.loginUserData.userNo.toLong()

    override fun getDocumentRole(): ApprovalRouteKind? {
        return form.value?.approvalMethod
    }

    override fun isEditable(): Boolean? {
        return form.value?.isUniversal
    }

    fun addRelatedDocuments(list: List<ResponseRelatedDocument>) {
        // The list is created lazily. Later calls append, and duplicates are not filtered out.
        if (relatedDocuments == null) relatedDocuments = ArrayList()
        relatedDocuments?.addAll(list)
        updateRelatedDocuments()
    }

    fun updateRelatedDocuments() {
        val userList: List<ResponseRelatedDocument> = relatedDocuments ?: return
        mutableRelatedDocuments.value =
                if (relatedExpanded.value) userList.toList() else userList.slice(0 until min(userList.size, 2))
    }

    fun addViewableDepartments(list: List<ResponseDocumentViewableDepartment>) {
        // The list is created lazily. Later calls append, and duplicates are not filtered out.
        if (viewableDepartments == null) viewableDepartments = ArrayList()
        viewableDepartments?.addAll(list)
        updateViewableDepartments()
    }

    fun updateViewableDepartments() {
        val userList: List<ResponseDocumentViewableDepartment> = viewableDepartments ?: return
        mutableViewableDepartments.value =
                if (viewableExpanded.value) userList.toList() else userList.slice(0 until min(userList.size, 2))
    }


    fun submitDocument(
        request: RequestDocument,
        onSuccess: (String) -> Unit,
        onError: (String?) -> Unit
    ) {
        repository.approvalService.postDocument(request)
                .enqueue(DocumentModeCallback(onSuccess, request, onError, repository, repository.context))
    }

    companion object {

        fun applyApprovalLine(model: DocumentWriteViewModel, form: ResponseApprovalLine) {
            // Nothing happens until the form has loaded.
            val formIn: ResponseDocumentForm = model.form.value ?: return
            val appGroup = form.approvalLineGroup
            // A null group list becomes an empty mutable list, so default groups can still be
            // added to it.
            var gl: MutableList<ReqResApprovalLineGroup>? = if (appGroup != null) appGroup.toMutableList() else null
            if (gl == null) gl = mutableListOf<ReqResApprovalLineGroup>()
            // Default groups for the approval method are added only to forms that are not
            // universal.
            if (!formIn.isUniversal) {
                formIn.approvalMethod?.addDefaultGroups(gl)
            }
            // Groups are renumbered from 1 in list order, so any default groups added above are
            // numbered too. Each group also gets an empty user item.
            gl.forEachIndexed { t, group ->
                group.groupNo = t + 1
                group.addEmptyUserItem()
            }

            model.applyGroups(gl)
        }
    }

}
