package app.support

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener

/** Token handed to the current-location request. */
class LocationCallbackFactory : CancellationToken() {
    /**
     * Always returns a new token, ignoring the listener.
     */
    override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken = CancellationTokenSource().token

    override fun isCancellationRequested(): Boolean = false
}
