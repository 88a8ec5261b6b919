/*
 * Declares the HTTP calls of the shared mailbox service for Retrofit. Each method only builds a
 * Call, and nothing is sent until the caller executes or enqueues it. Paths have no leading slash,
 * so they resolve against the base URL of the Retrofit instance that creates the service. Replies
 * come as JSON:API style wrappers with data, optional meta and an included list. The ids chain
 * through the calls: getAccounts yields the accountNo for labels, members, mails and writing
 * settings, and a mail's no drives the per-mail calls. requestSerialKey comes before uploads and
 * sendMail.
 */
package api

import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.common.BaseResponseWithMeta
import kr.co.solvemex.office.network.model.common.BaseResponseWithMetaAndInclude
import kr.co.solvemex.office.network.model.common.JSONApiResponseAllData
import kr.co.solvemex.office.network.model.common.JSONApiResponseAttribute
import kr.co.solvemex.office.network.model.common.ResponseMeta
import kr.co.solvemex.office.network.model.ixvomex.ResponseAddMailWorker
import kr.co.solvemex.office.network.model.ixvomex.ResponseIxvoMex
import kr.co.solvemex.office.network.model.ixvomex.ResponseIxvoMexAccount
import kr.co.solvemex.office.network.model.ixvomex.ResponseIxvoMexAccountInclude
import kr.co.solvemex.office.network.model.ixvomex.ResponseIxvoMexAccountSetting
import kr.co.solvemex.office.network.model.ixvomex.ResponseIxvoMexAttachment
import kr.co.solvemex.office.network.model.ixvomex.ResponseIxvoMexComment
import kr.co.solvemex.office.network.model.ixvomex.ResponseIxvoMexInclude
import kr.co.solvemex.office.network.model.ixvomex.ResponseIxvoMexLabel
import kr.co.solvemex.office.network.model.ixvomex.ResponseIxvoMexMember
import kr.co.solvemex.office.network.model.ixvomex.ResponseIxvoMexRelationship
import kr.co.solvemex.office.network.model.ixvomex.ResponseIxvoMexSignature
import kr.co.solvemex.office.network.model.ixvomex.ResponseSerialKeyMeta
import kr.co.solvemex.office.network.model.ixvomex.ResponseUploadImage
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
import retrofit2.http.QueryMap
import retrofit2.http.Streaming

/**
 * The shared (team) mailbox service, ixvomex-api: accounts and their labels, mails with their
 * readers, managers ("workers") and comments, and writing (serial key, uploads, sending).
 */
interface ShareMailApi {

    /** The accounts the user belongs to; the user's rights come as included "permissions". */
    @GET("accounts")
    fun getAccounts(): Call<BaseResponseWithMetaAndInclude<Any?, List<JSONApiResponseAttribute<ResponseIxvoMexAccount>>, List<JSONApiResponseAttribute<ResponseIxvoMexAccountInclude>>>>

    /**
     * The accountNo is put into the path as given, e.g. "7" requests accounts/7/labels; each label
     * arrives as an attribute wrapper in a plain list without meta.
     */
    @GET("accounts/{accountNo}/labels")
    fun getLabels(@Path("accountNo") accountNo: String): Call<BaseResponse<List<JSONApiResponseAttribute<ResponseIxvoMexLabel>>>>

    /**
     * Reads one label by its id, wrapped singly rather than in the list that getLabels returns.
     */
    @GET("labels/{id}")
    fun getLabel(@Path("id") id: String): Call<BaseResponse<JSONApiResponseAttribute<ResponseIxvoMexLabel>>>

    /**
     * Lists the account's members as a plain list, with no meta or included part.
     */
    @GET("accounts/{accountNo}/members")
    fun getMembers(@Path("accountNo") accountNo: String): Call<BaseResponse<List<JSONApiResponseAttribute<ResponseIxvoMexMember>>>>

    /** page[size], page[number], include, sort, filter[label] and one search filter. */
    @GET("accounts/{accountNo}/mails")
    fun fetchMails(
        @Path("accountNo") accountNo: String,
        @QueryMap queries: Map<String, @JvmSuppressWildcards Any>
    ): Call<BaseResponseWithMetaAndInclude<ResponseMeta, List<JSONApiResponseAllData<ResponseIxvoMex, ResponseIxvoMexRelationship>>, List<JSONApiResponseAttribute<ResponseIxvoMexInclude>>>>

    /**
     * The include query is fixed in the path, so every read of a mail also brings its attachments,
     * comments and workers in the included list; the meta is untyped (Any?).
     */
    @GET("mails/{no}?include=attachments,comments,workers")
    fun getMail(@Path("no") no: String): Call<BaseResponseWithMetaAndInclude<Any?, JSONApiResponseAttribute<ResponseIxvoMex>, List<JSONApiResponseAttribute<ResponseIxvoMexInclude>>>>

