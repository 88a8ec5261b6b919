/*
 * Maps a schedule alarm to its user name, or to an empty string when the name is null.
 */
package app.schedule.ui

import kr.co.solvemex.office.network.model.schedule.ScheduleAlarm

object UserNameMapper : (ScheduleAlarm) -> String {
	override fun invoke(alarm: ScheduleAlarm): String = alarm.userName ?: ""

}
