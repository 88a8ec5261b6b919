/*
 * Wraps a permission string; isChangeUserInfo is true only when it equalsIgnoreCase "personal".
 */
package kr.co.solvemex.office.network.model.account

import app.util3.TextUtils2
import app.util3.TextUtils2.equalsIgnoreCase

data class ResponsePermissionChangeUserInfo(
        val perm : String
) {
    val isChangeUserInfo: Boolean
        get() = perm.equalsIgnoreCase("personal")
}
