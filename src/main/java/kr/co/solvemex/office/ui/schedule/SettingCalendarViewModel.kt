/*
 * Backs the calendar settings screen: the list of calendars with header rows, the week-start
 * switch and a saveDone signal. loadProjects leaves building the list to CategoryHeaderInserter,
 * and a saved colour is patched into the list by project id.
 */
package kr.co.solvemex.office.ui.schedule

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.repository.ScheduleRepository
import app.schedule.ui.CategoryHeaderInserter

import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.network.model.schedule.ResponseProject

class SettingCalendarViewModel(
    val context: Context,
    val repository: ScheduleRepository
) : ViewModel() {

    val projectsData = MutableLiveData<List<Any?>>()
    val projects: LiveData<List<Any?>> = projectsData

    var items: List<Any?>? = null

    /**
     * Starts from the stored week-start flag, which calendarEnabledChanged writes back.
     */
    private val calendarEnabledData = MutableLiveData<Boolean>(OfficeApp.prefs.startWeekWithSunday)
    val calendarEnabled: LiveData<Boolean> = calendarEnabledData

    var selectedProject: ResponseProject? = null

    private val saveDoneData = MutableLiveData<Boolean>()
    val saveDone: LiveData<Boolean> = saveDoneData

    /** The calendars again, in their order, with a header before personal and shared ones. */
    fun loadProjects() {
        repository.fetch(CategoryHeaderInserter(this))
        // Posted as soon as fetch is called, not once the list arrives.
        saveDoneData.postValue(true)
    }

    /** A calendar's colour was saved. */
    fun callbackPatchProject(projectId: Long, color: Int) {
        // Only the matching ResponseProject gets the new colour, and header rows pass through;
        // with no list yet, nothing is posted.
        projects.value?.map {
            if (it is ResponseProject && it.id == projectId) {
                it.copy(colorCode = color)
            } else {
                it
            }
        }?.also {
            projectsData.postValue(it)
            saveDoneData.postValue(true)
        }
    }

    /** Weeks start on Sunday ([startSunday]) or Monday. */
    fun calendarEnabledChanged(startSunday: Boolean) {
        OfficeApp.prefs.prefs.edit().putBoolean(OfficeApp.prefs.startSundayKey, startSunday).apply()
        calendarEnabledData.value = startSunday
    }
}
