package kr.co.solvemex.office.network.model.pay

import com.google.gson.annotations.SerializedName

/**
 * Token response; each field is bound by the serialized name given in its annotation.
 */
data class ResponsePaymentToken(
    @SerializedName("expiry_time")
    val expiryTime: String,
    @SerializedName("office_no")
    val officeNo: Int,
    @SerializedName("office_user_no")
    val officeUserNo: Int,
    @SerializedName("token")
    val token: String
)
