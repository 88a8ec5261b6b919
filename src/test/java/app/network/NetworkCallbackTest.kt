package app.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import common.ApiConfig
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import standin.server.StandInServer

/**
 * The app-wide answer handling of NetworkCallback against the stand-in: a refused token ends the
 * session with the SESSION_EXPIRE broadcast, a body reaches onSuccess.
 * Pending until OfficeApp and the network layer compile.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkCallbackTest {

    interface Cache {
        @GET("me")
        fun me(@Header("Authorization") authorization: String): Call<Any?>
    }

    private lateinit var context: Context
    private lateinit var api: Cache

    @Before
    fun setUp() {
        StandInServer.startForApp()
        context = ApplicationProvider.getApplicationContext()
        api = Retrofit.Builder()
            .baseUrl("https://cache-api.${ApiConfig.urlPrefix(false)}portal.example/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(OkHttpClient.Builder().addInterceptor(ApiConfig.serverInterceptor).build())
            .build()
            .create(Cache::class.java)
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) throw AssertionError("no answer")
            Thread.sleep(20)
        }
    }

    @Test
    fun aRefusedTokenEndsTheSessionInsteadOfReportingAnError() {
        val received = mutableListOf<String>()
        ContextCompat.registerReceiver(context, object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) { received.add(intent.action!!) }
        }, IntentFilter("kr.co.solvemex.office.SESSION_EXPIRE"), ContextCompat.RECEIVER_NOT_EXPORTED)
        var errors = 0
        api.me("Bearer not-a-token").enqueue(object : NetworkCallback<Any?>(context) {
            override fun onSuccess(result: Any?) = throw AssertionError("no body expected")
            override fun onError(code: Int, title: String?, message: Any?) { errors++ }
        })
        waitFor { received.isNotEmpty() }
        assertEquals(listOf("kr.co.solvemex.office.SESSION_EXPIRE"), received)
        assertEquals(0, errors)
    }

    @Test
    fun anErrorBodyIsReadIntoTitleAndMessage() {
        var answer: Triple<Int, String?, Any?>? = null
        val call = object : NetworkCallback<Any?>(context) {
            override fun onSuccess(result: Any?) = throw AssertionError("no body expected")
            override fun onError(code: Int, title: String?, message: Any?) { answer = Triple(code, title, message) }
        }
        call.handleErrorBody(404, okhttp3.ResponseBody.create(null, """{"errors":[{"status":404,"title":"Not Found","message":"no such mail"}]}"""))
        assertEquals(Triple(404, "Not Found", "no such mail"), answer)
    }
}
