/*
 * Holds the form state for creating or editing a schedule: start and end times, repeat, alarms,
 * the all-day flag, the target calendar and a RequestSchedule draft. Nothing is filled in until
 * the project fetch started in init calls back. The saved state then decides between a fresh
 * schedule at the next full hour and an existing one, whose times depend on the recurrence scope
 * in modifyType. After that the screen drives changes through changeStartTime, syncEndTime and the
 * setters, while syncEndTime and adjustEndTime keep the end after the start.
 */
package kr.co.solvemex.office.ui.schedule

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.repository.ScheduleRepository
import app.schedule.ui.ScheduleProjectsLoaded
import app.util.formatDate
import calendar.model.RecurrenceScope
import java.time.Duration
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.temporal.ChronoUnit
import kr.co.solvemex.office.network.model.schedule.RequestSchedule
import kr.co.solvemex.office.network.model.schedule.ResponseProject
import kr.co.solvemex.office.network.model.schedule.ResponseSchedule
import kr.co.solvemex.office.network.model.schedule.ScheduleAlarm
import kr.co.solvemex.office.network.model.schedule.ScheduleRepeat

class ScheduleAddViewModel(
    val scheduleRepository: ScheduleRepository,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Stays null until the project fetch calls back, so readers must expect null before then.
     */
    var request: RequestSchedule? = null

    private val _startDateTime = MutableLiveData<LocalDateTime>()
    val startDateTime: LiveData<LocalDateTime> = _startDateTime

    private val _endDateTime = MutableLiveData<LocalDateTime>()
    val endDateTime: LiveData<LocalDateTime> = _endDateTime

    /** The calendars the user may write to. */
    val projects = MutableLiveData<List<ResponseProject>>()

    val selectedProject = MutableLiveData<ResponseProject>()

    private val _repeat = MutableLiveData<ScheduleRepeat>()
    val repeat: LiveData<ScheduleRepeat> = _repeat

    private val _alarms = MutableLiveData<Array<ScheduleAlarm>>()
    val alarms: LiveData<Array<ScheduleAlarm>> = _alarms

    private val _allDay = MutableLiveData(false)
    val allDay: LiveData<Boolean> = _allDay

    fun setAllDay(isAllDay: Boolean) {
        _allDay.value = isAllDay
    }

    fun setRepeat(repeat: ScheduleRepeat) {
        _repeat.value = repeat
    }

    fun setAlarms(alarms: Array<ScheduleAlarm>) {
        _alarms.value = alarms
    }

    /** Picks the writable calendar [projectId]; an unknown id changes nothing. */
    fun setSelectedProject(projectId: Long, owner: LifecycleOwner) {
        projects.value?.find { it.id == projectId }?.let { selectedProject.value = it }
    }


    init {
        // All initial state is set inside this callback, so start, end and request are still empty
        // until projects arrive.
        scheduleRepository.fetchProjects(ScheduleProjectsLoaded(this) { projects ->
            val schedule = savedStateHandle.get<ResponseSchedule>("schedule")

            if (schedule == null) {
                // For example, at 14:20 this gives 15:20, truncated to 15:00, and the end becomes
                // 16:00.
                val defaultDate = LocalDateTime.now()
                    .plusHours(1)
                    .truncatedTo(ChronoUnit.HOURS)

                // A passed time keeps its date and hour but loses minutes, seconds and nanos, so
                // 09:45:30 becomes 09:00.
                val initialDateTime = savedStateHandle.get<LocalDateTime>("localDateTime")?.let {
                    it.with(LocalTime.of(it.hour, 0))
                } ?: defaultDate

                _startDateTime.value = initialDateTime
                _endDateTime.value = initialDateTime.plusHours(1)

                // Title and content start empty and all-day is off. The project is the first one
                // loaded, or null when the list is empty.
                request = RequestSchedule(
                    "",
                    "",
                    initialDateTime.formatDate("yyyy-MM-dd'T'HH:mm:ss"),
                    initialDateTime.plusHours(1).formatDate("yyyy-MM-dd'T'HH:mm:ss"),
                    false,
                    afterProjectId = projects.getOrNull(0)?.id
                )
            } else {
                // ALL edits the whole series, so the series' original times are preferred, falling
                // back to this occurrence's times. If the end is missing, the start has already
                // been set while the end and the request stay as they were.
                if (modifyType == RecurrenceScope.ALL) {
                    val startDateTime =
                        schedule.convertOriginalStartDateTime() ?: schedule.convertStartDateTime()
                            ?: return@ScheduleProjectsLoaded
                    _startDateTime.value = startDateTime
                    _endDateTime.value = adjustEndTime(
                        startDateTime,
                        schedule.convertOriginalEndDateTime() ?: schedule.convertEndDateTime()
                        ?: return@ScheduleProjectsLoaded
                    )
                } else {
                    // Any other scope, including a null modifyType, uses this occurrence's own
                    // times.
                    val startDateTime = schedule.convertStartDateTime()
                        ?: return@ScheduleProjectsLoaded
                    _startDateTime.value = startDateTime
                    _endDateTime.value = adjustEndTime(
                        startDateTime,
                        schedule.convertEndDateTime()
                            ?: return@ScheduleProjectsLoaded
                    )
                }

                // Repeat and alarms are overwritten only when the schedule carries them.
                schedule.scheduleRepeat?.let { _repeat.value = it }
                schedule.scheduleAlarms?.let {
                    _alarms.value = it.toTypedArray()
                }

                // The draft takes the schedule's raw date strings, not the adjusted LiveData
                // times. The first alarm is passed on its own as well as in the full list.
                request = RequestSchedule(
                    schedule.title, schedule.content ?: "",
                    schedule.startDate,
                    schedule.endDate,
                    schedule.isAllDay ?: false,
                    schedule.scheduleRepeat,
                    schedule.scheduleAlarms?.getOrNull(0),
                    schedule.scheduleAlarms,
                    schedule.projectId
                )

            }
        })

    }

    /**
     * Read fresh from the saved state on each access; null when no scope was passed.
     */
    val modifyType: RecurrenceScope?
        get() = savedStateHandle["modifyType"]

    fun syncEndTime(newEndDateTime: LocalDateTime) {
        val startDateTime = _startDateTime.value ?: run {
            _endDateTime.value = newEndDateTime
            return
        }
        // An end equal to or before the start is replaced by start plus one hour: a start of 10:00
        // with a new end of 09:30 gives 11:00.
        val modifiedEndDateTime = if (startDateTime.isAfter(newEndDateTime) || startDateTime.isEqual(newEndDateTime)) {
            startDateTime.plus(1, ChronoUnit.HOURS)
        } else {
            newEndDateTime
        }

        _endDateTime.value = modifiedEndDateTime
    }


    // Keeps the end after the start and caps its minute at 55.
    private fun adjustEndTime(
        startDateTime: LocalDateTime,
        endDateTime: LocalDateTime
    ): LocalDateTime {
        // Only a strictly earlier end is replaced, so an end equal to the start is kept. For
        // example, a start of 10:20 with an end of 09:00 gives 11:20, truncated to 11:00.
        val adjustedEndDateTime = if (startDateTime > endDateTime) {
            startDateTime.plusHours(1).truncatedTo(ChronoUnit.HOURS)
        } else {
            endDateTime
        }
        // A minute of 56 to 59 is pulled back, so 11:58 becomes 11:55.
        if (adjustedEndDateTime.minute > 55) {
            return adjustedEndDateTime.withMinute(55)
        }
        return adjustedEndDateTime

    }


    // Moves the end along with the start, keeping the previous duration.
    fun changeStartTime(newStartDateTime: LocalDateTime) {
        // The previous start is captured before overwriting, because the duration is measured from
        // it.
        val prevStartDateTime = _startDateTime.value
        _startDateTime.value = newStartDateTime

        // With no end yet, only the start changes. Likewise, without a previous start the end is
        // left alone.
        val currentEndDateTime = _endDateTime.value ?: return
        prevStartDateTime?.let {
            // For example, a start of 10:00 with an end of 11:30 moved to 13:00 keeps the 1h30
            // gap, giving 14:30.
            val duration = Duration.between(it, currentEndDateTime)
            _endDateTime.value = newStartDateTime.plus(duration)
        }
    }
}
