/*
 * Holds the alarm list of a schedule being edited and turns each send channel (messenger, mail,
 * SMS) on or off across that list, together with a delivery case. The starting alarms come from
 * the saved state key "scheduleAlarms" and also serve as the baseline for hasChanges. Every change
 * builds a new list and passes it to setAlarms, which drops alarms with no channel on, flags the
 * rest and posts the array to alarms. In a shared calendar, messenger alarms go to the project's
 * shared members, which are fetched once through loadSharedMembers and cached in
 * sharedMembersData; in a personal calendar that cache holds one member for the logged-in user.
 */
package kr.co.solvemex.office.ui.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import app.repository.OrganizationTreeLoader
import app.repository.ScheduleRepository
import app.schedule.ui.AlarmReceiversUpdater
import app.schedule.ui.ProjectSharedMembersHandler

import calendar.model.SendChannel

import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.network.model.schedule.ResponseProject
import kr.co.solvemex.office.network.model.schedule.ScheduleAlarm

class SelectAlarmViewModel(
    private val savedState: SavedStateHandle,
    private val scheduleRepository: ScheduleRepository,
    val projectRepository: OrganizationTreeLoader
) : ViewModel() {


    /**
     * Only init and setAlarms write this, both with postValue, so a new array reaches alarms.value
     * on the main thread after the call returns, not at once.
     */
    private val alarmsData: MutableLiveData<Array<ScheduleAlarm>> = MutableLiveData()
    val alarms: LiveData<Array<ScheduleAlarm>> = alarmsData

    /**
     * Snapshot of the alarms the screen opened with; it stays empty when the saved state has none,
     * so any alarm then counts as a change.
     */
    private var curAlarms: Array<ScheduleAlarm> = arrayOf()

    /**
     * Cached member list; once it is non-null, loadSharedMembers hands it back without fetching.
     */
    val sharedMembersData = MutableLiveData<List<ResponseProject.SharedMember>>()

    init {
        // The baseline and the live list both start from the same saved array.
        savedState.get<Array<ScheduleAlarm>>("scheduleAlarms")?.let {
            this.curAlarms = it
            this.alarmsData.postValue(it)
        }

        val projectId = savedState.get<Long?>("projectId")
        // isShared is a getter over the saved state, so it can be read here before its declaration
        // below. In a personal calendar the member cache gets one entry: the login user's number
        // paired with the project's owner name, email and cell phone, which the Mail and Sms
        // branches later copy into alarms.
        if (!isShared && projectId != null) {
            scheduleRepository.fetchProject(projectId, { project ->
                val userId = OfficeApp.loginUserData.id.toLong()
                val userName = project.ownerName.orEmpty()
                val email = project.email
                val phone = project.cellPhone

                val s = listOf(
                    ResponseProject.SharedMember(
                        officeUserNo = userId,
                        userName = userName,
                        cellPhone = phone,
                        email = email
                    )
                )

                sharedMembersData.postValue(s)
            })
        }

    }

    @Suppress("IMPLICIT_CAST_TO_ANY")
    fun setChannelSelected(checked: Boolean, sendChannel: SendChannel) {

        if (checked) {
            val sharing = isShared
            // Turning a channel on reuses the case already set for it, or 3 when no alarm has it
            // yet.
            val sendCase = getAlarmCase(sendChannel)
            if (sharing) {
                when (sendChannel) {
                    // The work runs in the callback, so nothing changes until the members are
                    // known. Existing alarms all gain messenger at sendCase, then each member
                    // whose officeUserNo is not in the list yet is appended as a messenger-only
                    // alarm; e.g. alarms for users 1 and 2 plus members 2 and 3 give three alarms,
                    // for 1, 2 and 3.
                    SendChannel.Messenger -> loadSharedMembers { sharableMembers ->
                        val currentItems = alarms.value ?: arrayOf()

                        // 내가 설정한 알람들이
                        val mList = currentItems.map {
                            it.copy(
                                isAlarmMessenger = true,
                                alarmCaseMessenger = sendCase
                            )
                        }.toMutableList()


                        sharableMembers.forEach { member ->
                            val isExist = mList.firstOrNull { it.officeUserNo == member.officeUserNo }
                            if (isExist == null) {
                                mList.add(
                                    ScheduleAlarm(
                                        officeUserNo = member.officeUserNo,
                                        isAlarmMessenger = true,
                                        alarmCaseMessenger = sendCase,
                                        userName = member.userName
                                    )
                                )
                            }
                        }
                        setAlarms(mList)
                    }
                    else -> {
                        // Mail or SMS in a shared calendar appends one alarm with no user, address
                        // or phone and leaves the existing alarms untouched.
                        val mList = (alarms.value ?: arrayOf()).toMutableList()
                        when (sendChannel) {
                            SendChannel.Mail -> mList.add(
                                ScheduleAlarm(
                                    isAlarmEmail = true,
                                    alarmCaseEmail = sendCase
                                )
                            )
                            else -> mList.add(
                                ScheduleAlarm(
                                    isAlarmSms = true,
                                    alarmCaseSms = sendCase
                                )
                            )
                        }

                        setAlarms(mList)
                    }
                }

            } else {
                // This is the member whose number, as text, equals the login id; its email and
                // phone fill Mail and Sms alarms, and they stay null when the cache is empty or
                // has no match.
                val member = sharedMembersData.value?.firstOrNull {
                    it.officeUserNo.toString() == OfficeApp.loginUserData.id
                }
                val confirmedAlarm = alarms.value
                // With alarms present, the channel is switched on in every one of them; the else
                // branch runs only for an empty or missing list and then creates a single alarm
                // owned by the login user.
                val results = if (!confirmedAlarm.isNullOrEmpty()) {
                    alarms.value?.map {
                        when (sendChannel) {
                            SendChannel.Messenger -> it.copy(
                                isAlarmMessenger = true,
                                alarmCaseMessenger = sendCase
                            )
                            SendChannel.Mail -> it.copy(
                                isAlarmEmail = true,
                                alarmCaseEmail = sendCase,
                                alarmEmailAddr = member?.email
                            )
                            SendChannel.Sms -> it.copy(
                                isAlarmSms = true,
                                alarmCaseSms = sendCase,
                                alarmSmsPhone = member?.cellPhone
                            )
                        }
                    }
                } else {
                    // 공유 멤버 알람 설정이 아닌경우 개인 알림은 하나만 추가.
                    listOf(
                        when (sendChannel) {
                            SendChannel.Messenger -> ScheduleAlarm(
                                officeUserNo = OfficeApp.loginUserData.id.toLong(),
                                isAlarmMessenger = true,
                                alarmCaseMessenger = sendCase
                            )
                            SendChannel.Mail -> ScheduleAlarm(
                                officeUserNo = OfficeApp.loginUserData.id.toLong(),
                                isAlarmEmail = true,
                                alarmCaseEmail = sendCase,
                                alarmEmailAddr = member?.email
                            )
                            SendChannel.Sms -> ScheduleAlarm(
                                officeUserNo = OfficeApp.loginUserData.id.toLong(),
                                isAlarmSms = true,
                                alarmCaseSms = sendCase,
                                alarmSmsPhone = member?.cellPhone
                            )
                        }
                    )
                }

                if (results != null) {
                    setAlarms(results)
                }
            }
        } else {
            // Turning a channel off clears its flag, resets its case to 0 and drops its address or
            // phone in every alarm; setAlarms then removes alarms left with no channel, so an
            // SMS-only alarm disappears entirely.
            val results = alarms.value?.map {
                when (sendChannel) {
                    SendChannel.Messenger -> it.copy(
                        isAlarmMessenger = false,
                        alarmCaseMessenger = 0
                    )
                    SendChannel.Mail -> it.copy(
                        isAlarmEmail = false,
                        alarmCaseEmail = 0,
                        alarmEmailAddr = null
                    )
                    SendChannel.Sms -> it.copy(
                        isAlarmSms = false,
                        alarmCaseSms = 0,
                        alarmSmsPhone = null
                    )
                }
            }

            // This is null only when alarms has no value yet, and then nothing is posted.
            if (results != null) {
                setAlarms(results)
            }
        }
    }

    /**
     * Takes the case of the first alarm that has this channel on, and falls back to 3 when none
     * does or the list is empty.
     */
    fun getAlarmCase(alarmType: SendChannel): Int {
        return alarms.value?.firstOrNull {
            when (alarmType) {
                SendChannel.Messenger -> it.isAlarmMessenger
                SendChannel.Mail -> it.isAlarmEmail
                SendChannel.Sms -> it.isAlarmSms
            }
        }?.let {
            when (alarmType) {
                SendChannel.Messenger -> it.alarmCaseMessenger
                SendChannel.Mail -> it.alarmCaseEmail
                SendChannel.Sms -> it.alarmCaseSms
            }
        } ?: 3
    }

    /**
     * With a cached list, callback runs synchronously; otherwise the project is fetched and
     * callback is handed to ProjectSharedMembersHandler. With no saved projectId and no cache,
     * callback never runs.
     */
    fun loadSharedMembers(callback: (members: List<ResponseProject.SharedMember>) -> Unit) {
        if (sharedMembersData.value != null) {
            sharedMembersData.value?.let(callback)
        } else {
            val projectId = savedState.get<Long?>("projectId")
            if (projectId != null) {
                scheduleRepository.fetchProject(
                    projectId,
                    callback = ProjectSharedMembersHandler(
                        this,
                        callback
                    )
                )
            }
        }
    }



    /**
     * Read from the saved state on every access, and false when the key is absent.
     */
    val isShared: Boolean
        get() = savedState.get("isShared") ?: false

    /**
     * Every alarm that passes the filter is marked isAlarm = true, so the flag means at least one
     * channel is on.
     */
    fun setAlarms(alarms: List<ScheduleAlarm>) {
        alarms
            .filter {
                it.isAlarmMessenger || it.isAlarmEmail || it.isAlarmSms
            }.map {
                it.copy(
                    isAlarm = true
                )
            }
            .toTypedArray()
            .let(alarmsData::postValue)
    }

    /** Whether any alarm sends through [channel]. */
    fun isOn(channel: SendChannel): Boolean = alarms.value?.any {
        when (channel) {
            SendChannel.Messenger -> it.isAlarmMessenger
            SendChannel.Mail -> it.isAlarmEmail
            SendChannel.Sms -> it.isAlarmSms
        }
    } == true

    /** Turns [sendChannel] on when it is off and off when it is on. */
    fun updateAlarms(sendChannel: SendChannel) = setChannelSelected(!isOn(sendChannel), sendChannel)

    /** Whether the alarms differ from the ones the sheet opened with. */
    fun hasChanges(): Boolean = !(alarms.value ?: arrayOf()).contentEquals(curAlarms)

    /** Every alarm on [channel] fires at [alarmCase] (1-based, as the option list). */
    fun updateAlarmsOption(channel: SendChannel, alarmCase: Int) {
        // Alarms that have the channel off keep their case unchanged; the result still goes
        // through setAlarms, which also drops alarms that have no channel on.
        setAlarms((alarms.value ?: arrayOf()).map {
            when (channel) {
                SendChannel.Messenger -> if (it.isAlarmMessenger) it.copy(alarmCaseMessenger = alarmCase) else it
                SendChannel.Mail -> if (it.isAlarmEmail) it.copy(alarmCaseEmail = alarmCase) else it
                SendChannel.Sms -> if (it.isAlarmSms) it.copy(alarmCaseSms = alarmCase) else it
            }
        })
    }

    /** In a shared calendar, [channel] reaches exactly the members [memberNos]. */
    fun updatingAlarmReceivers(channel: SendChannel, memberNos: LongArray) =
        loadSharedMembers(AlarmReceiversUpdater(this, channel, memberNos))
}
