package kr.co.solvemex.office.ui.schedule

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.repository.ScheduleRepository

import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.network.model.schedule.ResponseProject

class SettingCalendarViewModel(
    private val context: Context?,
    private val scheduleRepository: ScheduleRepository
) : ViewModel() {

    /**
     * Items are typed Any? because the list mixes ResponseProject entries with other rows; only
     * ResponseProject entries are ever recoloured.
     */
    private val projectsData = MutableLiveData<List<Any?>>()
    val projects: LiveData<List<Any?>> = projectsData

    var items: List<Any?>? = null

    private val calendarEnabledData = MutableLiveData<Boolean>(OfficeApp.prefs.isCalendarEnabled())
    val calendarEnabled: LiveData<Boolean> = calendarEnabledData

    var selectedProject: ResponseProject? = null

    companion object {
        @JvmStatic
        fun applyProjectColor(model: SettingCalendarViewModel, projectId: Long, color: Int) {
            model.projects.value?.map {
                if (it is ResponseProject && it.id == projectId) {
                    it.copy(bgColor = color)
                } else {
                    it
                }
            }?.also {
                model.projectsData.postValue(it)
                model.saveDoneData.postValue(true)
            }
        }
    }

    /**
     * This is declared after the companion object, but it is an instance property, so it is
     * already set up when applyProjectColor runs.
     */
    private val saveDoneData = MutableLiveData<Boolean>()
    val saveDone: LiveData<Boolean> = saveDoneData
}
