/*
 * Wraps the raw is_active string of a mail account.
 */
package kr.co.solvemex.office.network.model.mail

import app.util3.TextUtils2
import app.util3.TextUtils2.isYes
import json.JsonName

data class ResponseMailAccountInfo(
    @JsonName("is_active")
    val isActive: String
) {
    /**
     * Passes the raw is_active string to TextUtils2.isYes.
     */
    fun isActiveYes() = isActive.isYes()
}
