/*
 * One certificate form; its id is matched against certificate formId by
 * ResponseCertificate.getFileName.
 */
package kr.co.solvemex.office.network.model.hrcertificate

import j7.b_2

data class ResponseCertificateForm(
    val id : String,
    @b_2("form_name")
    val formName : String,
    @b_2("document_title")
    val documentTitle : String,
    @b_2("active_type")
    val activeType : String
)
