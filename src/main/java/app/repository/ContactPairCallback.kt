/*
 * On success, stores value for contactId through repository.updateTagNameData on an IO coroutine,
 * then passes both to the caller's lambda without waiting for that write.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ContactPairCallback(private val callback: (id: String, value: String) -> Unit, private val contactId: String, private val value: String, private val repository: ContactRepository, context: Context): NetworkCallback<Void>(context) {
    override fun onSuccess(result: Void?) {
        CoroutineScope(Dispatchers.IO).launch {
            repository.updateTagNameData(contactId, value)
        }

        callback(contactId, value)
    }
}
