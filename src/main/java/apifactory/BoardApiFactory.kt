/*
 * Builds the Retrofit client for the board service on the board-api host, reading JSON through
 * Gson over the HTTP client from networkModule.d(context).
 */
package apifactory

import android.content.Context
import api.office.BoardApi
import com.google.gson.internal.b_2
import common.ApiConfig
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit

/** Builds BoardApi: boards, posts, surveys and their files. */
object BoardApiFactory {
    /**
     * Every call makes a new Retrofit instance and service proxy; Retrofit requires the base URL
     * to end with a slash.
     */
    @JvmStatic
    fun create(networkModule: b_2, context: Context): BoardApi = Retrofit.Builder()
        .baseUrl("https://board-api.${ApiConfig.urlPrefix(false)}portal.example/")
        .addConverterFactory(GsonConverterFactory.create())
        .client(networkModule.d(context))
        .build()
        .create(BoardApi::class.java)
}
