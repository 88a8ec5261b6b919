/*
 * Keeps the current-location label on the map up to date until the given scope is cancelled. Each
 * turn fetches the location and, on success, moves or creates the label keyed "current_label" at
 * that latitude and longitude. A failed fetch is simply skipped.
 */
package app.hr.ui

import androidx.viewbinding.ViewBinding
import app.support.LocationResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kr.co.solvemex.office.R

/**
 * 위치 업데이트 루프 수행
 */
class LocationUpdateLoop(
    private val fragment: BaseGpsFragment<ViewBinding>,
    private val scope: CoroutineScope
) {
    suspend fun run() {
        while (scope.isActive) {
            val locationResult = fragment.currentLocationProvider.fetchLocation()
            if (locationResult is LocationResult.Success) {
                fragment.moveOrCreateLabel(
                    R.drawable.ic_map_current_location, // 현재 위치 라벨 아이콘 리소스
                    locationResult.location.latitude,
                    locationResult.location.longitude,
                    "current_label",
                    100L
                )
            }
            // The five-second wait sits outside the success check, so failed fetches are retried
            // at the same pace instead of spinning in a tight loop.
            delay(5000L)
        }
    }
}
