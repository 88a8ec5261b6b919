/*
 * Network callback that records a successful device registration in the app preferences.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import app.util3.getAppVersionCode
import kr.co.solvemex.office.OfficeApp

internal class PreferenceSaveCallback(context: Context) : NetworkCallback<Any?>(context) {
    /**
     * On success the FCM token is marked as registered, and the current time in milliseconds and
     * the app version code, read through the context held by NetworkCallback, are saved.
     */
    override fun onSuccess(data: Any?) {
        OfficeApp.prefs.fcmTokenRegistered = true
        OfficeApp.prefs.addDeviceTimestamp = System.currentTimeMillis()
        OfficeApp.prefs.addDeviceAppVersionCode = context.getAppVersionCode()
    }
}
