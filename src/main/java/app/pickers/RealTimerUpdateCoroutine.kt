/*
 * Until the scope is cancelled, writes the current time as HH : mm : ss into the view every 500
 * ms, so the seconds shown lag by under one second.
 */
package app.pickers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.util.AppUtils
import kr.co.solvemex.office.ui.views.RealTimerView
import java.util.Date

suspend fun CoroutineScope.updateRealTimer(view: RealTimerView) {
    while (isActive) {
        val currentDate = Date()
        view.text = AppUtils.formatDate(
            currentDate,
            "HH : mm : ss"
        )
        delay(500)
    }
}
