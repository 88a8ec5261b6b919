/*
 * Delivers a Long from a successful response and, on failure, a user-facing error message.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.common.BaseResponse

class LongResultCallback(
    private val longCallback: (Long?) -> Unit,
    private val stringCallback: (String) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<*>>(context) {

    override fun onSuccess(response: BaseResponse<*>?) {
        longCallback(response?.getData<Long>())
    }

    /**
     * Known server error codes map to string resources. Any other code falls back to data when it
     * is a String, and otherwise to the generic failure message. For example, TAG_NOT_FOUND yields
     * the tag_not_found text.
     */
    override fun onError(code: Int, string: String?, data: Any?) {
        (when (string) {
            "UNUSED_BOARD" -> R.string.server_UNUSED_BOARD
            "OVER_MAX_SIZE" -> R.string.alert_board_attachment_limit_one
            "OVER_OFFICE_SIZE" -> R.string.alert_board_attachment_limit
            "BOARD_NOT_FOUND" -> R.string.board_not_found
            "TAG_NOT_FOUND" -> R.string.tag_not_found
            "BOARD_NO_WRITE_POLICY" -> R.string.board_write_fail
            else -> null
        }?.run(context::getString) ?: data as? String ?: context.getString(R.string.fail_message))
            .run(stringCallback)
    }
}
