/*
 * Bridges a WeekTextView's date-change callback into a channel producer: debounceCallbackFlow
 * installs a listener that offers each new list of week dates with trySend, then suspends until
 * the channel closes and clears the listener. trySend never suspends, so a value the channel
 * cannot take is dropped.
 */
package app.pickers

import java.util.Date
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kr.co.solvemex.office.ui.views.WeekTextView

/**
 * 주차 선택 View 의 날짜 변경 콜백을 채널로 보내주는 코루틴 블록
 */
object WeekTextViewDebounceCoroutine {

    suspend fun ProducerScope<List<Date>>.debounceCallbackFlow(view: WeekTextView) {
        view.setOnDateChangeListener(
            WeekDaysListener(producer = this)
        )
        awaitClose(ClearDateListenerAction(view))
    }

    class WeekDaysListener(private val producer: ProducerScope<List<Date>>) : (List<Date>) -> Unit {
        override fun invoke(weekDays: List<Date>) {
            producer.trySend(weekDays)
        }
    }

    class ClearDateListenerAction(private val view: WeekTextView): () -> Unit {
        override fun invoke() {
            view.setOnDateChangeListener(null)
        }
    }
}
