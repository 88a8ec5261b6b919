package apifactory

import android.content.Context
import api.BoardFileApi
import com.google.gson.internal.b_2
import common.ApiConfig
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit

/** Builds BoardFileApi: the comment threads of posts. */
object BoardFileApiFactory {
    @JvmStatic
    fun create(networkModule: b_2, context: Context): BoardFileApi = Retrofit.Builder()
        .baseUrl("https://board-file-api.${ApiConfig.urlPrefix(false)}portal.example/")
        .addConverterFactory(GsonConverterFactory.create())
        .client(networkModule.d(context))
        .build()
        .create(BoardFileApi::class.java)
}
