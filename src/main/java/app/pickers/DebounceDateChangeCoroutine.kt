package app.pickers

import java.util.Date

/**
 * 변경된 주 날짜들을 콜백으로 전달해주는 함수
 */
object DebounceDateChangeCoroutine {
    /**
     * Passes the week dates to the callback directly, without delay or filtering.
     */
    fun run(weekDays: List<Date>, callback: (List<Date>) -> Unit) {
        callback(weekDays)
    }
}
