/*
 * Wraps the approval API for screens. Most methods enqueue an API call and turn the BaseResponse
 * into a plain callback, while uploadFile and requestTextInlineData suspend instead. Error text
 * for document and approval actions comes from the companion's getErrorMessage, which reads string
 * resources through the repository's context. Downloads show a notification before the request,
 * then either save the body into it or cancel it. Many callbacks fire only when the response and
 * its data are both non-null.
 */
package app.repository

import android.content.Context
import api.office.ApprovalApi
import app.board.model.Attachment
import app.board.model.FileInfo
import app.network.NetworkCallback
import app.network.ProgressRequestBody
import app.util.executeOrNull
import app.util3.cancelNotification
import app.util3.saveFileAndUpdateNotification
import app.util3.showDownloadStart
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.R
import kr.co.solvemex.office.enumeration.approval.SideDocumentStatusType
import kr.co.solvemex.office.network.model.approval.ReqResDocumentFavorite
import kr.co.solvemex.office.network.model.approval.RequestApprovalAction
import kr.co.solvemex.office.network.model.approval.RequestDocumentAction
import kr.co.solvemex.office.network.model.approval.ResponseApprovalConfig
import kr.co.solvemex.office.network.model.approval.ResponseApprovalLine
import kr.co.solvemex.office.network.model.approval.ResponseDocument
import kr.co.solvemex.office.network.model.approval.ResponseDocumentAttach
import kr.co.solvemex.office.network.model.approval.ResponseDocumentForm
import kr.co.solvemex.office.network.model.approval.ResponseDocumentViewableDepartment
import kr.co.solvemex.office.network.model.approval.ResponseImageInContent
import kr.co.solvemex.office.network.model.approval.ResponseFileUpload
import kr.co.solvemex.office.network.model.common.BaseResponse
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

/**
 * Every request goes through approvalService. The context property serves both NetworkCallback and
 * string lookup, except in the two download methods, whose own context parameter shadows it.
 */
class ApprovalRepository(val context: Context, val approvalService: ApprovalApi) {
    companion object {
        /**
         * [ApprovalRepository.requestDocumentAction], [ApprovalRepository.requestApprovalAction] 요청에 대한 에러 메세지를 리턴한다.
         */
        fun getErrorMessage(
            repository: ApprovalRepository,
            errorCode: String?,
            data: Any?
        ): String {
            // Maps server error codes to localized messages; a null or unrecognised code falls to
            // error_unknown. For custom_message the server's own text is shown after each literal
            // backslash-n pair becomes a real newline, so "Line1\\nLine2" shows as two lines.
            // Non-String data under that code also gives error_unknown.
            return when (errorCode) {
                "approval_method_changed" -> repository.context.getString(R.string.approval_method_changed)
                "users_not_exist" -> repository.context.getString(R.string.users_not_exist)
                "custom_message" -> if (data is String) data.replace("\\n", "\n") else repository.context.getString(
                    R.string.error_unknown
                )
                "register_not_allowed" -> repository.context.getString(R.string.register_not_allowed)
                "duplicate_users" -> repository.context.getString(R.string.duplicate_users)
                "users_not_active" -> repository.context.getString(R.string.users_not_active)
                "too_many_approval_user" -> repository.context.getString(R.string.too_many_approval_user)
                "max_document_count_over" -> repository.context.getString(R.string.max_document_count_over)
                "user_not_belong_to_node" -> repository.context.getString(R.string.user_not_belong_to_node)
                "delete_users_not_allowed" -> repository.context.getString(R.string.delete_users_not_allowed)
                "change_preserved_term_not_allowed" -> repository.context.getString(R.string.change_preserved_term_not_allowed)
                "change_security_level_not_allowed" -> repository.context.getString(R.string.change_security_level_not_allowed)
                else -> repository.context.getString(R.string.error_unknown)
            }
        }
    }

