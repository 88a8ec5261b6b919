/*
 * Carries a mail comment with its date, content, display flag, depth, account and user numbers;
 * every field is a non-null String with no default.
 */
package kr.co.solvemex.office.network.model.ixvomex

import j7.b_2

data class ResponseIxvoMexComment(

        @b_2("mail_no")
        val mailNo: String,

        @b_2("action_date")
        val actionDate: String,

        val content: String,

        @b_2("is_display")
        val isDisplay: String,

        @b_2("depth_no")
        val depthNo: String,

        @b_2("account_no")
        val accountNo: String,

        @b_2("user_info_no")
        val userInfoNo: String
)
