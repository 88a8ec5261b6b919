/*
 * Exposes the fragment's formatTime as a String-to-String function value.
 */
package app.hr.ui

/**
 * 클라이언트에서 입력된 날짜/시간을 변환
 */
class ClientDateTimeConverter(
    private val fragment: HolidayWorkRequestFragment
) : (String) -> String {
    override fun invoke(dateTime: String): String {
        return fragment.formatTime(dateTime)
    }
}
