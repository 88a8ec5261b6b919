package kr.co.solvemex.office.network.model.hrcertificate

import com.google.gson.annotations.SerializedName

/**
 * id is the key that ResponseCertificate.formId is matched against.
 */
data class ResponseCertificateForm(
    val id : String,
    @SerializedName("form_name")
    val formName : String,
    @SerializedName("document_title")
    val documentTitle : String,
    @SerializedName("active_type")
    val activeType : String
)
