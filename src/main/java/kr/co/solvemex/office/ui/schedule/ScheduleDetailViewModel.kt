package kr.co.solvemex.office.ui.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.repository.ScheduleRepository
import calendar.model.RecurrenceScope
import kr.co.solvemex.office.network.model.schedule.RequestScheduleTargetInfo
import kr.co.solvemex.office.network.model.schedule.ResponseProject
import kr.co.solvemex.office.network.model.schedule.ResponseSchedule

class ScheduleDetailViewModel(
    val savedStateHandle: SavedStateHandle,
    private val scheduleRepository: ScheduleRepository
) : ViewModel() {

    /**
     * Only this class writes these; views observe schedule and project.
     */
    private val scheduleData: MutableLiveData<ResponseSchedule> = MutableLiveData()
    val schedule: LiveData<ResponseSchedule> = scheduleData
    private val projectData: MutableLiveData<ResponseProject> = MutableLiveData()
    val project: LiveData<ResponseProject> = projectData

    /**
     * Loads the occurrence on [targetDate] and its calendar; [onNotFound] runs when the schedule
     * no longer exists.
     */
    fun loadScheduleDetail(projectId: Long, scheduleId: Long, targetDate: String, onNotFound: () -> Unit) {
        scheduleRepository.fetchSchedule(projectId, scheduleId, targetDate) { schedule ->
            if (schedule == null) {
                onNotFound()
            } else {
                scheduleData.value = schedule
                scheduleRepository.fetchProject(projectId, { projectData.value = it })
            }
        }
    }

    /** Deletes the shown occurrence's schedule as far as [modifyType] reaches. */
    fun deleteSchedule(modifyType: RecurrenceScope, onDeleted: () -> Unit) {
        val schedule = scheduleData.value ?: return
        scheduleRepository.deleteSchedule(
            schedule.projectId ?: return, schedule.id ?: return, schedule.isShared(),
            RequestScheduleTargetInfo(savedStateHandle.get<String>("targetDate"), modifyType), onDeleted
        )
    }

    /** Only a calendar the user may write to offers edit and delete; others offer a copy. */
    fun isEditable(): Boolean = project.value?.writePermission == true
}