    /**
     * 결재 문서 정보를 조회한다.
     */
    fun fetchDocument(
        routeNo: Long,
        callback: (document: ResponseDocument?, successMessage: Int) -> Unit
    ) {
        approvalService.getDocument(routeNo)
            .enqueue(object : NetworkCallback<BaseResponse<ResponseDocument>?>(context) {
                override fun onSuccess(data: BaseResponse<ResponseDocument>?) {
                    // The document passed on can still be null when the body or its data is null;
                    // the message id is sent alongside either way.
                    val response = data as BaseResponse<ResponseDocument>?
                    callback.invoke(response?.data, R.string.file_download_error)
                }

                override fun onError(statusCode: Int, errorCode: String?, errorResponse: Any?) {
                    // This override replaces the base handling and always reports a null document
                    // with a chosen message.
                    callback.invoke(
                        null,
                        when {
                            // Status codes are checked before the error code. A 403 that also
                            // carries license_not_allowed still gives the forbidden message, and
                            // anything unmatched gets the generic download error.
                            statusCode == 403 -> R.string.file_download_error_forbidden
                            statusCode == 404 -> R.string.file_download_error_not_found
                            errorCode == "license_not_allowed" -> R.string.file_download_error_license_not_allowed
                            else -> R.string.file_download_error
                        }
                    )
                }
            })
    }

    /**
     * 결재 설정을 조회한다.
     */
    fun fetchApprovalConfig(callback: (config: ResponseApprovalConfig) -> Unit) {
        approvalService.getApprovalConfig()
            .enqueue(object : NetworkCallback<BaseResponse<ResponseApprovalConfig>?>(context) {
                // Only onSuccess is overridden, so failures go to NetworkCallback's own onError
                // and the callback never fires. It also stays silent when the body or data is
                // null.
                override fun onSuccess(data: BaseResponse<ResponseApprovalConfig>?) {
                    (data as BaseResponse<ResponseApprovalConfig>?)?.data?.let { callback.invoke(it) }
                }
            })
    }

    /**
     * Counts the documents of every progress box, one request a box; each count is reported with
     * its box.
     */
    fun getDocumentCountMultiple(callback: (SideDocumentStatusType.Progress, Int) -> Unit) {
        // Requests are enqueued one after another without waiting, so callbacks for different
        // boxes can arrive in any order.
        SideDocumentStatusType.inProgressItems.forEach { progress ->
            approvalService.getDocumentCount(progress.toAPIRequestFilterStr())
                .enqueue(DocumentCountCallback(callback, progress, context))
        }
    }

    /**
     * Loads the form and content saved with a document; a failure reports null.
     */
    fun fetchForm(documentId: Long, callback: (ResponseDocumentForm?) -> Unit) {
        approvalService.getDocumentForm(documentId).enqueue(DocumentFormCallback(callback, context))
    }

    /**
     * Loads the images placed in a document's content.
     */
    fun fetchImages(documentId: Long, callback: (List<ResponseImageInContent>) -> Unit) {
        approvalService.getDocumentImages(documentId).enqueue(ImageListCallback(callback, context))
    }

    /**
     * Loads the departments a document is viewable by; a failure reports an empty list.
     */
    fun fetchViewableDepartments(documentId: Long, callback: (List<ResponseDocumentViewableDepartment>) -> Unit) {
        approvalService.getViewableDepartments(documentId).enqueue(ViewableDepartmentCallback(callback, context))
    }

    /**
     * 결재선 정보를 조회한다.
     */
    fun fetchApprovalLine(
        routeNo: Long,
        callback: (approvalLine: ResponseApprovalLine) -> Unit
    ) {
        approvalService.getDocumentLines(routeNo)
            .enqueue(object : NetworkCallback<BaseResponse<ResponseApprovalLine>?>(context) {
                override fun onSuccess(data: BaseResponse<ResponseApprovalLine>?) {
                    val responseApprovalLine = data as BaseResponse<ResponseApprovalLine>?
                    responseApprovalLine?.data?.let { callback.invoke(it) }
                }

                // This empty override drops failures. Neither the callback nor super.onError runs,
                // so the caller gets no signal.
                override fun onError(statusCode: Int, errorCode: String?, errorResponse: Any?) {
                }
            })
    }

