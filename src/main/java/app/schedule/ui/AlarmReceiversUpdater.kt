/*
 * Rebuilds the schedule's alarm list for one send channel once the shareable members are known,
 * then hands the result to the view model's setAlarms. Existing alarms are switched on or off for
 * that channel depending on whether their user number is in userNos. Selected users with no alarm
 * yet are appended. Fields of the other channel are never touched, so a user can keep an SMS alarm
 * while their mail alarm is cleared.
 */
package app.schedule.ui

import kotlin.jvm.internal.Lambda
import calendar.model.SendChannel
import kr.co.solvemex.office.network.model.schedule.ResponseProject
import kr.co.solvemex.office.network.model.schedule.ScheduleAlarm
import kr.co.solvemex.office.ui.schedule.SelectAlarmViewModel

internal class AlarmReceiversUpdater(
    private val viewModel: SelectAlarmViewModel, private val alarmType: SendChannel,
    private val userNos: LongArray
) : Lambda<Unit>(1),
    (List<ResponseProject.SharedMember>) -> Unit {
    override fun invoke(shareableMembers: List<ResponseProject.SharedMember>) {
        // Read once before mapping, so every alarm enabled in this pass gets the same alarm case.
        val alarmCase = viewModel.getAlarmCase(alarmType)
        with(viewModel) {
            // A null alarms value is treated as an empty array, so only the append step below can
            // produce entries.
            setAlarms((alarms.value ?: arrayOf()).map {
                // Example: alarms for users 1 and 2, userNos [2, 3], channel Mail: user 1 loses
                // its mail alarm, user 2 gains one, and user 3 is appended below.
                if (userNos.contains(it.officeUserNo)) {
                    // Every channel other than Mail falls through to the SMS fields.
                    when (alarmType) {
                        SendChannel.Mail -> {
                            // The address comes from the matching shared member; if the user is
                            // not among shareableMembers it becomes null while the alarm is still
                            // enabled.
                            it.copy(
                                isAlarmEmail = true, alarmCaseEmail = alarmCase, alarmEmailAddr = shareableMembers
                                    .find { user -> user.officeUserNo == it.officeUserNo }?.email
                            )
                        }
                        else -> {
                            it.copy(
                                isAlarmSms = true, alarmCaseSms = alarmCase, alarmSmsPhone = shareableMembers
                                    .find { user -> user.officeUserNo == it.officeUserNo }?.cellPhone
                            )
                        }
                    }
                } else {
                    // Deselected users keep their entry, but this channel is reset to off, case 0
                    // and no contact.
                    when (alarmType) {
                        SendChannel.Mail -> {
                            it.copy(
                                isAlarmEmail = false, alarmCaseEmail = 0, alarmEmailAddr = null
                            )
                        }
                        else -> {
                            it.copy(
                                isAlarmSms = false, alarmCaseSms = 0, alarmSmsPhone = null
                            )
                        }
                    }
                }
            }.toMutableList().also { list ->
                // Add an alarm for each selected member that has none yet
                userNos.forEach { user ->
                    if (list.firstOrNull { member ->
                            member.officeUserNo == user
                        } == null) {
                        // A selected user missing from shareableMembers gets no new alarm. Because
                        // the lookup above runs on the growing list, a user number repeated in
                        // userNos is added only once.
                        shareableMembers.firstOrNull { member ->
                            member.officeUserNo == user
                        }?.let { member ->
                            when (alarmType) {
                                // New entries set only this channel's fields and the user name;
                                // everything else keeps the ScheduleAlarm defaults.
                                SendChannel.Mail -> {
                                    list.add(
                                        ScheduleAlarm(
                                            officeUserNo = member.officeUserNo,
                                            isAlarmEmail = true,
                                            alarmCaseEmail = alarmCase,
                                            alarmEmailAddr = member.email,
                                            userName = member.userName
                                        )
                                    )
                                }
                                else -> {
                                    list.add(
                                        ScheduleAlarm(
                                            officeUserNo = member.officeUserNo,
                                            isAlarmSms = true,
                                            alarmCaseSms = alarmCase,
                                            alarmSmsPhone = member.cellPhone,
                                            userName = member.userName
                                        )
                                    )
                                }
                            }

                        }
                    }
                }
            })
        }
    }


}
