/*
 * Network callback that turns a mail-account response into a yes/no answer about whether the
 * account is active.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.mail.ResponseMailAccountInfo

internal class MailActiveCallback(private val callback: (Boolean) -> Unit, context: Context) : NetworkCallback<Any?>(context) {
    override fun onError(code: Int, message: String?, data: Any?) {
        // Any failure reports false and skips the base error handling.
        callback(false)
    }

    override fun onSuccess(data: Any?) {
        // The result is true only when data is present and isActiveYes holds; a null envelope or
        // null data gives false.
        callback((data as BaseResponse<ResponseMailAccountInfo>?)?.data?.isActiveYes() ?: false)
    }
}
