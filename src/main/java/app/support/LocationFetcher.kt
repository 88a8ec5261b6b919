/*
 * Gets one current device location for code hosted in a ComponentActivity and reports it as
 * Success, Mock or Unavailable. The constructor finds the activity behind the given context, and
 * both the permission check and the request use it. fetchLocation checks the permissions, asks the
 * fused provider for one high-accuracy fix and resumes the coroutine from the task's completion
 * listener. Each outcome is also kept in result.
 */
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
import androidx.activity.ComponentActivity
import app.permission.requestPermissionsWithRationale
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LocationFetcher(
    val context: Context
) {
    // Walks up the context wrappers to the hosting activity.
    val activity: ComponentActivity = run {
        // An Activity that is not a ComponentActivity fails the cast with ClassCastException.
        var current: Context = context
        while (current is ContextWrapper) {
            if (current is Activity) {
                return@run current as ComponentActivity
            }
            current = current.baseContext
        }
        // Reached for an application or service context, so the fetcher can't be built there.
        throw IllegalStateException("no activity")
    }
    val locationPermissions = arrayOf(
        ACCESS_FINE_LOCATION,
        ACCESS_COARSE_LOCATION
    )

    val locationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
    /**
     * Unavailable until the first fetch; every fetchLocation call overwrites it.
     */
    var result: LocationResult = LocationResult.Unavailable

    fun hasLocationPermissions(): Boolean {
        // Both fine and coarse must be granted; coarse alone gives false.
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
            val client: FusedLocationProviderClient = locationClient
            // Priority 100 is PRIORITY_HIGH_ACCURACY.
            val listener = LocationCallbackFactory()
            // The token never reports cancellation, so the request runs until the task completes,
            // and each branch resumes the continuation exactly once.
            client.getCurrentLocation(100, listener).addOnCompleteListener(
                OnCompleteListener { result: Task<Location> ->
                    // isMock exists only from API 31; older releases expose isFromMockProvider.
                    if (result.isSuccessful && result.result != null && (if (Build.VERSION.SDK_INT < 31) result.result!!.isFromMockProvider else result.result!!.isMock)) {
                        this@LocationFetcher.result = LocationResult.Mock(result.result!!)
                        continuation.resume(this@LocationFetcher.result)
                    } else if (!result.isSuccessful || result.result == null) {
                        this@LocationFetcher.result = LocationResult.Unavailable
                        continuation.resume(this@LocationFetcher.result)
                    } else {
                        this@LocationFetcher.result = LocationResult.Success(result.result!!)
                        continuation.resume(this@LocationFetcher.result)
                    }
                }
            )
        } else {
            // Permissions are not requested here; callers use requestLocationPermissions first.
            result = LocationResult.Unavailable
            continuation.resume(result)
        }
    }
}
