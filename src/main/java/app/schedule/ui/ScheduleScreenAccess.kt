package app.schedule.ui

/** The calendar settings screen's view model, in the call form its drag callback uses. */
fun SettingCalendarFragment.getViewModel() = viewModel
