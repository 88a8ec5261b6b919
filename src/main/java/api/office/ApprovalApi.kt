/*
 * Declares Retrofit calls of the approval server. They read lists, counts and single documents
 * with their lines, forms, files, comments and histories, act on documents, and upload files and
 * images. A document is addressed by routeNo when reading the document itself, its line, its
 * favorite state and its actions, and by documentNo everywhere else, so callers keep both numbers.
 * Calls returning Call<Void> carry no body and succeed or fail by HTTP status alone.
 */
package api.office

import kr.co.solvemex.office.network.model.approval.ReqResDocumentFavorite
import kr.co.solvemex.office.network.model.approval.RequestAddAttachment
import kr.co.solvemex.office.network.model.approval.RequestAddViewableDepartment
import kr.co.solvemex.office.network.model.approval.RequestApprovalLine
import kr.co.solvemex.office.network.model.approval.RequestDocumentComment
import kr.co.solvemex.office.network.model.approval.RequestDocumentNoList
import kr.co.solvemex.office.network.model.approval.RequestPostApproval
import kr.co.solvemex.office.network.model.approval.RequestApprovalAction
import kr.co.solvemex.office.network.model.approval.RequestDocument
import kr.co.solvemex.office.network.model.approval.RequestDocumentAction
import kr.co.solvemex.office.network.model.approval.RequestUserList
import kr.co.solvemex.office.network.model.approval.ResponseApprovalConfig
import kr.co.solvemex.office.network.model.approval.ResponseApprovalLine
import kr.co.solvemex.office.network.model.approval.ResponseDocument
import kr.co.solvemex.office.network.model.approval.ResponseDocumentAttach
import kr.co.solvemex.office.network.model.approval.ResponseDocumentCommentOrHistory
import kr.co.solvemex.office.network.model.approval.ResponseDocumentCount
import kr.co.solvemex.office.network.model.approval.ResponseDocumentForm
import kr.co.solvemex.office.network.model.approval.ResponseDocumentViewableDepartment
import kr.co.solvemex.office.network.model.approval.ResponseFileUpload
import kr.co.solvemex.office.network.model.approval.ResponseForm
import kr.co.solvemex.office.network.model.approval.ResponseFormCategory
import kr.co.solvemex.office.network.model.approval.ResponseImageInContent
import kr.co.solvemex.office.network.model.approval.ResponseLicense
import kr.co.solvemex.office.network.model.approval.ResponseRelatedDocument
import kr.co.solvemex.office.network.model.approval.ResponseUploadImageForApproval
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.common.BaseResponseWithMeta
import kr.co.solvemex.office.network.model.common.ResponseMetaForSolvemex
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.HTTP
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The electronic approval server (ApiConfig.approvalBaseUrl). Lists take the JSON:API style query
 * keys `filter[x]`, `filter[x][like]`, `page[offset]` and `page[limit]`.
 */
interface ApprovalApi {
    /** Whether the office may use the approval module; MainActivity asks before opening it. */
    @GET("license")
    fun getLicense(): Call<BaseResponse<ResponseLicense?>>

    /**
     * Reads the approval settings with no parameters; the body is a single ResponseApprovalConfig.
     */
    @GET("config")
    fun getApprovalConfig(): Call<BaseResponse<ResponseApprovalConfig>>

    /**
     * Each map entry becomes one query parameter; e.g. "page[offset]" to "0" and "page[limit]" to
     * "20" ask for the first twenty, and the paging meta comes back beside the list.
     */
    @GET("documents")
    fun fetchDocuments(@QueryMap options: Map<String, String>): Call<BaseResponseWithMeta<ResponseMetaForSolvemex, List<ResponseDocument>>>

    /**
     * Takes the same query map and gives the same reply as fetchDocuments, read from the
     * temp-documents path that deleteTempDocuments also uses.
     */
    @GET("temp-documents")
    fun fetchTempDocuments(@QueryMap options: Map<String, String>): Call<BaseResponseWithMeta<ResponseMetaForSolvemex, List<ResponseDocument>>>

    /**
     * Same query map and reply shape again, for the department-documents path.
     */
    @GET("department-documents")
    fun fetchDepartmentDocuments(@QueryMap options: Map<String, String>): Call<BaseResponseWithMeta<ResponseMetaForSolvemex, List<ResponseDocument>>>

    /**
     * Only the list_status filter is sent, as filter[list_status]=value; no other list filter
     * reaches this call.
     */
    @GET("documents/count")
    fun getDocumentCount(@Query("filter[list_status]") listStatus: String): Call<BaseResponse<ResponseDocumentCount>>

