/*
 * Builds the JSON Retrofit client for calendars and schedules on the schedule-api host, using the
 * HTTP client from networkModule.d(context).
 */
package apifactory

import android.content.Context
import api.office.ScheduleApi
import com.google.gson.internal.b_2
import common.ApiConfig
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit

/** Builds ScheduleApi: calendars (projects) and schedules. */
object ScheduleApiFactory {
    /**
     * Every call builds a separate Retrofit and proxy; the base URL keeps its trailing slash,
     * which Retrofit requires.
     */
    @JvmStatic
    fun create(networkModule: b_2, context: Context): ScheduleApi = Retrofit.Builder()
        .baseUrl("https://schedule-api.${ApiConfig.urlPrefix(false)}portal.example/")
        .addConverterFactory(GsonConverterFactory.create())
        .client(networkModule.d(context))
        .build()
        .create(ScheduleApi::class.java)
}
