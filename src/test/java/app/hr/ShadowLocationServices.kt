/*
 * A Robolectric shadow that makes LocationServices.getFusedLocationProviderClient return a dynamic
 * Proxy of the client interface. Only getCurrentLocation and getLastLocation are answered, each
 * with an already completed Task holding LocationManager's last GPS location. Every other call on
 * the interface returns null.
 */
package app.hr

import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The fused location client for tests: its current location is the last GPS fix of Robolectric's
 * LocationManager (set with ShadowLocationManager.simulateLocation); other calls answer nothing.
 */
@Implements(LocationServices::class)
class ShadowLocationServices {
    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
            Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
                if (method.name == "getCurrentLocation" || method.name == "getLastLocation") current(context) else null
            } as FusedLocationProviderClient

        @Suppress("MissingPermission")
        private fun current(context: Context): Task<Location?> =
            Tasks.forResult((context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).getLastKnownLocation(LocationManager.GPS_PROVIDER))
    }
}
