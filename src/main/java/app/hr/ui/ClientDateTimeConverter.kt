package app.hr.ui

/**
 * 클라이언트에서 입력된 날짜/시간을 변환
 */
class ClientDateTimeConverter(
    private val fragment: HolidayWorkRequestFragment
) : (String) -> String {
    /**
     * Delegates to the fragment, so the format rules live there.
     */
    override fun invoke(dateTime: String): String {
        return fragment.convertClientDateTime(dateTime)
    }
}

/** A rule's time as the screen shows it ("HH:mm", the next day marked "(+1)"); null gives "". */
fun HolidayWorkRequestFragment.convertClientDateTime(dateTime: String?): String = formatTime(dateTime)
