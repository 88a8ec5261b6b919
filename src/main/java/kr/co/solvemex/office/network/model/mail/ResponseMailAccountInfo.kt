package kr.co.solvemex.office.network.model.mail

import util.TextUtils2
import json.JsonName

/**
 * Account activity flag, kept as the raw string the server sends.
 */
data class ResponseMailAccountInfo(
    @JsonName("is_active")
    val isActive: String
) {
    /**
     * Delegates the string check to TextUtils2.isYes rather than parsing a Boolean.
     */
    fun isActiveYes() = TextUtils2.isYes(isActive)
}
