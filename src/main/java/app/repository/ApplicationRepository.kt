/*
 * Wraps the application API with callback-style calls: one reads the app version record, the other
 * sends a device delete request as a server ping. Each method enqueues the call with a private
 * NetworkCallback subclass that unwraps the response before calling the caller's lambda. Both
 * callbacks are built with the repository's context, so the repository must be given a usable
 * Context before any request.
 */
package app.repository

import android.content.Context
import api.office.ApplicationApi
import kr.co.solvemex.office.network.model.application.ResponseAppVersion
import kr.co.solvemex.office.network.model.common.BaseResponse
import office.types.AppService
import office.types.Platform
import office.types.ServerType
import app.network.NetworkCallback

class ApplicationRepository(@JvmField val context: Context, @JvmField val applicationService: ApplicationApi) {
    fun requestAppVersion(callback: (appVersion: ResponseAppVersion) -> Unit) {
        // The platform, server type and service values come from their enums, so every version
        // query asks about the Android NewOffice app on the Asp server.
        applicationService.getAppVersion(Platform.Android.value, ServerType.Asp.value, AppService.NewOffice.value).enqueue(AppVersionCallback(callback, context))
    }

    fun ping(callback: () -> Unit) {
        // Only success is reported, through a callback with no arguments; failures go to
        // NetworkCallback's own error handling.
        applicationService.deleteDevice(AppService.NewOffice.value).enqueue(ServerPingCallback(callback, context))
    }

    private class AppVersionCallback(private val callback: (appVersion: ResponseAppVersion) -> Unit, context: Context) : NetworkCallback<BaseResponse<ResponseAppVersion>?>(context) {
        override fun onSuccess(data: BaseResponse<ResponseAppVersion>?) {
            // The callback runs only when both the envelope and its data are non-null; otherwise
            // nothing is called.
            data?.data?.let(callback)
        }
    }

    private class ServerPingCallback(private val callback: () -> Unit, context: Context) : NetworkCallback<Void?>(context) {
        override fun onSuccess(data: Void?) {
            // The Void body carries nothing, so success alone triggers the callback.
            callback()
        }
    }
}
