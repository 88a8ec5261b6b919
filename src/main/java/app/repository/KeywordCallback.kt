/*
 * Network callback that starts a ContactTagDeleteCoroutine for the given key when the request
 * succeeds.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class KeywordCallback(private val repository: ContactRepository, private val key: String, private val callback: (String) -> Unit, context: Context) : NetworkCallback<Any?>(context) {
    override fun onSuccess(data: Any?) {
        // The coroutine runs on the IO dispatcher in a new scope that nothing here cancels, so it
        // keeps going after this callback returns.
        CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch { ContactTagDeleteCoroutine(repository, key, callback)() }
    }
}
