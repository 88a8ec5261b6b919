/*
 * Bridges Retrofit calls into blocking, suspending and Result forms. await and call move the
 * blocking execute onto the IO dispatcher, while toResult suspends through awaitResponse.
 */
package app.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.HttpException
import retrofit2.awaitResponse

/**
 * Runs Retrofit calls for the repositories: the blocking forms return the body of a 2xx response
 * and null for any other status; a failed connection throws, except in executeOrNull.
 */
object CallUtil {
    /**
     * Blocks the calling thread; a 2xx response with no body also gives null.
     */
    @JvmStatic
    fun <T> execute(call: Call<T>): T? = call.execute().let { if (it.isSuccessful) it.body() else null }

    /** Suspends on the IO dispatcher until the body of a 2xx response (or null) is there. */
    suspend fun <T> await(call: Call<T>): T? = withContext(Dispatchers.IO) { execute(call) }

    /** Whether the request got a 2xx response. */
    suspend fun <T> call(call: Call<T>): Boolean = withContext(Dispatchers.IO) { call.execute().isSuccessful }

    /** The body of a 2xx response, or the failure: an HttpException for other statuses. */
    suspend fun <T> toResult(call: Call<T>): Result<T?> = runCatching {
        // Any failure, whether of the connection or of the status, ends in the Result instead of
        // being thrown.
        val response = call.awaitResponse()
        if (!response.isSuccessful) throw HttpException(response)
        response.body()
    }
}

/** Like CallUtil.execute, but a failed connection gives null as well. */
fun <T> Call<T>.executeOrNull(): T? = try {
    // Every exception, not only a failed connection, becomes null.
    CallUtil.execute(this)
} catch (e: Exception) {
    null
}
