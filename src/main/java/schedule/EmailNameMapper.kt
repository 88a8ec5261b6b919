/*
 * Maps a schedule alarm to its user name, or to "" when there is none.
 */
package schedule

import kr.co.solvemex.office.network.model.schedule.ScheduleAlarm

/**
 * Names the email alarm recipients in the alarm sheet's recipient label; alarms without a user
 * name map to an empty string.
 */
object EmailNameMapper : (ScheduleAlarm) -> String {
	/**
	 * A missing name gives "", so the label has an empty part for that alarm.
	 */
	override fun invoke(alarm: ScheduleAlarm): String = alarm.userName ?: ""
}
