package apifactory

import android.content.Context
import api.MainApi
import com.google.gson.internal.b_2
import common.ApiConfig
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit

/** Builds MainApi: the office's mobile security settings. */
object MainApiFactory {
    @JvmStatic
    fun create(networkModule: b_2, context: Context): MainApi = Retrofit.Builder()
        .baseUrl("https://main-api.${ApiConfig.urlPrefix(false)}portal.example/")
        .addConverterFactory(GsonConverterFactory.create())
        .client(networkModule.d(context))
        .build()
        .create(MainApi::class.java)
}
