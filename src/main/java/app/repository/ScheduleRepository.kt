package app.repository

import android.content.Context
import api.office.ScheduleApi
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.schedule.ResponseProject
import kr.co.solvemex.office.network.model.schedule.ResponseSchedule
import kr.co.solvemex.office.network.model.schedule.ResponseSchedules
import app.network.NetworkCallback

class ScheduleRepository(private val context: Context,
                         private val scheduleServerService: ScheduleApi) {

    fun fetchProject(
        projectId: Long,
        callback: (ResponseProject?) -> Unit,
        failureCallback: (() -> Unit)? = null
    ) {
        scheduleServerService.getProject(projectId).enqueue(
            ProjectCallback2(
                callback = callback,
                failureCallback = failureCallback,
                context = context
            )
        )
    }

    fun fetchProjects(callback: (List<ResponseProject>) -> Unit) {
        scheduleServerService.listProjects().enqueue(ProjectListCallback(
                                      callback = callback,
                                      context = context
        ))
    }

    fun fetchSchedules(startDate: String,
                       endDate: String,
                       searchMethod: String,
                       searchKeyword: String,
                       callback: (List<ResponseSchedule>, List<ResponseSchedule>) -> Unit) {
        // The filter is sent only when both method and keyword are non-empty; otherwise the map
        // stays empty and the query is unfiltered.
        val searchCondition = mutableMapOf<String, String>().apply {
            if (searchMethod.isNotEmpty() && searchKeyword.isNotEmpty()) {
                // Includes hidden schedules, but only for keyword searches.
                put(searchMethod, searchKeyword)

                // 비공개 일정 포함
                put("filter[visible_flag][eq]", "ALL")
            }
        }

        scheduleServerService.listSchedules(startDate, endDate, searchCondition).enqueue(
            ScheduleListCallback(
                                      callback = callback,
                                      context = context
            ))
    }

    class ProjectListCallback(private val callback: (List<ResponseProject>) -> Unit,
                              context: Context) : NetworkCallback<Any>(context) {

        override fun onSuccess(result: Any?) {
            (result as BaseResponse<List<ResponseProject>>?)?.let {
                it.data?.let { projects ->
                    callback(mutableListOf<ResponseProject>().apply {
                        for (project in projects) {
                            // Deleted projects are dropped, so the callback only ever sees
                            // projects whose isDeleted is false.
                            if (!project.isDeleted) {
                                add(project)
                            }
                        }
                    })
                }
            }
        }
    }

    class ScheduleListCallback(private val callback: (List<ResponseSchedule>, List<ResponseSchedule>) -> Unit,
                               context: Context) : NetworkCallback<Any>(context) {

        override fun onSuccess(result: Any?) {
            (result as BaseResponse<ResponseSchedules>?)?.let {
                it.data?.apply {
                    // Personal and shared schedules are merged into one list; the outermost
                    // comparator decides first and each inner one breaks ties of the one around
                    // it. Special days are passed through unsorted.
                    callback(
                        (personalSchedules + sharedSchedules).sortedWith(CreatedAtTiebreakComparator(
                                         SharedLastComparator(
                                         ProjectIdComparator(
                                         ScheduleIdComparator(ScheduleTitleComparator(
                                         ScheduleEndDateComparator(ChainedScheduleComparator(
                                         AllDayComparator()
                                         )))))))), specialDays
                    )
                }
            }
        }
    }
}
