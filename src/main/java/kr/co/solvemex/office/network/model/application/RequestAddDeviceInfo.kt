package kr.co.solvemex.office.network.model.application

import android.os.Build
import json.JsonName
import kr.co.solvemex.office.OfficeApp
import office.types.AppService
import office.types.Platform
import app.util3.TextUtils2
import app.util3.TextUtils2.capitalizeFirst

/**
 * Request body for registering this device; only appVersion must be given, the rest default from
 * the running device. Property names without SerializedName are sent under their own names.
 */
data class RequestAddDeviceInfo(
        @field:JsonName("application_version")
        val appVersion: String,
        val device: Device = Device(),
        @field:JsonName("application_uid")
        val applicationId: Int = AppService.NewOffice.value.toInt(),
) {
    /**
     * Every default is read when a Device is built, so the token is whatever preferences hold at
     * that moment, and an empty string when none is stored.
     */
    data class Device(
            val token: String = OfficeApp.prefs.let { it.prefs.getString(it.firebaseTokenKey, "") } ?: "",
            val type: String = Platform.Android.value,
            // The manufacturer is only prepended when the model name does not already start with it
            val model: String = if (Build.MODEL.startsWith(Build.MANUFACTURER)) Build.MODEL.capitalizeFirst() else Build.MANUFACTURER.capitalizeFirst() + " " + Build.MODEL,
            val version: String = Build.VERSION.RELEASE,
    )
}
