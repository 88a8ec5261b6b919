package kr.co.solvemex.office.network.model.hrwork

import com.google.gson.annotations.SerializedName

/**
 * Holds only the is_active switch for remote work locations.
 */
data class ResponseRemoteWorkLocationUsage(
    @SerializedName("is_active") val isActive: Boolean,
)
