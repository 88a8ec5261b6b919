/*
 * Holds whether a sent mail was encrypted, plus its send type.
 */
package kr.co.solvemex.office.network.model.mail

import j7.b_2

data class ResponseSendResult (
    @b_2("is_encrypted")
    val isEncrypted: Boolean,
    @b_2("send_type")
    val sendType: String
)
