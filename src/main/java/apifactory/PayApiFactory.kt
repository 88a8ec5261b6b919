/*
 * Builds the JSON Retrofit client for pay slips and pay settings on the pay-management-api host,
 * over networkModule.d(context).
 */
package apifactory

import android.content.Context
import api.office.PayApi
import com.google.gson.internal.b_2
import common.ApiConfig
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit

/** Builds PayApi: the pay slips and pay settings. */
object PayApiFactory {
    /**
     * Each call builds its own Retrofit and proxy; Gson maps the JSON bodies onto the PayApi
     * return types.
     */
    @JvmStatic
    fun create(networkModule: b_2, context: Context): PayApi = Retrofit.Builder()
        .baseUrl("https://pay-management-api.${ApiConfig.urlPrefix(false)}portal.example/")
        .addConverterFactory(GsonConverterFactory.create())
        .client(networkModule.d(context))
        .build()
        .create(PayApi::class.java)
}
