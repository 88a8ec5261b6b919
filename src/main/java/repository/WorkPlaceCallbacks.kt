/*
 * Two NetworkCallback subclasses that turn a request's outcome into a single true or false for a
 * listener.
 */
package repository

import android.content.Context
import app.network.NetworkCallback

/**
 * Network results of registering a work place: true on success, false on an error (the listener
 * shows the failure itself).
 */
class AddWorkPlaceCallback<T>(
    private val listener: (Boolean) -> Unit,
    context: Context
) : NetworkCallback<T>(context) {
    /**
     * The error code, title and message are not passed on.
     */
    override fun onError(code: Int, title: String?, message: Any?) {
        listener(false)
    }

    override fun onSuccess(result: T?) = listener(true)
}

/** The same for changing a work place; its listener takes the outcome as Any?. */
class ModifyWorkPlaceCallback<T>(
    private val listener: (Any?) -> Unit,
    context: Context
) : NetworkCallback<T>(context) {
    override fun onError(code: Int, title: String?, message: Any?) {
        listener(false)
    }

    /**
     * Always a Boolean, even though the listener's type allows any value.
     */
    override fun onSuccess(result: T?) = listener(true)
}
