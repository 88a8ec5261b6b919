/*
 * Models a mailbox with its lock settings and resolves its display name: the fixed codes b0 to b5
 * map to localized strings, and any other code falls back to the server-given name.
 */
package kr.co.solvemex.office.network.model.mail

import android.content.Context
import app.util3.TextUtils2.newlinesToHtmlText
import json.JsonName
import kr.co.solvemex.office.R

data class ResponseMailBox (
    val no: String,
    val name: String,
    val order: Int,
    @JsonName("lock_info")
    val lockInfo: LockInfo
){
    /**
     * type and passwordHint are var, so they can be changed after parsing; limitedTo cannot.
     */
    data class LockInfo(
        var type: String,
        @JsonName("password_hint")
        var passwordHint: String?,
        @JsonName("limited_to")
        val limitedTo: String?
    )
    fun getMailBoxName(context: Context): String {
            /**
             * Matching on no is exact, so a code such as "B0" or "b6" falls through and the stored
             * name is used.
             */
            when (no) {
                "b0" -> return context.getString(R.string.side_menu_title_mail_inbox)
                "b1" -> return context.getString(R.string.share_mail_box_send)
                "b2" -> return context.getString(R.string.mail_box_will_send)
                "b3" -> return context.getString(R.string.mail_box_temp)
                "b4" -> return context.getString(R.string.mail_box_spam)
                "b5" -> return context.getString(R.string.trash)
            }
        /**
         * After newline conversion, escaped angle brackets are restored, so "&lt;A&gt;" shows as
         * "<A>".
         */
        return name.newlinesToHtmlText().replace("&lt;", "<").replace("&gt;", ">")
    }
}
