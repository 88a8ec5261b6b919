package kr.co.solvemex.office.ui.schedule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.repository.ScheduleRepository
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
}
