/*
 * Describes one mail attachment; note that certKey is read from mail_serial and isCid from cid.
 */
package kr.co.solvemex.office.network.model.mail

import json.JsonName

data class ResponseMailAttachment(
    val no: Long,
    val name: String,
    @JsonName("mail_serial")
    val certKey: String,
    @JsonName("cid")
    val isCid: Boolean,
    @JsonName("file_size")
    val fileSize: Long
)
