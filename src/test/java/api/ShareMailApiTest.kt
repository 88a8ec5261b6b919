package api

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import common.ApiConfig
import kr.co.solvemex.office.network.model.ixvomex.ResponseIxvoMexInclude
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.server.StandInServer

/**
 * The shared mailbox service as the list and the reader read it: the page the list asks for, the
 * labels of its side menu, the mail of the reader (user 1, account 1 of the seed).
 */
@RunWith(RobolectricTestRunner::class)
class ShareMailApiTest {

    private lateinit var api: ShareMailApi

    @Before
    fun setUp() {
        StandInServer.startForApp()
        val token = StandInServer.current().tokens.issue("1").get("access_token").asString
        val client = OkHttpClient.Builder().addInterceptor(ApiConfig.serverInterceptor).addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        api = Retrofit.Builder().baseUrl(ApiConfig.ixvoMexBaseUrl(false)).addConverterFactory(GsonConverterFactory.create())
            .client(client).build().create(ShareMailApi::class.java)
    }

    @After
    fun tearDown() {
        StandInServer.current().stop()
    }

    @Test
    fun aLabelPageComesNewestFirstWithItsReadersManagersAndComments() {
        val queries = mapOf("page[size]" to 20, "page[number]" to 1, "include" to "comments,workers.users,readers",
            "sort" to "-received", "filter[label]" to "all")
        val page = api.fetchMails("1", queries).execute().body()!!
        assertEquals(2, page.meta!!.page.lastPage)
        assertEquals(20, page.data!!.size)
        val newest = page.data!![0]
        assertEquals("1023", newest.id)
        assertEquals("Y", newest.attribute.isAttach)
        assertEquals(2, newest.relationship.comment.data.size)
        val workers = page.included!!.filter { it.type == "workers" }.map { it.attribute as ResponseIxvoMexInclude }
        assertEquals(listOf(102L), workers.filter { it.mailNo == 1023L }.map { it.userInfoNo })

        val last = api.fetchMails("1", queries + ("page[number]" to 2)).execute().body()!!
        assertEquals(4, last.data!!.size)
    }

    @Test
    fun theFixedLabelsShowUnderTheAppsNamesAndTheOwnUnderTheirs() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val labels = api.getLabels("1").execute().body()!!.data!!.map { it.attribute }
        assertEquals(listOf("전체 메일함", "받은 메일함", "보낸 메일함", "처리 중", "완료"), labels.map { it.getLabelName(context) })
        assertTrue(labels.first { it.id == "11" }.isNew())
    }

    @Test
    fun aCommentAddedToAMailIsListedWithIt() {
        api.addComment("1023", mapOf("content" to "확인했습니다")).execute()
        val mail = api.getMail("1023").execute().body()!!
        val comments = mail.included!!.filter { it.type == "comments" }.map { it.attribute.content }
        assertEquals(listOf("오늘 중으로 답변하겠습니다.", "배송팀 확인 요청했습니다.", "확인했습니다"), comments)
    }
}
