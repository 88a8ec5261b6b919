/*
 * Builds the JSON Retrofit client for post comment threads on the board-file-api host, over the
 * HTTP client from networkModule.d(context).
 */
package apifactory

import android.content.Context
import api.office.ThreadCommentApi
import com.google.gson.internal.b_2
import common.ApiConfig
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit

/** Builds ThreadCommentApi: the comment threads of posts. */
object BoardFileApiFactory {
    /**
     * Nothing is cached here, so each call yields a fresh Retrofit and proxy; a caller that needs
     * one client should keep the result.
     */
    @JvmStatic
    fun create(networkModule: b_2, context: Context): ThreadCommentApi = Retrofit.Builder()
        .baseUrl("https://board-file-api.${ApiConfig.urlPrefix(false)}portal.example/")
        .addConverterFactory(GsonConverterFactory.create())
        .client(networkModule.d(context))
        .build()
        .create(ThreadCommentApi::class.java)
}
