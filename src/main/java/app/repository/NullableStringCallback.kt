/*
 * Maps outcomes onto one nullable lambda. Success passes null, and an error carrying a String
 * result passes that string. Other errors get the base handling and no lambda call.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class NullableStringCallback(private val callback: (result: String?) -> Unit, context: Context) : NetworkCallback<Any?>(context) {
    override fun onError(resultCode: Int, errorMessage: String?, result: Any?) {
        (result as? String)?.let {
            callback(it)
        } ?: run {
            super.onError(resultCode, errorMessage, result)
        }
    }

    override fun onSuccess(result: Any?) {
        callback(null)
    }

}
