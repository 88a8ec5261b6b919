package app.schedule.ui

import android.os.Bundle
import app.util3.FragmentActions

class FirstDayOfWeekHandler(private val fragment: SettingCalendarFragment, private val firstDayOfWeek: Int) : (Int, String) -> Unit {
    /**
     * Index 0 is passed to calendarEnabledChanged as true; the result's flag says whether the
     * chosen index differs from the first day of week in effect when this handler was built.
     */
    override fun invoke(index: Int, value: String) {
        fragment.viewModel.calendarEnabledChanged(index == 0)
        FragmentActions.setResult(
            fragment,
            SettingCalendarFragment::class.java.simpleName,
            Bundle().apply { putBoolean("changedCalendarFirstDayOfWeek", index != firstDayOfWeek) }
        )
    }
}
