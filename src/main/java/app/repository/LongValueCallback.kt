/*
 * On success, passes the value given at construction to onResult; the empty response body is
 * ignored.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

class LongValueCallback(
    private val onResult: (Long) -> Unit,
    private val value: Long,
    context: Context,
) : NetworkCallback<Void>(context) {
    override fun onSuccess(data: Void?) = onResult(value)
}
