/*
 * Maps a forwarding mailbox's number and name, plus the forward office user number and forwarder
 * mail id, from JSON.
 */
package kr.co.solvemex.office.network.model.mail

import json.JsonName

data class ResponseForwardingMailBox(
    val no: Long,
    val name: String,
    @JsonName("forward_office_user_no")
    val forwardOfficeUserNo: Long,
    @JsonName("forwarder_mail_id")
    val forwarderMailId: String
)
