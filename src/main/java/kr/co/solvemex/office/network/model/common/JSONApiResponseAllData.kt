package kr.co.solvemex.office.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * Carries both attributes and relationships, neither nullable here.
 */
@Suppress("unused")
class JSONApiResponseAllData<T, K>(
    type: String,
    id: String,
    @SerializedName("attributes")
    val attribute: T,
    @SerializedName("relationships")
    val relationship: K
) : JSONApiResponse(type = type, id = id)
