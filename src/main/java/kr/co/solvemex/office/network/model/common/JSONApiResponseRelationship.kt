package kr.co.solvemex.office.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * Response carrying only relationships, keyed as relationships.
 */
@Suppress("unused")
open class JSONApiResponseRelationship<K>(type: String, id: String, @SerializedName("relationships") val relationship: K) :
    JSONApiResponse(type, id)
