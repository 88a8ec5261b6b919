package app.repository

import android.content.Context
import api.office.BoardApi
import api.office.ThreadCommentApi
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.board.ResponseBoardWithCategory
import kr.co.solvemex.office.network.model.board.ResponsePost
import kr.co.solvemex.office.network.model.board.ResponsePostGoodJob
import kr.co.solvemex.office.network.model.board.ResponsePostImportant
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.common.BaseResponseWithMeta
import kr.co.solvemex.office.network.model.main.ResponseOfficeAlarmMeta

/**
 * Wraps board API calls; each result goes to the caller's lambda through a NetworkCallback built
 * with this context.
 */
class BoardRepository(
    val context: Context,
    val boardServerService: BoardApi,
    val commentServerService: ThreadCommentApi
) {

    fun loadBoardWithCategory(all: Boolean?, callback: (ResponseBoardWithCategory) -> Unit) {
        boardServerService.getBoardsWithCategory(all).enqueue(BoardCategoryCallback(callback, context))
    }

    fun registerBoard(
        postId: Long,
        boardId: Long,
        callback: (Long) -> Unit,
        errorCallback: (String) -> Unit
    ) {
        // This calls unlikePost with postId first, while likePost and markImportant pass boardId
        // first.
        boardServerService.unlikePost(postId, boardId)
            .enqueue(IdResultCallback(callback, errorCallback, context))
    }

    /**
     * The success lambda runs only when the response carries data; a null payload or data calls
     * neither lambda.
     */
    fun likePost(
        boardId: Long,
        postId: Long,
        callback: (ResponsePostGoodJob) -> Unit,
        errorCallback: (String) -> Unit
    ) {
        boardServerService.likePost(boardId, postId)
            .enqueue(GoodJobCallback(callback, errorCallback, context))
    }

    fun markImportant(
        boardId: Long,
        postId: Long,
        callback: (ResponsePostImportant) -> Unit,
        errorCallback: (String) -> Unit
    ) {
        boardServerService.markPostImportant(boardId, postId)
            .enqueue(ImportantCallback(callback, errorCallback, context))
    }

    fun loadPosts(
        boardId: String,
        offset: Int,
        searchMethod: String,
        keyword: String,
        callback: (ResponseOfficeAlarmMeta.Page, List<ResponsePost>) -> Unit,
        errorCallback: (String) -> Unit
    ) {
        val map = HashMap<String, String>()
        // Asks the server to embed survey, goodjob, file and content in each post.
        map.put("with", "survey,goodjob,file,content")
        map.put("page[offset]", offset.toString())
        // The search filter is sent only when both method and keyword are non-empty; otherwise all
        // posts at the offset are listed.
        if (searchMethod.isNotEmpty() && keyword.isNotEmpty()) {
            map.put(searchMethod, keyword)
        }

        boardServerService.getPosts(boardId, map).enqueue(PostListCallback(callback, errorCallback, context))
    }

    private class BoardCategoryCallback(
        private val callback: (ResponseBoardWithCategory) -> Unit,
        context: Context
    ) : NetworkCallback<BaseResponse<ResponseBoardWithCategory>>(context) {
        override fun onSuccess(payload: BaseResponse<ResponseBoardWithCategory>?) {
            payload?.data?.let(callback)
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
         * For a 4xx code a String body is passed on as the message; other bodies and all other
         * codes fall back to fail_message.
         */
        override fun onError(code: Int, message: String?, body: Any?) {
            if (code in 400..499) {
                errorCallback((body as? String) ?: context.getString(R.string.fail_message))
            } else {
                errorCallback(context.getString(R.string.fail_message))
            }
        }
    }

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

    private class PostListCallback(
        private val callback: (ResponseOfficeAlarmMeta.Page, List<ResponsePost>) -> Unit,
        private val errorCallback: (String) -> Unit,
        context: Context
    ) : NetworkCallback<BaseResponseWithMeta<ResponseOfficeAlarmMeta, List<ResponsePost>>>(context) {
        override fun onSuccess(payload: BaseResponseWithMeta<ResponseOfficeAlarmMeta, List<ResponsePost>>?) {
            // Needs both meta.page and data; if either is null neither lambda is called.
            payload?.meta?.page?.let { page ->
                payload.data?.let { data ->
                    for(e in data) {
                        // Each post's created date is prepared before the caller sees the list.
                        e.initCreatedDate()
                    }
                    callback(page, data)
                }
            }
        }

        override fun onError(code: Int, message: String?, body: Any?) {
            // Same 4xx rule as IdResultCallback: a String body for client errors, fail_message
            // otherwise.
            if (code in 400..499) {
                errorCallback((body as? String) ?: context.getString(R.string.fail_message))
            } else {
                errorCallback(context.getString(R.string.fail_message))
            }
        }
    }
}
