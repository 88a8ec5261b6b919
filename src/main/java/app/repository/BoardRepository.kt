/*
 * Sends board and post requests through BoardApi and turns each reply into plain Kotlin callbacks.
 * Each public method builds one Retrofit call, enqueues it with a private NetworkCallback subclass
 * and returns at once, so results arrive later through the lambdas. On failure, the like, unlike,
 * important and post-list paths give the caller one string, taken from a 4xx body or the
 * fail_message resource. A success reply whose payload or data is null calls nothing. The download
 * path first shows a notification and then updates or cancels it through the handle it got.
 */
package app.repository

import android.content.Context
import api.office.BoardApi
import api.office.ThreadCommentApi
import app.network.NetworkCallback
import app.util3.cancelNotification
import app.util3.saveFileAndUpdateNotification
import app.util3.showDownloadStart
import okhttp3.ResponseBody
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.board.ResponseBoardWithCategory
import kr.co.solvemex.office.network.model.board.ResponsePost
import kr.co.solvemex.office.network.model.board.ResponsePostGoodJob
import kr.co.solvemex.office.network.model.board.ResponsePostImportant
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.common.BaseResponseWithMeta
import kr.co.solvemex.office.network.model.main.ResponseOfficeAlarmMeta

class BoardRepository(
    val context: Context,
    @JvmField
    val boardService: BoardApi,
    val commentService: ThreadCommentApi
) {

    /**
     * The all flag is passed through unchanged, null included. The callback fires only when the
     * reply carries data, and a failure reaches no caller lambda.
     */
    fun loadBoardWithCategory(all: Boolean?, callback: (ResponseBoardWithCategory) -> Unit) {
        boardService.getBoardsWithCategory(all).enqueue(BoardCategoryCallback(callback, context))
    }

    /**
     * Takes back the user's like of a post (parentBoardId is the post); the new like count is
     * reported.
     */
    fun registerBoard(
        boardId: Long,
        parentBoardId: Long,
        onSuccess: (Long) -> Unit,
        onError: (String) -> Unit
    ) {
        boardService.unlikePost(boardId, parentBoardId)
            .enqueue(IdResultCallback(onSuccess, onError, context))
    }

    /**
     * Turns the user's alarm for a board on or off; the callback gets the state the server now
     * holds, or null when the request failed.
     */
    fun toggleAlarm(boardId: String, callback: (Boolean?) -> Unit) {
        // A success reply with null data is also reported as null, so null alone does not prove
        // the request failed.
        boardService.setBoardAlarm(boardId).enqueue(AlarmCallback(callback, context))
    }

    fun likePost(
        boardId: Long,
        postId: Long,
        success: (ResponsePostGoodJob) -> Unit,
        onError: (String) -> Unit
    ) {
        boardService.likePost(boardId, postId)
            .enqueue(GoodJobCallback(success, onError, context))
    }

    /**
     * Toggles the user's important mark of a post (parentBoardId is the post).
     */
    fun markImportant(
        boardId: Long,
        parentBoardId: Long,
        onSuccess: (ResponsePostImportant) -> Unit,
        onError: (String) -> Unit
    ) {
        boardService.markPostImportant(boardId, parentBoardId)
            .enqueue(ImportantCallback(onSuccess, onError, context))
    }

    /**
     * Asks for one page of a board's posts and hands back the page metadata together with the
     * posts.
     */
    fun loadPosts(
        boardId: String,
        offset: Int,
        searchMethod: String,
        keyword: String,
        callback: (ResponseOfficeAlarmMeta.Page, List<ResponsePost>) -> Unit,
        errorCallback: (String) -> Unit
    ) {
        val map = HashMap<String, String>()
        map.put("with", "survey,goodjob,file,content")
        map.put("page[offset]", offset.toString())
        // A search filter is added only when both parts are non-empty. For example, searchMethod
        // "title" with keyword "abc" adds title=abc, while an empty keyword sends only the two
        // keys above. A searchMethod equal to one of those keys would replace its value, because a
        // HashMap keeps one value per key.
        if (searchMethod.isNotEmpty() && keyword.isNotEmpty()) {
            map.put(searchMethod, keyword)
        }

        boardService.getPosts(boardId, map).enqueue(PostListCallback(callback, errorCallback, context))
    }

    /** Saves an attached file into Downloads, its progress shown as a notification. */
    fun downloadFile(context: Context, fileId: Long, fileName: String) {
        // The notification is shown before the request is enqueued, and both branches below
        // capture its handle. The context parameter shadows the class property, so this method
        // uses the caller's context throughout.
        val downloadHandle = context.showDownloadStart(fileName)
        boardService.downloadFile(fileId).enqueue(object : NetworkCallback<ResponseBody?>(context) {
            override fun onSuccess(data: ResponseBody?) {
                // A null body means nothing is saved.
                data?.saveFileAndUpdateNotification(context, fileName, downloadHandle)
            }

            // super.onError runs first so the base class still handles the failure, and then the
            // download notification is removed by its id.
            override fun onError(statusCode: Int, errorCode: String?, errorResponse: Any?) {
                super.onError(statusCode, errorCode, errorResponse)
                context.cancelNotification(downloadHandle.notificationId)
            }
        })
    }

    /**
     * There is no onError override, so a failure gets only NetworkCallback's default handling and
     * the caller's lambda is never called.
     */
    private class BoardCategoryCallback(
        private val callback: (ResponseBoardWithCategory) -> Unit,
        context: Context
    ) : NetworkCallback<BaseResponse<ResponseBoardWithCategory>>(context) {
        override fun onSuccess(payload: BaseResponse<ResponseBoardWithCategory>?) {
            payload?.data?.let(callback)
        }
    }

    private class AlarmCallback(
        private val callback: (Boolean?) -> Unit,
        context: Context
    ) : NetworkCallback<BaseResponse<Boolean>?>(context) {
        override fun onSuccess(payload: BaseResponse<Boolean>?) {
            callback(payload?.data)
        }

        /**
         * Calls super first and keeps the base class's failure handling, then tells the caller
         * with null.
         */
        override fun onError(code: Int, message: String?, body: Any?) {
            super.onError(code, message, body)
            callback(null)
        }
    }

    private class IdResultCallback(
        private val callback: (Long) -> Unit,
        private val errorCallback: (String) -> Unit,
        context: Context
    ) : NetworkCallback<BaseResponse<Long>>(context) {
        override fun onSuccess(payload: BaseResponse<Long>?) {
            payload?.data?.let(callback)
        }

        /**
         * Neither this class nor the three callbacks below call super.onError, so errorCallback
         * alone carries the failure.
         */
        override fun onError(code: Int, message: String?, body: Any?) {
            // For 4xx codes a String body is passed on as it is, and otherwise fail_message is
            // used. For example, 404 with body "not found" gives "not found", while 404 with a
            // non-String body, or any 500, gives fail_message.
            if (code in 400..499) {
                errorCallback((body as? String) ?: context.getString(R.string.fail_message))
            } else {
                errorCallback(context.getString(R.string.fail_message))
            }
        }
    }

    /**
     * Uses the same success and error rules as IdResultCallback, for like replies.
     */
    private class GoodJobCallback(
        private val callback: (ResponsePostGoodJob) -> Unit,
        private val errorCallback: (String) -> Unit,
        context: Context
    ) : NetworkCallback<BaseResponse<ResponsePostGoodJob>>(context) {
        override fun onSuccess(payload: BaseResponse<ResponsePostGoodJob>?) {
            payload?.data?.let(callback)
        }

        override fun onError(code: Int, message: String?, body: Any?) {
            if (code in 400..499) {
                errorCallback((body as? String) ?: context.getString(R.string.fail_message))
            } else {
                errorCallback(context.getString(R.string.fail_message))
            }
        }
    }

    /**
     * Uses the same success and error rules as IdResultCallback, for important-mark replies.
     */
    private class ImportantCallback(
        private val callback: (ResponsePostImportant) -> Unit,
        private val errorCallback: (String) -> Unit,
        context: Context
    ) : NetworkCallback<BaseResponse<ResponsePostImportant>>(context) {
        override fun onSuccess(payload: BaseResponse<ResponsePostImportant>?) {
            payload?.data?.let(callback)
        }

        override fun onError(code: Int, message: String?, body: Any?) {
            if (code in 400..499) {
                errorCallback((body as? String) ?: context.getString(R.string.fail_message))
            } else {
                errorCallback(context.getString(R.string.fail_message))
            }
        }
    }

    /**
     * Delivers nothing unless both meta.page and data are present. An empty list is still
     * delivered with its page.
     */
    private class PostListCallback(
        private val callback: (ResponseOfficeAlarmMeta.Page, List<ResponsePost>) -> Unit,
        private val errorCallback: (String) -> Unit,
        context: Context
    ) : NetworkCallback<BaseResponseWithMeta<ResponseOfficeAlarmMeta, List<ResponsePost>>>(context) {
        override fun onSuccess(payload: BaseResponseWithMeta<ResponseOfficeAlarmMeta, List<ResponsePost>>?) {
            payload?.meta?.page?.let { page ->
                payload.data?.let { data ->
                    for(e in data) {
                        // Each post has initCreatedDate called in place before the list is handed
                        // over.
                        e.initCreatedDate()
                    }
                    callback(page, data)
                }
            }
        }

        override fun onError(code: Int, message: String?, body: Any?) {
            if (code in 400..499) {
                errorCallback((body as? String) ?: context.getString(R.string.fail_message))
            } else {
                errorCallback(context.getString(R.string.fail_message))
            }
        }
    }
}