    /**
     * 결재 첨부 파일 정보를 리턴한다.
     */
    fun fetchDocumentAttaches(
        documentId: Long,
        callback: (attaches: List<ResponseDocumentAttach>) -> Unit
    ) {
        approvalService.getDocumentAttachments(documentId)
            .enqueue(object : NetworkCallback<BaseResponse<List<ResponseDocumentAttach>>?>(context) {
                // An empty list from the server still reaches the callback; a null body or null
                // data skips it, and failures use the base handler.
                override fun onSuccess(data: BaseResponse<List<ResponseDocumentAttach>>?) {
                    val attaches =
                        data as BaseResponse<List<ResponseDocumentAttach>>?
                    attaches?.data?.let { callback.invoke(it) }
                }
            })
    }

    /**
     * 문서 즐겨찾기 설정을 한다.
     */
    fun setDocumentFavorite(
        routeNo: Long,
        isFavorite: Boolean,
        callback: (Boolean, Boolean) -> Unit
    ) {
        // The favorite flag is sent as "Y" or "N".
        approvalService.setDocumentFavorite(
            routeNo,
            ReqResDocumentFavorite(if (isFavorite) "Y" else "N")
        ).enqueue(object : NetworkCallback<Void?>(context) {
            override fun onSuccess(data: Void?) {
                callback.invoke(true, isFavorite)
            }

            // The callback reports (succeeded, resulting state). On failure the second value is
            // the opposite of the request, which is the state before it: asking for true and
            // failing reports (false, false) so the caller can revert.
            override fun onError(statusCode: Int, errorCode: String?, errorResponse: Any?) {
                super.onError(statusCode, errorCode, errorResponse)
                callback.invoke(false, !isFavorite)
            }
        })
    }

    /**
     * 첨부된 파일에 대한 정보를 바탕으로 파일을 서버로 보낸다.
     */
    suspend fun uploadFile(
        fileInfo: FileInfo,
        listener: ProgressRequestBody.ProgressListener
    ) {
        val fileName = fileInfo.fileName
        val file = fileInfo.file
        val mimeType = fileInfo.mimeType

        // A null mimeType leaves the file part without a media type.
        val defaultFileType = mimeType?.toMediaTypeOrNull()
        val fileRequestBody = file.asRequestBody(defaultFileType)
        // The file body is wrapped in ProgressRequestBody so the listener sees write progress, and
        // the part is sent under the form field name "file".
        val uploadFileDataPart = MultipartBody.Part.createFormData(
            "file",
            fileName,
            ProgressRequestBody(fileRequestBody, listener)
        )

        // The call is created before suspending so that coroutine cancellation can cancel it
        // through invokeOnCancellation.
        val call = approvalService.uploadAttachedFile(uploadFileDataPart)

        // Suspends until the upload ends. Both branches resume with Unit, so the caller learns of
        // success only through listener.onContentType.
        suspendCancellableCoroutine<Unit> { continuation ->
            continuation.invokeOnCancellation { call.cancel() }

            call.enqueue(object : NetworkCallback<BaseResponse<ResponseFileUpload>?>(context) {
                override fun onSuccess(data: BaseResponse<ResponseFileUpload>?) {
                    (data as BaseResponse<ResponseFileUpload>?)?.data?.let {
                        // The attachment carries the server's fileNo as a string, the local file
                        // name and the local file's length in bytes.
                        listener.onContentType(
                            Attachment(it.fileNo.toString(), fileInfo.fileName, fileInfo.file.length())
                        )
                    }

                    if (fileInfo.isCameraCapture)
                        // For camera captures, k_2.g is called with the uri and context after a
                        // successful upload; the error branch makes the same call.
                        fileInfo.uri?.let { com.google.gson.internal.k_2.g(it, context) }

                    continuation.resume(Unit)
                }

                override fun onError(statusCode: Int, errorCode: String?, errorResponse: Any?) {
                    // The base error handling runs first, then the same camera-capture call, then
                    // the coroutine resumes normally rather than with an exception.
                    super.onError(statusCode, errorCode, errorResponse)

                    if (fileInfo.isCameraCapture)
                        fileInfo.uri?.let { com.google.gson.internal.k_2.g(it, context) }

                    continuation.resume(Unit)
                }
            })
        }
    }

