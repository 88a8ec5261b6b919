/*
 * Declares the Retrofit endpoints for contacts, their tags, the trash, and the email, address and
 * phone entries tied to contacts. Requests and replies follow the JSON:API layout: bodies wrap
 * attribute or relationship objects in BaseRequest, and replies separate data, meta and included
 * resources, so the generic types nest deeply. Every call with a body sets the
 * application/vnd.api+json media type, most through a static header and deleteContacts through an
 * argument. Calls that only report a status return Call<Void>, whose successful body is null, and
 * nothing is sent until the caller executes or enqueues the Call.
 */
package api.office

import kr.co.solvemex.office.network.model.common.BaseJSONApiRequest
import kr.co.solvemex.office.network.model.common.BaseRequest
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.common.BaseResponseWithMeta
import kr.co.solvemex.office.network.model.common.BaseResponseWithMetaAndInclude
import kr.co.solvemex.office.network.model.common.JSONApiRequestAttribute
import kr.co.solvemex.office.network.model.common.JSONApiResponseAllData
import kr.co.solvemex.office.network.model.common.JSONApiResponseAttribute
import kr.co.solvemex.office.network.model.common.JSONApiResponseRelationship
import kr.co.solvemex.office.network.model.common.ResponseMeta
import kr.co.solvemex.office.network.model.contact.RequestCreateContact
import kr.co.solvemex.office.network.model.contact.RequestCreateContactAddress
import kr.co.solvemex.office.network.model.contact.RequestCreateEmail
import kr.co.solvemex.office.network.model.contact.RequestCreatePhone
import kr.co.solvemex.office.network.model.contact.RequestCreateTag
import kr.co.solvemex.office.network.model.contact.RequestUpdateContactTag
import kr.co.solvemex.office.network.model.contact.RequestUpdateTagName
import kr.co.solvemex.office.network.model.contact.ResponseContact
import kr.co.solvemex.office.network.model.contact.ResponseContactInclude
import kr.co.solvemex.office.network.model.contact.ResponseContactRelationship
import kr.co.solvemex.office.network.model.contact.ResponseContactTag
import kr.co.solvemex.office.network.model.contact.ResponseContactTagRelationship
import kr.co.solvemex.office.network.model.contact.ResponseDeletableCount
import kr.co.solvemex.office.network.model.contact.ResponseRestoreTrash
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ContactApi {
    @GET("contacts")
    fun getContacts(
        @QueryMap optionMap: Map<String, @JvmSuppressWildcards Any>
    ): Call<BaseResponseWithMetaAndInclude<ResponseMeta, List<JSONApiResponseAllData<ResponseContact, ResponseContactRelationship>>, List<JSONApiResponseAttribute<ResponseContactInclude>>>>

    @POST("contacts")
    @Headers("Content-Type: application/vnd.api+json")
    fun createContact(
        @Body body: BaseRequest<JSONApiRequestAttribute<RequestCreateContact>>
    ): Call<BaseResponse<JSONApiResponseAttribute<ResponseContact>>>

    @DELETE("contacts/{id}")
    fun deleteContact(
        @Path("id") id: String
    ): Call<Void>

    /**
     * updateContact and updateContactTags hit the same PATCH path and differ only in body: an
     * attributes object here, a relationships object in updateContactTags.
     */
    @PATCH("contacts/{id}")
    @Headers("Content-Type: application/vnd.api+json")
    fun updateContact(
        @Path("id") id: String,
        @Body body: BaseRequest<JSONApiRequestAttribute<RequestCreateContact>>
    ): Call<Void>

    @HTTP(method = "DELETE", path = "contacts", hasBody = true)
    fun deleteContacts(
        @Header("Content-Type") contentType: String,
        @Body body: BaseRequest<List<BaseJSONApiRequest>>
    ): Call<Void>

    /**
     * The body reuses the JSONApiResponseRelationship wrapper around RequestUpdateContactTag as a
     * request shape.
     */
    @PATCH("contacts/{id}")
    @Headers("Content-Type: application/vnd.api+json")
    fun updateContactTags(
        @Path("id") contactId: String,
        @Body body: BaseRequest<JSONApiResponseRelationship<RequestUpdateContactTag>>
    ): Call<Void>

    /**
     * This is the single-contact form of getContacts: data is one object instead of a list, meta
     * is left untyped as Any, and included resources are still a list.
     */
    @GET("contacts/{id}")
    fun getContact(
        @Path("id") id: String,
        @QueryMap optionMap: Map<String, @JvmSuppressWildcards String>?
    ): Call<BaseResponseWithMetaAndInclude<Any, JSONApiResponseAllData<ResponseContact, ResponseContactRelationship>, List<JSONApiResponseAttribute<ResponseContactInclude>>>>

    /**
     * This uses the same data-plus-meta shape as getContacts but has no included section, and each
     * tag is paired with its relationships.
     */
    @GET("tags")
    fun getTags(
        @QueryMap optionMap: Map<String, String>
    ): Call<BaseResponseWithMeta<ResponseMeta, List<JSONApiResponseAllData<ResponseContactTag, ResponseContactTagRelationship>>>>

    @POST("tags")
    @Headers("Content-Type: application/vnd.api+json")
    fun createTag(
        @Body body: BaseRequest<JSONApiRequestAttribute<RequestCreateTag>>
    ): Call<BaseResponse<JSONApiResponseAttribute<ResponseContactTag>>>

    @PATCH("tags/{id}")
    @Headers("Content-Type: application/vnd.api+json")
    fun updateTagName(
        @Path("id") id: String,
        @Body body: BaseRequest<JSONApiRequestAttribute<RequestUpdateTagName>>
    ): Call<Void>

    @DELETE("tags/{id}")
    fun deleteTag(
        @Path("id") id: String
    ): Call<Void>

    /**
     * removeTagContacts sends DELETE to the tag's contacts sub-path, not to the tag resource that
     * deleteTag targets.
     */
    @DELETE("tags/{id}/contacts")
    fun removeTagContacts(
        @Path("id") id: String
    ): Call<Void>

    /**
     * Star and unstar are separate POST paths with no body, yet both still declare the JSON:API
     * media type.
     */
    @POST("contacts/{id}/starred")
    @Headers("Content-Type: application/vnd.api+json")
    fun starContact(
        @Path("id") id: String
    ): Call<Void>

    @POST("contacts/{id}/unstarred")
    @Headers("Content-Type: application/vnd.api+json")
    fun unstarContact(
        @Path("id") id: String
    ): Call<Void>

    /**
     * moveContactsToTrash, restoreTrash and deleteContacts all take the same list of
     * BaseJSONApiRequest entries. Of the three, only restoreTrash returns content, a wrapped
     * ResponseRestoreTrash.
     */
    @POST("contacts/trash")
    @Headers("Content-Type: application/vnd.api+json")
    fun moveContactsToTrash(
        @Body body: BaseRequest<List<BaseJSONApiRequest>>
    ): Call<Void>

    @POST("contacts/restore")
    @Headers("Content-Type: application/vnd.api+json")
    fun restoreTrash(
        @Body body: BaseRequest<List<BaseJSONApiRequest>>
    ): Call<BaseResponse<ResponseRestoreTrash>>

    /**
     * emptyTrash takes no arguments and targets the trash as a whole. getTrashDeletableCount
     * returns a wrapped count for that same path.
     */
    @DELETE("contacts/trash")
    fun emptyTrash(): Call<Void>

    @GET("contacts/trash/deletable-count")
    fun getTrashDeletableCount(): Call<BaseResponse<ResponseDeletableCount>>

    /**
     * Emails, addresses and phones each have a create that POSTs a JSON:API attribute body to the
     * collection and a delete by String id. None of them has an update call, and the creates
     * return no content.
     */
    @POST("emails")
    @Headers("Content-Type: application/vnd.api+json")
    fun createEmail(
        @Body body: BaseRequest<JSONApiRequestAttribute<RequestCreateEmail>>
    ): Call<Void>

    @DELETE("emails/{id}")
    fun deleteEmail(
        @Path("id") id: String
    ): Call<Void>

    @POST("addresses")
    @Headers("Content-Type: application/vnd.api+json")
    fun createAddress(
        @Body body: BaseRequest<JSONApiRequestAttribute<RequestCreateContactAddress>>
    ): Call<Void>

    @DELETE("addresses/{id}")
    fun deleteAddress(
        @Path("id") id: String
    ): Call<Void>

    @POST("phones")
    @Headers("Content-Type: application/vnd.api+json")
    fun createPhone(
        @Body body: BaseRequest<JSONApiRequestAttribute<RequestCreatePhone>>
    ): Call<Void>

    @DELETE("phones/{id}")
    fun deletePhone(
        @Path("id") id: String
    ): Call<Void>
}
