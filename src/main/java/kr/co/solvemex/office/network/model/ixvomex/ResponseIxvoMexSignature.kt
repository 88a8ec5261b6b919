/*
 * Holds one mail signature tied to an account number, with the default flag kept as a string.
 */
package kr.co.solvemex.office.network.model.ixvomex

import j7.b_2

import app.util3.TextUtils2
import app.util3.TextUtils2.isYes

/**
 * isDefault() is given the JVM name isDefaultSignature because the isDefault property's getter
 * already takes that name.
 */
data class ResponseIxvoMexSignature(
    val subject: String,
    @b_2("is_default") val isDefault: String,
    val content: String,
    @b_2("account_no") val accountId: Long
) {
    /** Whether the [isDefault] flag holds a yes value. */
    @JvmName("isDefaultSignature")
    fun isDefault(): Boolean = isDefault.isYes()
}
