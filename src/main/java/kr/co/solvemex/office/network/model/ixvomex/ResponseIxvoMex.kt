package kr.co.solvemex.office.network.model.ixvomex

import j7.b_2

/**
 * One shared mail (attributes of a "mails" item). The flags are yes/no strings, the received
 * date is "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'" and the address fields are comma-separated lists.
 */
data class ResponseIxvoMex(
    val content: String?,
    @b_2("from_addr") val fromAddr: String,
    @b_2("to_addr") val toAddr: String,
    @b_2("cc_addr") val ccAddr: String,
    @b_2("bcc_addr") val bccAddr: String,
    val subject: String,
    @b_2("is_attach") val isAttach: String,
    @b_2("is_star") val isStar: String,
    val received: String,
    @b_2("mail_size") val mailSize: Long,
    @b_2("return_path") val returnPath: String?,
    @b_2("account_no") val accountId: String,
    @b_2("label_no") val labelNo: Long,
    @b_2("write_account_no") val writeAccountNo: Long,
    @b_2("board_depth") val boardDepth: String,
    val kind: String
)
