/*
 * Runs a new LocationUpdateLoop each time the fragment reaches STARTED and cancels it below
 * STARTED; the call stays suspended until the lifecycle is destroyed.
 */
package app.hr.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding

/**
 * 위치 업데이트 수행
 */
class PeriodicLocationUpdate(
    private val fragment: BaseGpsFragment<ViewBinding>
) {
    suspend fun startPeriodicCurrentLocationUpdate() {
        fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            LocationUpdateLoop(fragment, this).run()
        }
    }
}
