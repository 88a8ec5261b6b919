package common

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.office.CountApi
import app.repository.CountServerHolder
import app.repository.MenuNewCountCoroutine
import app.support.AppSharedPreferences
import com.google.gson.internal.b_2
import kr.co.solvemex.office.OfficeApp
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The office.server setting sends a repository's request, with the user's token, to this machine. */
@RunWith(RobolectricTestRunner::class)
class OfficeServerSettingTest {
    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        System.setProperty(ApiConfig.SERVER_PROPERTY, server.url("/").toString())
    }

    @After
    fun stop() {
        System.clearProperty(ApiConfig.SERVER_PROPERTY)
        server.shutdown()
    }

    @Test
    fun menuCountComesFromTheLocalServer() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        OfficeApp.prefs = AppSharedPreferences(context)
        OfficeApp.prefs.prefs.edit()
            .putString(OfficeApp.prefs.accessTokenKey, "token-1")
            .putString(OfficeApp.prefs.refreshTokenKey, "refresh-1")
            .putString(OfficeApp.prefs.tokenExpireDateKey, "29991231235959")
            .commit()
        server.enqueue(MockResponse().setBody("""{"data":{"approval":2,"mail":7,"shared":true}}"""))

        // Built as the DI component builds the count service.
        val api = Retrofit.Builder()
            .baseUrl(String.format("https://count-api.%sportal.example/", ApiConfig.urlPrefix(false)))
            .addConverterFactory(GsonConverterFactory.create())
            .client(b_2().d(context))
            .build()
            .create(CountApi::class.java)
        val count = MenuNewCountCoroutine(CountServerHolder(context, api)).request()

        val request = server.takeRequest()
        assertEquals("/count-api.portal.example/menu", request.path)
        assertEquals("Bearer token-1", request.getHeader("Authorization"))
        assertEquals(7L, count.mail)
    }
}