    /** Marks the mail read by the user. */
    @POST("mails/{no}/readers")
    fun addReader(@Path("no") no: String): Call<Any?>

    /** {"is_star": "Y" or "N"} */
    @PATCH("mails/{no}")
    fun updateMail(@Path("no") no: String, @Body body: Map<String, @JvmSuppressWildcards Any>): Call<Any?>

    /** {"mail_nos": [...], "label_no": n}; label 0 takes the mails out of every label. */
    @POST("mails/move")
    fun moveMails(@Body body: Map<String, @JvmSuppressWildcards Any>): Call<Any?>

    /** {"mail_nos": [...]} */
    @POST("mails/delete")
    fun deleteMails(@Body body: Map<String, @JvmSuppressWildcards Any>): Call<Any?>

    /** {"mail_nos": [...], "user_info_nos": [...]} */
    @POST("mails/workers")
    fun addMailWorkers(@Body body: Map<String, @JvmSuppressWildcards Any>): Call<BaseResponse<List<JSONApiResponseAttribute<ResponseAddMailWorker>>>>

    /** {"ids": [...]} */
    @POST("workers/delete")
    fun removeMailWorkers(@Body body: Map<String, @JvmSuppressWildcards Any>): Call<Any?>

    /** {"addresses": [...]}: mail from these senders is no longer taken into the account. */
    @POST("accounts/{accountNo}/unsubscribe-rules")
    fun unsubscribeRules(@Path("accountNo") accountNo: String, @Body body: Map<String, @JvmSuppressWildcards Any>): Call<Any?>

    /** {"content": "..."} */
    @POST("mails/{no}/comments")
    fun addComment(@Path("no") no: String, @Body body: Map<String, @JvmSuppressWildcards Any>): Call<BaseResponse<JSONApiResponseAttribute<ResponseIxvoMexComment>>>

    /**
     * Deletes one comment by its own id, not by the mail's no that addComment takes.
     */
    @DELETE("comments/{id}")
    fun removeComment(@Path("id") id: String): Call<Any?>

    @Streaming
    @GET("mails/{no}/download")
    fun downloadMailZip(@Path("no") no: String): Call<ResponseBody>

    /**
     * Streamed like downloadMailZip, but for one attachment chosen by its id.
     */
    @Streaming
    @GET("attachments/{id}/download")
    fun downloadAttachment(@Path("id") id: String): Call<ResponseBody>

    @GET("attachments/{id}/inline")
    fun getInlineData(@Path("id") id: String): Call<ResponseBody>

    /**
     * Sends no body; the key comes back in the meta (ResponseSerialKeyMeta) with untyped data, and
     * the same key is then given to uploadAttachment, uploadImage and sendMail.
     */
    @POST("mails/serial-key")
    fun requestSerialKey(): Call<BaseResponseWithMeta<ResponseSerialKeyMeta, Any?>>

    /**
     * The account's writing settings arrive as a list, keyed by the same accountNo as the other
     * account calls.
     */
    @GET("accounts/{accountNo}/writing-settings")
    fun getAccountWritingSetting(@Path("accountNo") accountNo: String): Call<BaseResponse<List<JSONApiResponseAttribute<ResponseIxvoMexAccountSetting>>>>

    /**
     * Takes no account number, so the path does not scope the signatures to one account.
     */
    @GET("signatures")
    fun getSignatures(): Call<BaseResponse<List<JSONApiResponseAttribute<ResponseIxvoMexSignature>>>>

    /**
     * Each part is a ready MultipartBody.Part, so its form name comes from the part itself; the
     * parts go out in parameter order: account, serial key, file, then isCid.
     */
    @Multipart
    @POST("attachments")
    fun uploadAttachment(
        @Part accountNo: MultipartBody.Part,
        @Part serialKey: MultipartBody.Part,
        @Part fileBody: MultipartBody.Part,
        @Part isCid: MultipartBody.Part
    ): Call<BaseResponse<JSONApiResponseAttribute<ResponseIxvoMexAttachment>>>

    /**
     * Removes an upload by the id in the path; the reply body is untyped.
     */
    @DELETE("attachments/{id}")
    fun deleteAttachment(@Path("id") id: String): Call<Any?>

    /** userData is {"account_no", "serial_key"} as JSON text. */
    @Multipart
    @POST("images")
    fun uploadImage(@Part userData: MultipartBody.Part, @Part fileBody: MultipartBody.Part): Call<ResponseUploadImage>

    /**
     * {"account_no", "serial_key", "to", "cc", "bcc" (lists), "subject", "content", "send_type",
     * "parent_mail_no"}: the uploads of the serial key go with the mail.
     */
    @POST("mails")
    fun sendMail(@Body body: Map<String, @JvmSuppressWildcards Any>): Call<Any?>
}
