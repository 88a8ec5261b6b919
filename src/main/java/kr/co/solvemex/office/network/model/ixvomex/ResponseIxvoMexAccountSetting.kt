/*
 * Holds an account's return path, sender name and account number, all non-null; accountNo is a
 * Long here.
 */
package kr.co.solvemex.office.network.model.ixvomex

import j7.b_2

data class ResponseIxvoMexAccountSetting(

        @b_2("return_path")
        val returnPath: String,

        @b_2("sender_name")
        val senderName: String,

        @b_2("account_no")
        val accountNo: Long
)
