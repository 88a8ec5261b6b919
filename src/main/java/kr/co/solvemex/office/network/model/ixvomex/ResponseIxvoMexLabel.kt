package kr.co.solvemex.office.network.model.ixvomex

import android.content.Context

import j7.b_2

import kr.co.solvemex.office.R

import app.util3.TextUtils2
import app.util3.TextUtils2.isYes

/**
 * Shared mailbox label as returned by the server, with isNew carried as a yes/no string.
 */
data class ResponseIxvoMexLabel(
    val id: String,
    val name: String,
    val order: Int,
    @b_2("account_no") val accountId: Long,
    @b_2("is_new") val isNew: String
) {
    /**
     * 눈에 보이는 라벨 이름 (전체보기, 받은메일함, 보낸메일함 label name 치환)
     */
    fun getLabelName(context: Context): String {
        // Prefixes are checked in this order and the first match wins; ids with none of these
        // prefixes fall back to the server-sent name.
        return when {
            id.startsWith("all_") -> context.getString(R.string.share_mail_box_all)
            id.startsWith("inbox_") -> context.getString(R.string.side_menu_title_mail_inbox)
            id.startsWith("sent_") -> context.getString(R.string.share_mail_box_send)
            else -> name
        }
    }

    /** Whether the [isNew] flag holds a yes value. */
    @JvmName("isNewLabel")
    fun isNew(): Boolean = isNew.isYes()
}
