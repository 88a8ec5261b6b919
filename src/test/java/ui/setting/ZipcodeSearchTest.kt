package ui.setting

import android.os.Looper
import api.office.ZipCodeApi
import app.repository.ZipcodeSearchHolder
import com.tickaroo.tikxml.TikXml
import com.tickaroo.tikxml.retrofit.TikXmlConverterFactory
import common.ApiConfig
import kr.co.solvemex.office.ui.setting.SearchZipcodeViewModel
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import standin.server.StandInServer

/**
 * The address search of "change my info": the zip code service's XML read by the model's TikXml
 * adapters, through the view model, against the stand-in (the client as apifactory builds it).
 */
@RunWith(RobolectricTestRunner::class)
class ZipcodeSearchTest {

    private lateinit var viewModel: SearchZipcodeViewModel

    @Before
    fun setUp() {
        StandInServer.startForApp()
        val api = Retrofit.Builder()
            .baseUrl("https://zipcode-api.${ApiConfig.urlPrefix(false)}portal.example/")
            .addConverterFactory(TikXmlConverterFactory.create(TikXml.Builder().exceptionOnUnreadXml(false).build()))
            .client(OkHttpClient.Builder().addInterceptor(ApiConfig.serverInterceptor).build())
            .build()
            .create(ZipCodeApi::class.java)
        viewModel = SearchZipcodeViewModel(ZipcodeSearchHolder(null, api))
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
    fun aKeywordFindsTheAddressesWithTheirZipCodesAndPages() {
        viewModel.resetPaging()
        viewModel.searchZipcode("테헤란로") { throw AssertionError(it) }
        waitFor { viewModel.items.value != null }
        assertEquals(listOf("06164", "06236"), viewModel.items.value!!.map { it.zipcode })
        assertEquals("서울특별시 강남구 삼성동 159", viewModel.items.value!![0].addrJibun)
        assertEquals(1, viewModel.totalPage.value)
        assertEquals(1, viewModel.currentPage.value)
    }

    @Test
    fun theServiceErrorReachesTheScreenAndLeavesTheResults() {
        var message: String? = null
        viewModel.searchZipcode("x") { message = it }
        waitFor { message != null }
        assertTrue(message!!.isNotEmpty())
        assertEquals(null, viewModel.items.value)
    }
}
