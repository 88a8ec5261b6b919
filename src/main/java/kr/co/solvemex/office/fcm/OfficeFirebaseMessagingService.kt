/*
 * Handles incoming FCM messages and token refreshes. A message is handled only while an access
 * token is stored. It parses the JSON in the "data" entry into a ResponseOfficeAlarm, shows it if
 * shouldNotify allows, and broadcasts its service value inside the app when MainActivity is the
 * top activity. A new token is saved with its registered flag cleared. shouldNotify checks the
 * alarm switch and the do-not-disturb window stored as "HH:mm" strings.
 */
package kr.co.solvemex.office.fcm

import android.app.ActivityManager
import android.app.ActivityManager.RunningTaskInfo
import android.content.Intent
import android.util.Log
import app.util.formatDate
import app.util3.showOfficeAlarm
import calendar.setHour
import calendar.setMinute
import calendar.setSecond
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.network.model.main.ResponseOfficeAlarm
import org.json.JSONException
import java.util.Calendar

class OfficeFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        if (OfficeApp.prefs.accessToken.isEmpty()) return
        try {
            // Only the "data" entry is read; when it is absent the message is ignored.
            val dataStr = message.data["data"]
            if (dataStr != null) {
                "onMessageReceived:: $dataStr".e()
                val officeAlarm: ResponseOfficeAlarm? =
                    Gson().fromJson(dataStr, object : TypeToken<ResponseOfficeAlarm>() {}.type)
                officeAlarm?.let {
                    // The alert and the broadcast are independent: the broadcast below is still
                    // sent when shouldNotify returns false.
                    if (shouldNotify()) showOfficeAlarm(it)
                    (getSystemService(ACTIVITY_SERVICE) as ActivityManager).let { activityManager ->
                        val runningTasks: List<RunningTaskInfo> = activityManager.getRunningTasks(1)
                        // getRunningTasks(1) returns at most one entry, the front task.
                        if (runningTasks.size > 0) {
                            val topActivity = runningTasks[0].topActivity
                            if (topActivity?.className == MainActivity::class.java.name) {
                                Intent("kr.co.solvemex.office.ON_MESSAGE_RECEIVED").apply {
                                    action = "kr.co.solvemex.office.ON_MESSAGE_RECEIVED"
                                    putExtra("ON_MESSAGE_RECEIVED_service", it.service)
                                    // Setting the package limits delivery to this app's own
                                    // receivers.
                                    setPackage(packageName)
                                    sendBroadcast(this)
                                }
                            }
                        }

                    }
                }
            }
        } catch (e: JSONException) {
            e.message
        } catch (e: JsonParseException) {
            e.message
        }
    }

    override fun onNewToken(s: String) {

        OfficeApp.prefs.run { firebaseToken = s }
        // Clears the registered flag so that code reading it treats the new token as not yet
        // registered.
        OfficeApp.prefs.run { fcmTokenRegistered = false }
    }

    /**
     * Returns false when alarms are off and true when do-not-disturb is off. Otherwise it returns
     * true only when the current time falls outside the quiet window.
     */
    fun shouldNotify(): Boolean {
        if (!OfficeApp.prefs.isUseAlarm) return false
        if (!OfficeApp.prefs.isUseNotDisturb) return true
        // Start and end are today's date at the stored hour and minute. Each split part is parsed
        // with toInt, so each stored value must hold two numeric parts.
        val start = Calendar.getInstance().apply {
            val startTime = OfficeApp.prefs.notDisturbStartTime.split(":")
            setHour(startTime[0].toInt())
            setMinute(startTime[1].toInt())
            setSecond(0)
        }
        val end = Calendar.getInstance().apply {
            val endTime = OfficeApp.prefs.notDisturbEndTime.split(":")
            setHour(endTime[0].toInt())
            setMinute(endTime[1].toInt())
            setSecond(0)
        }
        val current = Calendar.getInstance()
        val startStr = start.time.formatDate("yyyyMMddHHmmss")
        val endStr = end.time.formatDate("yyyyMMddHHmmss")
        // All three strings have a fixed width, so comparing them as strings follows time order.
        val currentStr = current.time.formatDate("yyyyMMddHHmmss")
        // A start time later than the end time means the quiet period spans midnight
        return if (OfficeApp.prefs.notDisturbStartTime > OfficeApp.prefs.notDisturbEndTime) {
            // Example with quiet time 22:00–07:00: at 23:30 the time is after today's 22:00 and
            // before tomorrow's 07:00, so the result is false. At 12:00 both clauses hold, so it
            // returns true. startStr and endStr were taken before these shifts, so they still
            // refer to today.
            start.add(Calendar.DAY_OF_MONTH, -1)
            val dayBeforeStartStr = start.time.formatDate("yyyyMMddHHmmss")
            end.add(Calendar.DAY_OF_MONTH, 1)
            val dayAfterEndStr = end.time.formatDate("yyyyMMddHHmmss")
            (currentStr < dayBeforeStartStr || currentStr > endStr) && (currentStr < startStr || currentStr > dayAfterEndStr)
        } else {
            // Example with quiet time 13:00–14:00: at 13:30 neither comparison holds, so it
            // returns false. At exactly 13:00:00 the current string equals startStr, so the window
            // bounds count as quiet.
            currentStr < startStr || currentStr > endStr
        }
    }
}

/**
 * Logs the receiver string at error level under the "OfficeFCM" tag.
 */
private fun String.e() = Log.e("OfficeFCM", this)
