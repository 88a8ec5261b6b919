/*
 * Holds one included record from a mail response, combining mail, user, read-date and attachment
 * details; every field except id is nullable, so an absent value arrives as null.
 */
package kr.co.solvemex.office.network.model.ixvomex

import j7.b_2

/**
 * accountId is tagged with the key account_no, and flags such as isDisplay and isCid stay raw
 * strings.
 */
data class ResponseIxvoMexInclude(
    @b_2("mail_id") val mailId: String?,
    @b_2("mail_no") val mailNo: Long?,
    val email: String?,
    val name: String?,
    val kind: String?,
    val id: String,
    @b_2("action_date") val actionDate: String?,
    val content: String?,
    @b_2("is_display") val isDisplay: String?,
    @b_2("account_no") val accountId: Long?,
    @b_2("user_info_no") val userInfoNo: Long?,
    @b_2("read_date") val readDate: String?,
    @b_2("file_name") val fileName: String?,
    @b_2("file_size") val fileSize: Long?,
    @b_2("part_no") val partNo: String?,
    @b_2("is_cid") val isCid: String?
)
