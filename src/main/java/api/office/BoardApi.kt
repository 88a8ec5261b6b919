/*
 * Declares the Retrofit endpoints for boards, posts, comments, surveys, readers and file transfer.
 * Each method only builds a Call, and no request is sent until the caller runs execute() or
 * enqueue() on it. Path segments are filled from the @Path arguments and query strings from @Query
 * or @QueryMap, and every URL resolves against the base URL of the Retrofit instance that creates
 * this interface. Most replies come wrapped in BaseResponse, paged lists carry a meta object
 * through BaseResponseWithMeta, and calls that return nothing to read use Call<Unit>.
 */
package api.office

import kr.co.solvemex.office.network.model.board.PostComment
import kr.co.solvemex.office.network.model.board.RequestOnlyContent
import kr.co.solvemex.office.network.model.board.RequestPost
import kr.co.solvemex.office.network.model.board.ResponseBoardWithCategory
import kr.co.solvemex.office.network.model.board.ResponseFile
import kr.co.solvemex.office.network.model.board.ResponseInitPostInfoForCreate
import kr.co.solvemex.office.network.model.board.ResponseInitPostInfoForModify
import kr.co.solvemex.office.network.model.board.ResponseInitPostInfoForReply
import kr.co.solvemex.office.network.model.board.ResponsePost
import kr.co.solvemex.office.network.model.board.ResponsePostDetail
import kr.co.solvemex.office.network.model.board.ResponsePostGoodJob
import kr.co.solvemex.office.network.model.board.ResponsePostImportant
import kr.co.solvemex.office.network.model.board.ResponsePostReader
import kr.co.solvemex.office.network.model.board.ResponsePostReaderMeta
import kr.co.solvemex.office.network.model.board.ResponsePostSurveyResult
import kr.co.solvemex.office.network.model.board.ResponseTag
import kr.co.solvemex.office.network.model.board.ResponseUploadFileOnInline
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.common.BaseResponseWithMeta
import kr.co.solvemex.office.network.model.main.ResponseOfficeAlarmMeta
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface BoardApi {
    /**
     * A null writePermission leaves filter[write_permission] out of the URL entirely, while true
     * or false is sent as that literal text.
     */
    @GET("boards/category")
    fun getBoardsWithCategory(
        @Query("filter[write_permission]")
        writePermission: Boolean?
    ): Call<BaseResponse<ResponseBoardWithCategory>>

    @GET("boards/{boardId}/tags")
    fun getBoardTags(
        @Path("boardId") boardId: Long
    ): Call<BaseResponse<List<ResponseTag>>>

    /**
     * Every entry of options becomes its own query parameter, and Retrofit rejects a null key or
     * value in the map when it builds the request.
     */
    @GET("boards/notice")
    fun getNoticePosts(
        @QueryMap options: Map<String, String>
    ): Call<BaseResponse<List<ResponsePost>>>

    /**
     * Unlike most board endpoints, boardId is a String here and in setBoardAlarm. The meta part of
     * the reply is read with the same type used for office alarms.
     */
    @GET("boards/{boardId}/posts")
    fun getPosts(
        @Path("boardId") boardId: String,
        @QueryMap options: Map<String, String>
    ): Call<BaseResponseWithMeta<ResponseOfficeAlarmMeta, List<ResponsePost>>>

    /**
     * For example, boardId 3, postId 42 and destination 7 give PATCH boards/3/posts/42/to/7. Only
     * the HTTP status reports the outcome.
     */
    @PATCH("boards/{boardId}/posts/{postId}/to/{destination}")
    fun movePost(
        @Path("boardId") boardId: Long,
        @Path("postId") postId: Long,
        @Path("destination") destinationBoardId: Long
    ): Call<Unit>

    /**
     * No on/off value is sent in the request, and the reply holds a single wrapped Boolean.
     */
    @PATCH("boards/{boardId}/alarm")
    fun setBoardAlarm(
        @Path("boardId") boardId: String
    ): Call<BaseResponse<Boolean>>

    /**
     * The path uses the singular post segment here and in createPost, while the modify and reply
     * lookups use posts/{postId}. The three lookups each return their own model.
     */
    @GET("boards/{boardId}/post/create")
    fun getCreatePostInfo(
        @Path("boardId") boardId: Long
    ): Call<BaseResponse<ResponseInitPostInfoForCreate>>

    @GET("boards/{boardId}/posts/{postId}/modify")
    fun getModifyPostInfo(
        @Path("boardId") boardId: Long,
        @Path("postId") postId: Long
    ): Call<BaseResponse<ResponseInitPostInfoForModify>>

    @GET("boards/{boardId}/posts/{postId}/reply")
    fun getReplyPostInfo(
        @Path("boardId") boardId: Long,
        @Path("postId") postId: Long
    ): Call<BaseResponse<ResponseInitPostInfoForReply>>

    /**
     * createPost and updatePost send the same RequestPost body. Create answers with a wrapped
     * Long, and update answers with no content to read.
     */
    @POST("boards/{boardId}/post/create")
    fun createPost(
        @Path("boardId") boardId: Long,
        @Body requestPost: RequestPost
    ): Call<BaseResponse<Long>>

    @PATCH("boards/{boardId}/posts/{postId}")
    fun updatePost(
        @Path("boardId") boardId: Long,
        @Path("postId") postId: Long,
        @Body requestPost: RequestPost
    ): Call<Unit>

    @DELETE("boards/{boardId}/posts/{postId}")
    fun deletePost(
        @Path("boardId") boardId: Long,
        @Path("postId") postId: Long
    ): Call<Unit>

    /**
     * The body is RequestOnlyContent, the same shape used for comments, and the reply is a wrapped
     * Long, as for createPost.
     */
    @POST("boards/{boardId}/posts/{postId}/share/{destinationBoardId}")
    fun sharePost(
        @Path("boardId") boardId: Long,
        @Path("postId") postId: Long,
        @Path("destinationBoardId") destinationBoardId: Long,
        @Body request: RequestOnlyContent
    ): Call<BaseResponse<Long>>

    /**
     * The leading slash makes Retrofit resolve this path against the host root, so any path
     * segment in the base URL is dropped. This differs from every other endpoint in this
     * interface.
     */
    @PATCH("/boards/{boardId}/posts/{postId}/notify")
    fun notifyPost(
        @Path("boardId") boardId: Long,
        @Path("postId") postId: Long
    ): Call<Unit>

    @Multipart
    @POST("file/{serial}")
    fun uploadFile(
        @Path("serial") uuid: String,
        @Part file: MultipartBody.Part
    ): Call<BaseResponse<ResponseFile>>

    /**
     * This has the same upload shape as uploadFile, but the reply is read directly as
     * ResponseUploadFileOnInline instead of through BaseResponse.
     */
    @Multipart
    @POST("file/{serial}/inline")
    fun uploadInlineFile(
        @Path("serial") uuid: String,
        @Part file: MultipartBody.Part
    ): Call<ResponseUploadFileOnInline>

    @GET("file/{fileId}/download")
    fun downloadFile(
        @Path("fileId") fileId: Long
    ): Call<ResponseBody>

    @GET("posts/{postId}/download")
    fun downloadPost(
        @Path("postId") postId: Long
    ): Call<ResponseBody>

    /**
     * tempFileId is a String, unlike the Long ids used for downloads.
     */
    @DELETE("file/temp-file/{tempFileId}")
    fun deleteTempFile(
        @Path("tempFileId") tempFileId: String
    ): Call<Unit>

    /**
     * include is a required argument and is always sent as the with query parameter, so this call
     * cannot leave that parameter off.
     */
    @GET("boards/{boardId}/posts/{postId}")
    fun getPostDetail(
        @Path("boardId") boardId: Long,
        @Path("postId") postId: Long,
        @Query("with") include: String
    ): Call<BaseResponse<ResponsePostDetail>>

    /**
     * likePost and unlikePost share one path and differ only by POST versus DELETE. Their replies
     * differ too: a wrapped ResponsePostGoodJob versus a wrapped Long.
     */
    @POST("boards/{boardId}/posts/{postId}/goodjob")
    fun likePost(
        @Path("boardId") boardId: Long,
        @Path("postId") postId: Long
    ): Call<BaseResponse<ResponsePostGoodJob>>

    @DELETE("boards/{boardId}/posts/{postId}/goodjob")
    fun unlikePost(
        @Path("boardId") boardId: Long,
        @Path("postId") postId: Long
    ): Call<BaseResponse<Long>>

    @POST("boards/{boardId}/posts/{postId}/comment")
    fun createComment(
        @Path("boardId") boardId: Long,
        @Path("postId") postId: Long,
        @Body comment: RequestOnlyContent
    ): Call<Unit>

    /**
     * Comment ids are Strings throughout, while board and post ids are Longs.
     */
    @DELETE("boards/{boardId}/posts/{postId}/comment/{commentId}")
    fun deleteComment(
        @Path("boardId") boardId: Long,
        @Path("postId") postId: Long,
        @Path("commentId") commentId: String
    ): Call<Unit>

    /**
     * Liking and unliking a comment both return the affected PostComment, wrapped in BaseResponse.
     */
    @POST("boards/{boardId}/posts/{postId}/comment/{commentId}/goodjob")
    fun likeComment(
        @Path("boardId") boardId: Long,
        @Path("postId") postId: Long,
        @Path("commentId") commentId: String
    ): Call<BaseResponse<PostComment>>

    @DELETE("boards/{boardId}/posts/{postId}/comment/{commentId}/goodjob")
    fun unlikeComment(
        @Path("boardId") boardId: Long,
        @Path("postId") postId: Long,
        @Path("commentId") commentId: String
    ): Call<BaseResponse<PostComment>>

    @GET("boards/{boardId}/posts/{postId}/survey")
    fun getSurveyResult(
        @Path("boardId") boardId: Long,
        @Path("postId") postId: Long
    ): Call<BaseResponse<ResponsePostSurveyResult>>

    /**
     * The chosen surveyId travels only in the path, and the request has no body.
     */
    @POST("boards/{boardId}/posts/{postId}/survey/{surveyId}")
    fun answerSurvey(
        @Path("boardId") boardId: Long,
        @Path("postId") postId: Long,
        @Path("surveyId") surveyId: Long
    ): Call<Unit>

    /**
     * Readers come back in pages: offset is sent as page[offset], and the paging info returns in
     * ResponsePostReaderMeta next to the reader list.
     */
    @GET("boards/{boardId}/posts/{postId}/users")
    fun getPostReaders(
        @Path("boardId") boardId: Long,
        @Path("postId") postId: Long,
        @Query("page[offset]") offset: Int
    ): Call<BaseResponseWithMeta<ResponsePostReaderMeta, List<ResponsePostReader>>>

    /**
     * Only POST is declared for this path, and the reply is a wrapped ResponsePostImportant.
     */
    @POST("boards/{boardId}/posts/{postId}/important")
    fun markPostImportant(
        @Path("boardId") boardId: Long,
        @Path("postId") postId: Long
    ): Call<BaseResponse<ResponsePostImportant>>
}
