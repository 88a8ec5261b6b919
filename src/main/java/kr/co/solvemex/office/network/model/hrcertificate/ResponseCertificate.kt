package kr.co.solvemex.office.network.model.hrcertificate

import certificate.CertificateStatus
import com.google.gson.annotations.SerializedName
import kr.co.solvemex.office.OfficeApp

/**
 * status is nullable, so a value the enum cannot map may arrive as null.
 */
data class ResponseCertificate(
    val id : String,
    val status : CertificateStatus?,
    @SerializedName("document_code")
    val documentCode : String,
    @SerializedName("form_id")
    val formId : String,
    @SerializedName("form_name")
    val formName : String?,
    @SerializedName("document_title")
    val documentTitle : String?,
    @SerializedName("issuance_cnt")
    val issuanceCnt : Int,
    @SerializedName("expire_date")
    val expireDate : String?,
    @SerializedName("created_at")
    val createdAt : String,
    val purpose : String
) {
    // "<documentCode>_<form name of the matching form>_<logged-in user>.pdf"
    fun getFileName(items: List<ResponseCertificateForm>?): String {
        // If items is null or no form id equals formId, the middle segment becomes the text
        // "null".
        return "${documentCode}_${items?.find { it.id == formId }?.formName}_${OfficeApp.loginUserData.userName}.pdf"
    }
}
