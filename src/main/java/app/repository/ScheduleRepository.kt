/*
 * Wraps ScheduleApi calls for projects and their schedules. Each method builds one call, enqueues
 * it with a NetworkCallback subclass and returns without waiting. The callback unwraps the
 * BaseResponse and passes a plain value to the caller's lambda. The two nested callbacks show
 * this: project lists lose deleted entries, and personal and shared schedules are merged and
 * sorted before delivery. Calls whose responses carry no body use VoidCallback5 and pass fixed
 * values instead.
 */
package app.repository

import android.content.Context
import api.office.ScheduleApi
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.schedule.ResponseProject
import kr.co.solvemex.office.network.model.schedule.ResponseSchedule
import kr.co.solvemex.office.network.model.schedule.ResponseSchedules
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.schedule.RequestModifyProject
import kr.co.solvemex.office.network.model.schedule.RequestProjectPosition
import kr.co.solvemex.office.network.model.schedule.RequestProjectVisibility
import kr.co.solvemex.office.network.model.schedule.RequestSchedule
import kr.co.solvemex.office.network.model.schedule.RequestScheduleTargetInfo

/**
 * context is only handed to the callbacks; the repository keeps no state of its own between calls.
 */
class ScheduleRepository(val context: Context,
                         val scheduleServerService: ScheduleApi) {

    /**
     * failureCallback is optional; fetchSharedProject leaves it null and updateProjectVisibility
     * passes null.
     */
    fun fetchProject(
        projectId: Long,
        callback: (ResponseProject) -> Unit,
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
        val searchCondition = mutableMapOf<String, String>().apply {
            // Both parts must be non-empty; otherwise the call gets an empty map. Method "m" with
            // keyword "k" gives {m=k, filter[visible_flag][eq]=ALL}. If searchMethod is that
            // filter key itself, the second put overwrites the keyword.
            if (searchMethod.isNotEmpty() && searchKeyword.isNotEmpty()) {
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

    fun fetch(callback: (List<ResponseProject>) -> Unit) = fetchProjects(callback)

    /**
     * Uses the same getProject endpoint as fetchProject, with no failure callback.
     */
    fun fetchSharedProject(projectId: Long, callback: (ResponseProject) -> Unit) = fetchProject(projectId, callback)

    /** The occurrence of the schedule on [targetDate]; null when it no longer exists. */
    fun fetchSchedule(projectId: Long, scheduleId: Long, targetDate: String, callback: (ResponseSchedule?) -> Unit) {
        scheduleServerService.getSchedule(projectId, scheduleId, targetDate).enqueue(ScheduleCallback(callback, context))
    }

    /** Creation returns no schedule, so [callback] gets null. */
    fun createSchedule(projectId: Long, request: RequestSchedule, callback: (Long?) -> Unit) {
        scheduleServerService.createSchedule(projectId, request).enqueue(VoidCallback5({ callback(null) }, context))
    }

    fun createSharedSchedule(projectId: Long, request: RequestSchedule, callback: (Long?) -> Unit) {
        // Same as createSchedule but through the shared endpoint; the callback again gets null.
        scheduleServerService.createSharedSchedule(projectId, request).enqueue(VoidCallback5({ callback(null) }, context))
    }

    fun modifySchedule(projectId: Long, scheduleId: Long, request: RequestSchedule, callback: (Long?) -> Unit) {
        // Unlike creation, callback is handed to ScheduleIdCallback instead of being fed a fixed
        // null.
        scheduleServerService.updateSchedule(projectId, scheduleId, request).enqueue(ScheduleIdCallback(callback, context))
    }

    fun modifySharedSchedule(projectId: Long, scheduleId: Long, request: RequestSchedule, callback: (Long?) -> Unit) {
        scheduleServerService.updateSharedSchedule(projectId, scheduleId, request).enqueue(ScheduleIdCallback(callback, context))
    }

    /** Deletes the schedule, or for a repeating one the part [target] names. */
    fun deleteSchedule(projectId: Long, scheduleId: Long, isShared: Boolean, target: RequestScheduleTargetInfo, callback: () -> Unit) {
        // Shared schedules use deleteSharedSchedule; the others go through
        // updateScheduleTargetInfo with the same target.
        val call = if (isShared) scheduleServerService.deleteSharedSchedule(projectId, scheduleId, target)
        else scheduleServerService.updateScheduleTargetInfo(projectId, scheduleId, target)
        call.enqueue(VoidCallback5(callback, context))
    }

    fun updateProjectVisibility(projectId: Long, request: RequestProjectVisibility, callback: (ResponseProject) -> Unit) {
        scheduleServerService.updateProjectVisibility(projectId, request).enqueue(ProjectCallback2(callback, null, context))
    }

    fun updateProjectPosition(projectId: Long, position: Int, callback: () -> Unit) {
        // Only the new position is sent, wrapped in RequestProjectPosition.
        scheduleServerService.updateProjectPosition(projectId, RequestProjectPosition(position)).enqueue(VoidCallback5(callback, context))
    }

    /** A shared calendar's colour for this member ([sharedId]); [callback] gets the project and colour. */
    fun modifyProject(projectId: Long, sharedId: Long, colorCode: Int, callback: (Long, Int) -> Unit) {
        // The callback's arguments are the projectId and colorCode passed in, echoed back rather
        // than read from the response.
        scheduleServerService.updateSharedProject(projectId, sharedId, RequestModifyProject(colorCode = colorCode))
            .enqueue(VoidCallback5({ callback(projectId, colorCode) }, context))
    }

    /**
     * Passes on only projects whose isDeleted is false, in server order, as a new list; a null
     * response or null data means callback is never called.
     */
    class ProjectListCallback(private val callback: (List<ResponseProject>) -> Unit,
                              context: Context) : NetworkCallback<BaseResponse<List<ResponseProject>>?>(context) {

        override fun onSuccess(result: BaseResponse<List<ResponseProject>>?) {
            result?.let {
                it.data?.let { projects ->
                    callback(mutableListOf<ResponseProject>().apply {
                        for (project in projects) {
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
                               context: Context) : NetworkCallback<BaseResponse<ResponseSchedules>?>(context) {

        override fun onSuccess(result: BaseResponse<ResponseSchedules>?) {
            result?.let {
                it.data?.apply {
                    // Personal schedules are placed before shared ones and the result is sorted
                    // with the nested comparator chain. sortedWith is stable, so entries the chain
                    // ranks equal keep that personal-then-shared order. specialDays is passed
                    // unsorted as the second list, and a null response or data skips the callback.
                    callback(
                        (personalSchedules + sharedSchedules).sortedWith(CreatedAtTiebreakComparator(
                                         SharedLastComparator(
                                         ProjectIdComparator(
                                         ScheduleIdComparator(ScheduleTitleComparator(
                                         ScheduleEndDateComparator(ChainedScheduleComparator<Any?>(
                                         AllDayComparator<Any?>()
                                         )))))))), specialDays
                    )
                }
            }
        }
    }
}
