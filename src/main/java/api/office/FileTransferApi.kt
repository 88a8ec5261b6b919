/*
 * Declares raw transfer calls on fixed paths: a multipart upload of one part, plus inline and
 * download fetches that return the unparsed ResponseBody for streaming.
 */
package api.office

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface FileTransferApi {

    @Multipart
    @POST("upload")
    fun uploadFile(@Part file: MultipartBody.Part): Call<Void>

    @GET("inline")
    fun getInlineFile(): Call<ResponseBody>

    @GET("download")
    fun getDownloadFile(): Call<ResponseBody>
}
