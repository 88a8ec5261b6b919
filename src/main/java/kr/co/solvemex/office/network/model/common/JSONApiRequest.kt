package kr.co.solvemex.office.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * The SerializedName names map these fields to the attributes and relationships keys.
 */
@Suppress("unused")
open class JSONApiRequest<T, K>(
    val type: String,
    val id: String? = null,
    @SerializedName("attributes")
    val attribute: T? = null,
    @SerializedName("relationships")
    val relationship: K? = null
)
