package kr.co.solvemex.office.network.model.ixvomex

import com.google.gson.annotations.SerializedName as b_2

/**
 * Shared mailbox member, identified only by its user info number.
 */
data class ResponseIxvoMexMember(
    @b_2("user_info_no") val userInfoNo: Long
)