    /**
     * Reads one document by routeNo; getDocumentLines takes the same number.
     */
    @GET("documents/{routeNo}")
    fun getDocument(@Path("routeNo") routeNo: Long): Call<BaseResponse<ResponseDocument>>

    /**
     * Reads a document's approval line by routeNo, while changeApprovalLine writes a line by
     * documentNo.
     */
    @GET("documents/{routeNo}/approval-line")
    fun getDocumentLines(@Path("routeNo") routeNo: Long): Call<BaseResponse<ResponseApprovalLine>>

    /**
     * The form content of an existing document, in the same reply type that getForm gives for a
     * new one.
     */
    @GET("documents/{documentNo}/form")
    fun getDocumentForm(@Path("documentNo") documentNo: Long): Call<BaseResponse<ResponseDocumentForm>>

    /**
     * Lists the images in the document's content, keyed by documentNo.
     */
    @GET("documents/{documentNo}/images")
    fun getDocumentImages(@Path("documentNo") documentNo: Long): Call<BaseResponse<List<ResponseImageInContent>>>

    /**
     * Lists the attached files; downloadAttachedFile and deleteAttachment then take a fileNo.
     */
    @GET("documents/{documentNo}/attached-files")
    fun getDocumentAttachments(@Path("documentNo") documentNo: Long): Call<BaseResponse<List<ResponseDocumentAttach>>>

    @GET("documents/{documentNo}/attached-files/{fileNo}")
    fun downloadAttachedFile(@Path("documentNo") documentNo: Long, @Path("fileNo") fileNo: String): Call<ResponseBody>

    /** filterType picks the files put in the archive: NORMAL or CIRCULATION. */
    @GET("documents/{documentNo}/attached-files-zip")
    fun downloadAttachedFilesZip(@Path("documentNo") documentNo: Long, @Query("filter[type]") filterType: String): Call<ResponseBody>

    /**
     * Lists the departments that may view the document; addViewableDepartments and
     * deleteViewableDepartment change this list.
     */
    @GET("documents/{documentNo}/viewable-departments")
    fun getViewableDepartments(@Path("documentNo") documentNo: Long): Call<BaseResponse<List<ResponseDocumentViewableDepartment>>>

    /**
     * Lists related documents; deleteRelatedDocument removes one by relatedId.
     */
    @GET("documents/{documentNo}/related-documents")
    fun getRelatedDocuments(@Path("documentNo") documentNo: Long): Call<BaseResponse<List<ResponseRelatedDocument>>>

    /**
     * Comments and histories share ResponseDocumentCommentOrHistory, so one model parses both
     * lists.
     */
    @GET("documents/{documentNo}/comments")
    fun getComments(@Path("documentNo") documentNo: Long): Call<BaseResponse<List<ResponseDocumentCommentOrHistory>>>

    /**
     * Gives the same reply type as getComments, read from the histories path.
     */
    @GET("documents/{documentNo}/histories")
    fun getHistories(@Path("documentNo") documentNo: Long): Call<BaseResponse<List<ResponseDocumentCommentOrHistory>>>

    /**
     * PUT sends the favorite state in the body to the routeNo path; the reply has no body.
     */
    @PUT("documents/{routeNo}/favorite")
    fun setDocumentFavorite(@Path("routeNo") routeNo: Long, @Body request: ReqResDocumentFavorite): Call<Void>

    /** Document-level actions (ActionCode), such as withdrawing the document. */
    @POST("documents/{routeNo}/actions")
    fun createDocumentAction(@Path("routeNo") routeNo: Long, @Body request: RequestDocumentAction): Call<Void>

    /** An approver's action (ApprovalAction name) on the line entry referenceId. */
    @POST("documents/{routeNo}/approval-users/{referenceId}/actions")
    fun approveDocument(
        @Path("routeNo") routeNo: Long,
        @Path("referenceId") referenceId: Long,
        @Body request: RequestApprovalAction
    ): Call<Void>

    /**
     * The cc users go in RequestUserList; changeCirculateList sends the same request type to the
     * circulation path.
     */
    @PATCH("documents/{documentNo}/cc")
    fun changeCcList(@Path("documentNo") documentNo: Long, @Body request: RequestUserList): Call<Void>

    /**
     * Mirrors changeCcList and differs from it only in the path.
     */
    @PATCH("documents/{documentNo}/circulation")
    fun changeCirculateList(@Path("documentNo") documentNo: Long, @Body request: RequestUserList): Call<Void>

