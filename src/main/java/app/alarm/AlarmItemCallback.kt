/*
 * Forwards AlarmAdapter row events to AlarmListFragment: alarm clicks go to handleAlarm, and user
 * clicks load that user's profile image through the fragment's viewModel.
 */
package app.alarm

import app.alarm2.AlarmAdapter
import kr.co.solvemex.office.network.model.main.ResponseOfficeAlarm

class AlarmItemCallback(val fragment: AlarmListFragment): AlarmAdapter.AlarmListener {

    override fun onUserClick(userNo: Long) {
        val viewModel = fragment.viewModel
        viewModel.alarmDispatcher.loadOfficeUserProfileImage(userNo.toString()) { bitmap ->
            val alarms = viewModel.alarms.value
            // Copies every alarm whose creator number equals userNo, giving the copy the loaded
            // bitmap; the others stay as they are, and a null current list posts nothing.
            val newAlarms = alarms?.map { alarm ->
                val creatorNo = alarm.creator?.no
                if ( creatorNo != null && creatorNo == userNo ) {
                    alarm.copy(profileImg = bitmap)
                } else {
                    alarm
                }
            }
            if (newAlarms != null) {
                viewModel.mutableAlarms.postValue(newAlarms)
            }
        }
    }

    override fun onAlarmClick(alarm: ResponseOfficeAlarm) {
        fragment.handleAlarm(alarm)
    }

}
