package app.repository

import app.network.NetworkCallback
import retrofit2.Call

/**
 * Callbacks that read the body as Any? are enqueued on calls of any body type; the body reaches
 * onSuccess unchanged.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Call<T>.enqueue(callback: NetworkCallback<Any?>) = (this as Call<Any?>).enqueue(callback)
