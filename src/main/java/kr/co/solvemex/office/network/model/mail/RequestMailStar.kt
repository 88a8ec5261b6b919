package kr.co.solvemex.office.network.model.mail

import com.google.gson.annotations.SerializedName

/**
 * The property isStar is sent under the key is_starred.
 */
data class RequestMailStar(
    @SerializedName("is_starred")
    val isStar: Boolean
)