    /**
     * 파일을 다운로드 한다.
     */
    fun downloadFile(context: Context, documentId: Long, filterType: String, fileName: String) {
        // The handle returned here is what a successful save updates and what an error cancels by
        // its notificationId.
        val downloadHandle = context.showDownloadStart(fileName)

        approvalService.downloadAttachedFilesZip(documentId, filterType)
            .enqueue(object : NetworkCallback<ResponseBody?>(context) {
                // A null body leaves the notification untouched.
                override fun onSuccess(data: ResponseBody?) {
                    (data as ResponseBody?)?.let { response ->
                        response.saveFileAndUpdateNotification(context, fileName, downloadHandle)
                    }
                }

                override fun onError(statusCode: Int, errorCode: String?, errorResponse: Any?) {
                    super.onError(statusCode, errorCode, errorResponse)
                    context.cancelNotification(downloadHandle.notificationId)
                }
            })
    }

    /**
     * 첨부 파일을 다운로드한다.
     */
    fun openAttachment(context: Context, documentId: Long, fileName: String, filter: String) {
        // Uses the same notification flow as downloadFile, but fetches one attachment through
        // downloadAttachedFile with the given filter instead of downloadAttachedFilesZip.
        val downloadHandle = context.showDownloadStart(fileName)

        approvalService.downloadAttachedFile(documentId, filter)
            .enqueue(object : NetworkCallback<ResponseBody?>(context) {
                override fun onSuccess(data: ResponseBody?) {
                    (data as ResponseBody?)?.let {
                        it.saveFileAndUpdateNotification(context, fileName, downloadHandle)
                    }
                }

                override fun onError(statusCode: Int, errorCode: String?, errorResponse: Any?) {
                    super.onError(statusCode, errorCode, errorResponse)
                    context.cancelNotification(downloadHandle.notificationId)
                }
            })
    }

    /**
     * 결재 문서에 대한 액션을 요청한다.
     */
    fun requestDocumentAction(
        routeNo: Long,
        action: String,
        callback: () -> Unit,
        failCallback: (String) -> Unit
    ) {
        approvalService.createDocumentAction(routeNo, RequestDocumentAction(action))
            .enqueue(object : NetworkCallback<Void?>(context) {
                override fun onSuccess(data: Void?) {
                    callback.invoke()
                }

                // Every failure, whatever its status code, becomes text through getErrorMessage
                // from the server's error code and body. That text goes to failCallback instead of
                // super.onError.
                override fun onError(statusCode: Int, errorCode: String?, errorResponse: Any?) {
                    failCallback(
                        getErrorMessage(
                            this@ApprovalRepository,
                            errorCode,
                            errorResponse
                        )
                    )
                }
            })
    }

    /**
     * 결재 액션을 요청한다.
     */
    fun requestApprovalAction(
        routeNo: Long,
        referenceId: Long,
        action: String,
        comment: String?,
        callback: () -> Unit,
        failCallback: (String) -> Unit
    ) {
        // Sends the action with an optional comment for one reference within the route. Errors are
        // mapped the same way as in requestDocumentAction.
        approvalService.approveDocument(
            routeNo,
            referenceId,
            RequestApprovalAction(action, comment)
        )
            .enqueue(object : NetworkCallback<Void?>(context) {
                override fun onSuccess(data: Void?) {
                    callback.invoke()
                }

                override fun onError(statusCode: Int, errorCode: String?, errorResponse: Any?) {
                    failCallback(
                        getErrorMessage(
                            this@ApprovalRepository,
                            errorCode,
                            errorResponse
                        )
                    )
                }
            })
    }

    /**
     * 텍스트 기반 인라인 데이터를 로드한다.
     */
    suspend fun requestTextInlineData(documentId: Long, filter: String): String? =
        withContext(Dispatchers.IO) {
            (approvalService.downloadAttachedFile(documentId, filter).executeOrNull() as ResponseBody?)
                ?.string()
        }
}
