/*
 * One issued certificate; getFileName builds its PDF name from documentCode, the name of the form
 * matching formId in the given list, and the logged-in user's name.
 */
package kr.co.solvemex.office.network.model.hrcertificate

import certificate.CertificateStatus
import j7.b_2
import kr.co.solvemex.office.OfficeApp

data class ResponseCertificate(
    val id : String,
    val status : CertificateStatus?,
    @b_2("document_code")
    val documentCode : String,
    @b_2("form_id")
    val formId : String,
    @b_2("form_name")
    val formName : String?,
    @b_2("document_title")
    val documentTitle : String?,
    @b_2("issuance_cnt")
    val issuanceCnt : Int,
    @b_2("expire_date")
    val expireDate : String?,
    @b_2("created_at")
    val createdAt : String,
    val purpose : String
) {
    // "<documentCode>_<form name of the matching form>_<logged-in user>.pdf"
    fun getFileName(items: List<ResponseCertificateForm>?): String {
        // A null list or no matching id puts the text null in the middle.
        return "${documentCode}_${items?.find { it.id == formId }?.formName}_${OfficeApp.loginUserData.userName}.pdf"
    }
}
