package kr.co.solvemex.office.network.model.ixvomex

import com.google.gson.annotations.SerializedName

/**
 * Shared mailbox member, identified only by its user info number.
 */
data class ResponseIxvoMexMember(
    @SerializedName("user_info_no") val userInfoNo: Long
)
