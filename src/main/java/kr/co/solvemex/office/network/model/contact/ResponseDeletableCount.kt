package kr.co.solvemex.office.network.model.contact

import com.google.gson.annotations.SerializedName

/**
 * deletableCount is a required Int read from the deletable_count key.
 */
data class ResponseDeletableCount(
    /** deletable_count */
    @SerializedName("deletable_count") val deletableCount: Int,
)
