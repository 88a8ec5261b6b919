package app.support

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.location.Location
import android.os.Build
import android.os.WorkSource
import androidx.activity.ComponentActivity
import app.permission.requestPermissionsWithRationale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LocationFetcher(
    val context: Context
) {
    // Walks up the context wrappers to the hosting activity.
    val activity: ComponentActivity = run {
        var current: Context = context
        while (current is ContextWrapper) {
            if (current is Activity) {
                // Throws ClassCastException if the activity is not a ComponentActivity.
                return@run current as ComponentActivity
            }
            current = current.baseContext
        }
        throw IllegalStateException("no activity")
    }
    val locationPermissions = arrayOf(
        ACCESS_FINE_LOCATION,
        ACCESS_COARSE_LOCATION
    )

    val locationClient: m4.b_2 = i4.d_2(context)
    var result: LocationResult = LocationResult.Unavailable

    /**
     * Both fine and coarse permissions must be granted; one alone is not enough.
     */
    fun hasLocationPermissions(): Boolean {
        return locationPermissions.all { activity.checkSelfPermission(it) == PERMISSION_GRANTED }
    }

    /** Requests the location permissions. **/
    fun requestLocationPermissions(callback: (() -> Unit)? = null) {
        activity.requestPermissionsWithRationale(
            locationPermissions,
            requestCode = 1018,
            withRationale = true,
            callback = callback
        )
    }

    @SuppressLint("MissingPermission")
    suspend fun fetchLocation(): LocationResult = suspendCoroutine { continuation ->
        // Requests a single current location; the outcome arrives through the completion source's task.

        if (hasLocationPermissions()) {
            val client: m4.b_2 = locationClient
            e.c_2.r(100)
            // 60_000L, 1500L and priority 100 match the value passed to r(100) above.
            val locationRequest = m4.a_2(60_000L, 0, 100, 1500L, false, 0, null, WorkSource(null), null)
            val listener = LocationCallbackFactory()
            val api = client as i4.d_2
            val builder = u3.m_2.a_2<Any, Location>()
            builder.a = androidx.appcompat.widget.k_2(locationRequest, listener)
            builder.d = 2415

            val build = builder.a()
            val task = api.b(0, build)
            val completionSource = t4.k_2<Location>(listener)
            task.f(y1.h_2(completionSource))
            completionSource.a.b(
                t4.d_2 { result: t4.j_2<Location> ->
                    // isMock exists only from API 31; older releases expose isFromMockProvider.
                    if (result.i() != null && (if (Build.VERSION.SDK_INT < 31) result.i()!!.isFromMockProvider else result.i()!!.isMock)) {
                        this@LocationFetcher.result = LocationResult.Mock(result.i()!!)
                        continuation.resume(this@LocationFetcher.result)
                    } else if (result.i() == null || !result.m()) {
                        this@LocationFetcher.result = LocationResult.Unavailable
                        continuation.resume(this@LocationFetcher.result)
                    } else {
                        this@LocationFetcher.result = LocationResult.Success(result.i()!!)
                        continuation.resume(this@LocationFetcher.result)
                    }
                }
            )
        } else {
            result = LocationResult.Unavailable
            continuation.resume(result)
        }
    }
}
