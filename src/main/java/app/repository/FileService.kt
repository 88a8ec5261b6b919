/*
 * Wraps the drive API's Retrofit calls. Each call is enqueued with a small callback class that
 * turns the response into the given success or error lambdas. An error code missing from the
 * response reaches onError as 0. downloadFile is the only call on the transfer service. It shows a
 * download notification first, then saves the body while updating that notification, and cancels
 * it when the request fails.
 */
package app.repository

import android.content.Context
import api.office.FileApi
import api.office.FileTransferApi
import app.network.NetworkCallback
import app.util3.cancelNotification
import app.util3.saveFileAndUpdateNotification
import app.util3.showDownloadStart
import kr.co.solvemex.office.network.model.file.RequestChangeName
import kr.co.solvemex.office.network.model.file.RequestMakeDir
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir
import kr.co.solvemex.office.network.model.file.ResponseShareExternalLink
import kr.co.solvemex.office.network.model.file.ResponseShareUser
import okhttp3.ResponseBody

/**
 * Drive calls of the file list, preview, share and delete screens. FileApi serves the nodes; the
 * transfer service runs against the host that an upload key or a download link sets
 * (OfficeApp.dynamicHost).
 */
class FileService(
    val context: Context,
    val api: FileApi,
    val dynamicServerService: FileTransferApi
) {
    fun makeDirectory(dirId: String, model: RequestMakeDir, onSuccess: () -> Unit, onError: (Int, String?, String?) -> Unit) {
        // A null error code is passed on as 0, so onError always gets a number.
        api.createDirectory(dirId, model).enqueue(ErrorCodeCallback(onSuccess, { code, title, body -> onError(code ?: 0, title, body) }, context))
    }

    // 내 공유 취소
    fun deleteFile(id: String, onSuccess: () -> Unit) {
        // Only a success lambda is taken, so no failure reaches the caller from here.
        api.deleteOwnShare(id).enqueue(VoidCallback(onSuccess, context))
    }

    // 휴지통으로 삭제
    fun deleteFile(id: String, onSuccess: () -> Unit, onError: (() -> Unit)?) {
        // onError may be null; the wrapping lambda then does nothing on failure.
        api.deleteFile(id).enqueue(VoidWithErrorCallback(onSuccess, { onError?.invoke() }, context))
    }

    // 공유 받기 중지
    fun shareFile(id: String, onSuccess: () -> Unit) {
        // Enqueues the leave-share request for id; onSuccess runs through VoidCallback4.
        api.deleteSharedUserForLeaveShareUser(id).enqueue(VoidCallback4(onSuccess, context))
    }

    // 격리된 문서 완전 삭제
    fun trash(id: String, onSuccess: () -> Unit) {
        // Enqueues the quarantine delete for id.
        api.deleteQuarantineFile(id).enqueue(VoidCallback5(onSuccess, context))
    }

    // 격리된 문서 비우기
    fun clearTrash(onSuccess: () -> Unit) {
        api.emptyQuarantine().enqueue(VoidDoneCallback(onSuccess, context))
    }

    fun rename(id: String, name: String, onSuccess: () -> Unit, onError: (Int, String?, String?) -> Unit) {
        // Passes everything straight to renameFile.
        renameFile(id, name, onSuccess, onError)
    }

    fun renameFile(id: String, name: String, onSuccess: () -> Unit, onError: (Int, String?, String?) -> Unit) {
        // The new name is sent inside RequestChangeName, and a null code becomes 0 as in
        // makeDirectory.
        api.changeName(id, RequestChangeName(name)).enqueue(ErrorCodeCallback(onSuccess, { code, title, body -> onError(code ?: 0, title, body) }, context))
    }

    // 외부 공유 링크 생성
    fun getShareExternalLink(id: String, callback: (ResponseShareExternalLink?) -> Unit) {
        api.createExternalShare(id).enqueue(ShareLinkCallback(callback, context))
    }

    fun deleteExternalLink(id: String, onSuccess: () -> Unit) {
        api.deleteExternalShare(id).enqueue(VoidFinishCallback(onSuccess, context))
    }

    // 공유 가능한 사용자 목록
    fun listShareDirs(id: String, callback: (List<ResponseShareUser>) -> Unit) {
        // The users for id reach callback through ShareUserListCallback2.
        api.getShareableUsers(id).enqueue(ShareUserListCallback2(callback, context))
    }

    /**
     * Streams the body of the transfer host's download into Downloads, under "<title>.zip" for a
     * folder; progress runs from 50 to 100 as the body is read.
     */
    fun downloadFile(
        context: Context,
        url: String,
        item: ResponseFileOrDir,
        onProgress: ((Int) -> Unit)?,
        onResult: ((Boolean) -> Unit)?
    ) {
        // The notification is shown before the request, and its handle is used later to update or
        // cancel it.
        val handle = context.showDownloadStart(item.fileName)
        dynamicServerService.getDownloadFile().enqueue(object : NetworkCallback<ResponseBody?>(context) {
            override fun onSuccess(result: ResponseBody?) {
                // A null body is reported as false; the body and url go on to
                // saveFileAndUpdateNotification.
                result?.saveFileAndUpdateNotification(context, item.fileName, handle, url, onProgress, onResult)
                    ?: onResult?.invoke(false)
            }

            override fun onError(code: Int, title: String?, message: Any?) {
                // The base error handling runs first; then the notification is removed and the
                // failure reported.
                super.onError(code, title, message)
                context.cancelNotification(handle.notificationId)
                onResult?.invoke(false)
            }
        })
    }
}
