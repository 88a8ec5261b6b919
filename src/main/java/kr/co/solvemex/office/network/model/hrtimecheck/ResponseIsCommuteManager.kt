package kr.co.solvemex.office.network.model.hrtimecheck

import com.google.gson.annotations.SerializedName

/**
 * Manager check result; is_manager arrives as a string, not a boolean.
 */
data class ResponseIsCommuteManager(
    @SerializedName("is_manager")
    val isManager: String
)
