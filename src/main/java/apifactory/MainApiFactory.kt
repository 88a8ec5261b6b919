/*
 * Builds the JSON Retrofit client for the mobile security settings on the main-api host, using the
 * HTTP client from networkModule.d(context).
 */
package apifactory

import android.content.Context
import api.office.MobileSecurityApi
import com.google.gson.internal.b_2
import common.ApiConfig
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit

/** Builds MobileSecurityApi: the office's mobile security settings. */
object MainApiFactory {
    /**
     * A new Retrofit instance per call; the host is assembled around the prefix from
     * ApiConfig.urlPrefix(false), and the base URL must end in a slash.
     */
    @JvmStatic
    fun create(networkModule: b_2, context: Context): MobileSecurityApi = Retrofit.Builder()
        .baseUrl("https://main-api.${ApiConfig.urlPrefix(false)}portal.example/")
        .addConverterFactory(GsonConverterFactory.create())
        .client(networkModule.d(context))
        .build()
        .create(MobileSecurityApi::class.java)
}
