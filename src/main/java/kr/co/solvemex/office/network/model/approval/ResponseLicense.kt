package kr.co.solvemex.office.network.model.approval

import com.google.gson.annotations.SerializedName

/** Whether the office holds a licence for the approval module. */
data class ResponseLicense(
    @SerializedName("is_license")
    val isLicense: Boolean
)
