package app.hr.ui

/**
 * Holds the fragment so formatTime can be passed as a function value.
 */
private class ClientDateTimeConvertRef(private val receiver: HolidayWorkRequestFragment): Function1<String?, String> {
    override fun invoke(it: String?): String {
        return receiver.formatTime(it)
    }
}
