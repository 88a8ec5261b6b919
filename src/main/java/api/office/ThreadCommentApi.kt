/*
 * Declares one Retrofit GET that places threadKey into the thread_key path segment and returns a
 * wrapped ResponsePostDetailComment, sent only when the Call runs.
 */
package api.office

import kr.co.solvemex.office.network.model.board.ResponsePostDetailComment
import kr.co.solvemex.office.network.model.common.BaseResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface ThreadCommentApi {

    @GET("threads/{thread_key}/comments")
    fun getThreadComments(
        @Path("thread_key") threadKey: String
    ): Call<BaseResponse<ResponsePostDetailComment>>

}
