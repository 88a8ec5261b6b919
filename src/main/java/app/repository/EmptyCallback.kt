/*
 * Network callback whose success does nothing and whose errors use the inherited handling.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback

internal class EmptyCallback(context: Context) : NetworkCallback<Any?>(context) {
    override fun onSuccess(data: Any?) {
        //nothing
    }
}
