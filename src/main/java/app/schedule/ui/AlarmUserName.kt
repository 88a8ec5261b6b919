/*
 * Turns a schedule alarm into its user name, with a null name becoming an empty string.
 */
package app.schedule.ui

import kr.co.solvemex.office.network.model.schedule.ScheduleAlarm

val AlarmUserName: (ScheduleAlarm) -> String = { it.userName.orEmpty() }
