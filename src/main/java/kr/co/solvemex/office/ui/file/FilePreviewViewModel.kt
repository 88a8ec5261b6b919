/*
 * Fetches what the file preview screen needs and runs single-item actions on a node. Links come
 * from the download URL endpoint. Text bodies come from a second service addressed through the
 * shared OfficeApp.dynamicHost. Star, unstar and delete calls report only through onSuccess.
 */
package kr.co.solvemex.office.ui.file

import androidx.lifecycle.ViewModel
import app.network.NetworkCallback
import app.repository.FileService
import app.repository.StringResultCallback
import app.repository.VoidCompletionCallback2
import app.repository.VoidCompletionHandler2
import app.repository.VoidResultCallback
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.file.RequestFileIds
import kr.co.solvemex.office.network.model.file.ResponseFileDownloadUrl

class FilePreviewViewModel internal constructor(
    val repository: FileService
) : ViewModel() {

    /**
     * Passes the node's download link, or null when the server gives none.
     */
    fun getFileUrlForPreview(id: String, callback: (String?) -> Unit) {
        // Asks for one id; errors and missing links both reach the callback as null.
        repository.api.getDownloadUrls(RequestFileIds(listOf(id))).enqueue(object : NetworkCallback<BaseResponse<ResponseFileDownloadUrl>?>(repository.context) {
            override fun onSuccess(result: BaseResponse<ResponseFileDownloadUrl>?) = callback(result?.data?.downloadLink)
            override fun onError(code: Int, title: String?, message: Any?) = callback(null)
        })
    }

    /**
     * Same request and same result as the preview link.
     */
    fun getFileUrlForDownload(id: String, callback: (String?) -> Unit) = getFileUrlForPreview(id, callback)

    // 미리보기 주소의 본문을 문자열로 받는다
    fun getFileTextContent(url: String, callback: (String?) -> Unit) {
        // Stored in an app-wide field before the request is created, so the value left there is
        // the url of the latest call.
        OfficeApp.dynamicHost = url
        repository.dynamicServerService.getInlineFile().enqueue(StringResultCallback(callback, repository.context))
    }

    // 즐겨찾기 추가
    fun removeItem(id: String, onSuccess: () -> Unit) {
        repository.api.starNode(id).enqueue(VoidCompletionCallback2(onSuccess, repository.context))
    }

    // 즐겨찾기 해제
    fun purgeItem(id: String, onSuccess: () -> Unit) {
        repository.api.unstarNode(id).enqueue(VoidCompletionHandler2(onSuccess, repository.context))
    }

    fun deleteFile(id: String, onSuccess: () -> Unit) {
        repository.api.deleteFile(id).enqueue(VoidResultCallback(onSuccess, repository.context))
    }
}
