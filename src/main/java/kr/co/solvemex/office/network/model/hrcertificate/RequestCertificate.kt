/*
 * Request body naming the certificate form to issue and its purpose.
 */
package kr.co.solvemex.office.network.model.hrcertificate

import j7.b_2

data class RequestCertificate(
    @b_2("form_id")
    val formId : String,
    val purpose : String,
)
