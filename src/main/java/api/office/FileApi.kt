/*
 * Declares the Retrofit endpoints for the file store, where files and directories are addressed as
 * nodes by id. Node routes cover reading, renaming, moving, copying, sharing, starring and
 * creating child directories, while self routes cover the caller's own listings, trash, quarantine
 * and usage. Listing methods take a query map, so the caller chooses the filtering and paging
 * keys. Methods typed Call<Void> return no parsed body, so their outcome is read from the HTTP
 * status alone.
 */
package api.office

import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.file.RequestAddSharededUsers
import kr.co.solvemex.office.network.model.file.RequestChangeName
import kr.co.solvemex.office.network.model.file.RequestCopyOrMove
import kr.co.solvemex.office.network.model.file.RequestFileIds
import kr.co.solvemex.office.network.model.file.RequestMakeDir
import kr.co.solvemex.office.network.model.file.RequestRestore
import kr.co.solvemex.office.network.model.file.RequestSharedUserEditable
import kr.co.solvemex.office.network.model.file.RequestUpdateShareExternalLink
import kr.co.solvemex.office.network.model.file.RequestUploadKey
import kr.co.solvemex.office.network.model.file.ResponseDirTree
import kr.co.solvemex.office.network.model.file.ResponseFileCount
import kr.co.solvemex.office.network.model.file.ResponseFileDownloadUrl
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir
import kr.co.solvemex.office.network.model.file.ResponseShareExternalLink
import kr.co.solvemex.office.network.model.file.ResponseShareUser
import kr.co.solvemex.office.network.model.file.ResponseTrashFileOrDir
import kr.co.solvemex.office.network.model.file.ResponseUploadKey
import kr.co.solvemex.office.network.model.file.ResponseUsage
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface FileApi {
    /**
     * Each entry of the map becomes one query parameter, and an empty map sends the request with
     * no query string.
     */
    @GET("nodes")
    fun getFiles(@QueryMap queries: Map<String, String>): Call<BaseResponse<List<ResponseFileOrDir>>>

    /**
     * Deletes through the node route, unlike deleteItem, which removes an entry through the trash
     * route using the same kind of id.
     */
    @DELETE("nodes/{id}")
    fun deleteFile(@Path("id") id: String): Call<Void>

    @GET("nodes/{id}")
    fun getFileOrDir(@Path("id") id: String): Call<BaseResponse<ResponseFileOrDir>>

    @HTTP(method = "DELETE", path = "self/trash/bulk", hasBody = true)
    fun deleteFiles(@Header("Content-Type") contentType: String, @Body request: RequestFileIds): Call<Void>

    @DELETE("self/trash/{id}")
    fun deleteItem(@Path("id") id: String): Call<Void>

    @GET("self/usage")
    fun getUsage(): Call<BaseResponse<ResponseUsage>>

    @PATCH("nodes/{id}")
    fun changeName(@Path("id") id: String, @Body body: RequestChangeName): Call<Void>

    @GET("self/tree/personal")
    fun getFileTree(): Call<BaseResponse<ResponseDirTree>>

    /**
     * Move and copy share one request type and differ only in the route; both use PATCH.
     */
    @PATCH("nodes-move")
    fun moveFiles(@Body requestFileIds: RequestCopyOrMove): Call<Void>

    @PATCH("nodes-copy")
    fun copyFiles(@Body requestFileIds: RequestCopyOrMove): Call<Void>

    @GET("nodes/{id}/shareable-users")
    fun getShareableUsers(@Path("id") fileId: String): Call<BaseResponse<List<ResponseShareUser>>>

    @GET("self/dir/personal")
    fun getPersonalDirFiles(@QueryMap queries: Map<String, String>): Call<BaseResponse<List<ResponseFileOrDir>>>

    @GET("self/dir/shared")
    fun getSharedDirFiles(@QueryMap queries: Map<String, String>): Call<BaseResponse<List<ResponseFileOrDir>>>

    /**
     * These shared-user routes form one resource: GET lists the users, POST adds them, PATCH sends
     * a RequestSharedUserEditable, and DELETE removes one user by id.
     */
    @GET("nodes/{id}/shareded-users")
    fun getSharedUsers(@Path("id") fileId: String): Call<BaseResponse<List<ResponseShareUser>>>

    @POST("nodes/{id}/shareded-users")
    fun addSharedUsers(
        @Path("id") fileId: String,
        @Body requestAddSharededUsers: RequestAddSharededUsers
    ): Call<Void>

    @PATCH("nodes/{id}/shareded-users")
    fun updateSharedUser(@Path("id") fileId: String, @Body body: RequestSharedUserEditable): Call<Void>

    @DELETE("nodes/{id}/shareded-users/{userId}")
    fun deleteSharedUser(@Path("id") fileId: String, @Path("userId") userId: String): Call<Void>

    /**
     * Has the same route shape as deleteSharedUser, but the user segment is the literal self
     * instead of a user id.
     */
    @DELETE("nodes/{id}/shareded-users/self")
    fun deleteSharedUserForLeaveShareUser(@Path("id") fileId: String): Call<Void>

    /**
     * The external share link is its own resource, with all four verbs. Create returns the new
     * link, while update and delete report only through the status.
     */
    @GET("nodes/{id}/external-share")
    fun getExternalShare(@Path("id") fileId: String): Call<BaseResponse<ResponseShareExternalLink>>

    @POST("nodes/{id}/external-share")
    fun createExternalShare(@Path("id") fileId: String): Call<BaseResponse<ResponseShareExternalLink>>

    @DELETE("nodes/{id}/external-share")
    fun deleteExternalShare(@Path("id") fileId: String): Call<Void>

    @PATCH("nodes/{id}/external-share")
    fun updateExternalShare(
        @Path("id") fileId: String,
        @Body body: RequestUpdateShareExternalLink
    ): Call<Void>

    @DELETE("nodes/{id}/share")
    fun deleteOwnShare(@Path("id") fileId: String): Call<Void>

    @POST("self/trash/{id}")
    fun restoreTrashFile(
        @Path("id") id: String,
        @Body requestRestore: RequestRestore?
    ): Call<Void>

    @GET("self/trash")
    fun getTrashFiles(@QueryMap queries: Map<String, String>): Call<BaseResponse<List<ResponseTrashFileOrDir>>>

    @GET("self/trash/count")
    fun getTrashCount(): Call<BaseResponse<ResponseFileCount>>

    /**
     * Empties the whole trash without taking any id, unlike deleteFiles, which removes only the
     * listed ids.
     */
    @DELETE("self/trash")
    fun emptyTrash(): Call<Void>

    /**
     * Sends the ids in the body and gets back download URLs rather than file contents.
     */
    @POST("nodes/download")
    fun getDownloadUrls(@Body requestFileIds: RequestFileIds): Call<BaseResponse<ResponseFileDownloadUrl>>

    @POST("nodes/upload-key")
    fun getUploadKey(@Body uploadKeyRequest: RequestUploadKey): Call<BaseResponse<ResponseUploadKey>>

    @GET("self/dir/shareded")
    fun getSharedByMeDirFiles(@QueryMap queries: Map<String, String>): Call<BaseResponse<List<ResponseFileOrDir>>>

    @GET("self/dir/external-shared")
    fun getExternalSharedDirFiles(@QueryMap queries: Map<String, String>): Call<BaseResponse<List<ResponseFileOrDir>>>

    @GET("nodes/{id}/child")
    fun getChildDirFiles(
        @Path("id") id: String,
        @QueryMap queries: Map<String, String>
    ): Call<BaseResponse<List<ResponseFileOrDir>>>

    @POST("nodes/{id}/directory")
    fun createDirectory(
        @Path("id") id: String,
        @Body body: RequestMakeDir
    ): Call<Void>

    @GET("self/uploaded")
    fun getUploadedFiles(@QueryMap queries: Map<String, String>): Call<BaseResponse<List<ResponseFileOrDir>>>

    @GET("self/starred")
    fun getStarredFiles(@QueryMap queries: Map<String, String>): Call<BaseResponse<List<ResponseFileOrDir>>>

    @POST("nodes/{id}/star")
    fun starNode(@Path("id") nodeId: String): Call<Void>

    @DELETE("nodes/{id}/star")
    fun unstarNode(@Path("id") nodeId: String): Call<Void>

    @GET("self/tree/external-shared")
    fun getShareExternalLinks(): Call<BaseResponse<List<ResponseDirTree>>>

    /**
     * Returns no body, so whether the node can be shared is known only from the response status.
     */
    @GET("nodes/{id}/shareable")
    fun getNodeShareable(@Path("id") nodeId: String): Call<Void>

    /**
     * The quarantine routes mirror the trash routes: a count, a query-map listing of the same
     * trash item type, a bulk delete, a single delete and an empty-all.
     */
    @GET("self/quarantined/count")
    fun getQuarantineCount(): Call<BaseResponse<ResponseFileCount>>

    @GET("self/quarantined")
    fun getQuarantineFiles(@QueryMap queries: Map<String, String>): Call<BaseResponse<List<ResponseTrashFileOrDir>>>

    @HTTP(method = "DELETE", path = "self/quarantined/bulk", hasBody = true)
    fun deleteQuarantineFiles(@Header("Content-Type") contentType: String, @Body requestFileIds: RequestFileIds): Call<Void>

    @DELETE("self/quarantined/{id}")
    fun deleteQuarantineFile(@Path("id") id: String): Call<Void>

    @DELETE("self/quarantined")
    fun emptyQuarantine(): Call<Void>
}
