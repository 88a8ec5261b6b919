package kr.co.solvemex.office.network.model.hrcertificate

import com.google.gson.annotations.SerializedName

/**
 * Request body for a certificate, with formId sent under the key "form_id".
 */
data class RequestCertificate(
    @SerializedName("form_id")
    val formId : String,
    val purpose : String,
)
