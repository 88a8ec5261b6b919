package kr.co.solvemex.office.network.model.hrwork

import com.google.gson.annotations.SerializedName

/**
 * Field names map to office_user_no, user_id and name keys.
 */
data class ResponseTargetUser(
    @SerializedName("office_user_no") val officeUserNo: Int,
    @SerializedName("user_id") val userId: String,
    @SerializedName("name") val name: String
)
