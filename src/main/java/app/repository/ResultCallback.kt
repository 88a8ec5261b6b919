/*
 * Routes outcomes to two lambdas: success calls onSuccess, and any error passes only its message
 * to onError. This replaces the base error handling, since super is not called.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class ResultCallback(private val onSuccess: () -> Unit, private val onError: (errorMessage: String?) -> Unit, context: Context) : NetworkCallback<Any?>(context) {
    override fun onError(resultCode: Int, errorMessage: String?, result: Any?) {
        onError(errorMessage)
    }

    override fun onSuccess(result: Any?) {
        onSuccess()
    }
}
