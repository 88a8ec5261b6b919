package kr.co.solvemex.office.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * Response carrying only attributes, keyed as attributes.
 */
@Suppress("unused")
open class JSONApiResponseAttribute<T>(type: String, id: String, @SerializedName("attributes") val attribute: T) :
    JSONApiResponse(type, id)
