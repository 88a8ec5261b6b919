package kr.co.solvemex.office.network.model.pay

import com.google.gson.annotations.SerializedName

/**
 * Holds only the is_active flag from the response; it carries no other settings.
 */
data class ResponseUsePayManagement(
    @SerializedName("is_active")
    val isActive: Boolean
)