    /** Creates, saves temporarily or updates a document, as RequestDocument.mode says. */
    @POST("documents")
    fun postDocument(@Body request: RequestDocument): Call<Void>

    /**
     * Returns form categories (ResponseFormCategory); requestForms returns ResponseForm items, and
     * getForm then takes a formNo.
     */
    @GET("form-categories")
    fun getDocumentForms(): Call<BaseResponse<List<ResponseFormCategory>>>

    /**
     * The flat list of forms, with no parameters.
     */
    @GET("forms")
    fun requestForms(): Call<BaseResponse<List<ResponseForm>>>

    /**
     * The upload path has no documentNo, so the file goes up on its own and the reply
     * (ResponseFileUpload) describes it; addAttachments sends a JSON body to a document's path.
     */
    @Multipart
    @POST("attached-files")
    fun uploadAttachedFile(@Part file: MultipartBody.Part): Call<BaseResponse<ResponseFileUpload>>

    /**
     * Like uploadAttachedFile, an image goes up with no document number, and the reply is
     * ResponseUploadImageForApproval.
     */
    @Multipart
    @POST("images")
    fun uploadImage(@Part image: MultipartBody.Part): Call<BaseResponse<ResponseUploadImageForApproval>>

    /**
     * Adds a comment as RequestDocumentComment; deleteComment removes one by commentId.
     */
    @POST("documents/{documentNo}/comments")
    fun addComment(@Path("documentNo") documentNo: Long, @Body request: RequestDocumentComment): Call<Void>

    /**
     * Both ids fill the path, and the reply has no body.
     */
    @DELETE("documents/{documentNo}/comments/{commentId}")
    fun deleteComment(@Path("documentNo") documentNo: Long, @Path("commentId") commentId: Long): Call<Void>

    /**
     * Adds departments from RequestAddViewableDepartment; deleteViewableDepartment removes them
     * one at a time.
     */
    @POST("documents/{documentNo}/viewable-departments")
    fun addViewableDepartments(@Path("documentNo") documentNo: Long, @Body request: RequestAddViewableDepartment): Call<Void>

    /**
     * Removes one viewable department by its departmentId.
     */
    @DELETE("documents/{documentNo}/viewable-departments/{departmentId}")
    fun deleteViewableDepartment(@Path("documentNo") documentNo: Long, @Path("departmentId") departmentId: Long): Call<Void>

    /**
     * Removes one relation; the path names both the document and the related id.
     */
    @DELETE("documents/{documentNo}/related-documents/{relatedId}")
    fun deleteRelatedDocument(@Path("documentNo") documentNo: Long, @Path("relatedId") relatedId: Long): Call<Void>

    /**
     * Attaches files to the document with a JSON body rather than a multipart upload.
     */
    @POST("documents/{documentNo}/attached-files")
    fun addAttachments(@Path("documentNo") documentNo: Long, @Body request: RequestAddAttachment): Call<Void>

    /**
     * Removes one attached file; here fileNo is a Long.
     */
    @DELETE("documents/{documentNo}/attached-files/{fileNo}")
    fun deleteAttachment(@Path("documentNo") documentNo: Long, @Path("fileNo") fileNo: Long): Call<Void>

    /** Deletes drafts of the user. */
    @HTTP(method = "DELETE", path = "temp-documents", hasBody = true)
    fun deleteTempDocuments(@Body request: RequestDocumentNoList): Call<Void>

    /** Names who approve the document after it is done (post approval). */
    @POST("documents/{documentNo}/post-approval")
    fun requestPostApproval(@Path("documentNo") documentNo: Long, @Body request: RequestPostApproval): Call<Void>

    /**
     * PATCH sends a RequestApprovalLine to the documentNo path, while reads of the line go by
     * routeNo.
     */
    @PATCH("documents/{documentNo}/approval-line")
    fun changeApprovalLine(@Path("documentNo") documentNo: Long, @Body request: RequestApprovalLine): Call<Void>

    /** A form as a new document starts from. */
    @GET("forms/{formNo}")
    fun getForm(@Path("formNo") formNo: Long): Call<BaseResponse<ResponseDocumentForm>>

    /** The approval line a new document of the form starts with. */
    @GET("forms/{formNo}/approval-line")
    fun getFormApprovalLine(@Path("formNo") formNo: Long): Call<BaseResponse<ResponseApprovalLine>>
}
