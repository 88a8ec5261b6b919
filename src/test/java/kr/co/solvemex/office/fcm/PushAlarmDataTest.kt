package kr.co.solvemex.office.fcm

import android.content.Intent
import android.os.Parcel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kr.co.solvemex.office.network.model.main.ResponseOfficeAlarm
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The "data" of a push is an office alarm in the server's JSON; the service reads it with Gson and
 * the notification hands it on to the screen that opens in an intent.
 */
@RunWith(RobolectricTestRunner::class)
class PushAlarmDataTest {

    private val data = """{"id": 7, "service": "bbs", "message": {"title": "공지", "text": "새 글"},
        "creator": {"no": 104, "name": "최지우"}, "meta": {"action": "post", "params": {"boardId": 3, "postId": 9}},
        "links": {}, "read": 1, "created_at": "2024-05-01T00:00:00.000Z"}"""

    @Test
    fun aPushAlarmIsReadAsTheServiceSendsIt() {
        val alarm: ResponseOfficeAlarm = Gson().fromJson(data, object : TypeToken<ResponseOfficeAlarm>() {}.type)
        assertEquals(3L, alarm.meta?.params?.boardId)
        assertEquals(9L, alarm.meta?.params?.postId)
        assertEquals(104L, alarm.creator?.no)
        assertEquals("2024-05-01T00:00:00.000Z", alarm.createdAt)
    }

    @Test
    fun theAlarmTravelsInTheNotificationIntent() {
        val alarm: ResponseOfficeAlarm = Gson().fromJson(data, object : TypeToken<ResponseOfficeAlarm>() {}.type)
        val parcel = Parcel.obtain()
        Intent().putExtra("ResponseOfficeAlarm", alarm).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val back = Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(ResponseOfficeAlarm::class.java.classLoader) }
        @Suppress("DEPRECATION")
        assertEquals(alarm, back.getParcelableExtra<ResponseOfficeAlarm>("ResponseOfficeAlarm"))
    }
}
