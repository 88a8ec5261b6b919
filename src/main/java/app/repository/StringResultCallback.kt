/*
 * Reads the response body as a string for onSuccess, and any error calls onSuccess with null.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class StringResultCallback(
    private val onSuccess: (String?) -> Unit,
    context: Context
) : NetworkCallback<okhttp3.ResponseBody>(context) {
    override fun onSuccess(value: okhttp3.ResponseBody?) {
        onSuccess.invoke(value?.string())
    }

    override fun onError(code: Int, message: String?, obj: Any?) {
        // Because both an error and a null body produce null, the caller cannot tell them apart.
        onSuccess.invoke(null)
    }
}
