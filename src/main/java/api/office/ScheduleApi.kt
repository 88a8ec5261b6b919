/*
 * Declares Retrofit calls for calendar schedules and the projects that hold them. Personal and
 * shared schedules both sit under project/{projectId}, so every schedule call needs a project id.
 * The HTTP method, not the path, often picks the operation:
 * project/{projectId}/schedule/{scheduleId} is read with GET, changed with PATCH, and given a
 * RequestScheduleTargetInfo body with POST. The shared-schedule path pairs PATCH and POST in the
 * same way. Long ids are written into the path as decimal text, and each method returns a Call
 * that does nothing until it is executed or enqueued.
 */
package api.office

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.schedule.RequestModifyProject
import kr.co.solvemex.office.network.model.schedule.RequestProjectPosition
import kr.co.solvemex.office.network.model.schedule.RequestProjectVisibility
import kr.co.solvemex.office.network.model.schedule.RequestSchedule
import kr.co.solvemex.office.network.model.schedule.RequestScheduleTargetInfo
import kr.co.solvemex.office.network.model.schedule.ResponseProject
import kr.co.solvemex.office.network.model.schedule.ResponseSchedule
import kr.co.solvemex.office.network.model.schedule.ResponseSchedules

/**
 * listSchedules always sends start_date and end_date, then adds one query parameter per map entry.
 * getSchedule sends its startDates argument as target_date. For example, getSchedule(3, 7, d)
 * requests project/3/schedule/7?target_date=d. Calls typed Call<Void> expose only the status code.
 * In contrast, updateSchedule, updateSharedSchedule and updateProjectVisibility return the
 * resulting ResponseSchedule or ResponseProject, so callers can refresh from the reply.
 * updateSharedProject needs both a projectId and a sharedId, while updateProject needs only the
 * projectId. Both send the same RequestModifyProject body.
 */
interface ScheduleApi {

    /**
     * 일정 리스트 가져오기
     */
    @GET("schedule/list")
    fun listSchedules(@Query("start_date") startDates: String,
                      @Query("end_date") endDates: String,
                      @QueryMap options: Map<String, String>): Call<BaseResponse<ResponseSchedules>>

    /**
     * 새로운 일정 만들기
     */
    @POST("project/{projectId}/schedule")
    fun createSchedule(@Path("projectId") projectId:Long,
                       @Body modifySchedule:RequestSchedule):Call<Void>


    /**
     * 특정 일정 가져오기
     */
    @GET("project/{projectId}/schedule/{scheduleId}")
    fun getSchedule(@Path("projectId") projectId:Long,
                    @Path("scheduleId") scheduleId:Long,
                    @Query("target_date") startDates: String):Call<BaseResponse<ResponseSchedule>>

    /**
     * 특정 일정 수정
     */
    @PATCH("project/{projectId}/schedule/{scheduleId}")
    fun updateSchedule(@Path("projectId") projectId:Long,
                       @Path("scheduleId") scheduleId:Long,
                       @Body modifySchedule:RequestSchedule): Call<BaseResponse<ResponseSchedule>>

    /**
     *일정 타겟 수정
     */
    @POST("project/{projectId}/schedule/{scheduleId}")
    fun updateScheduleTargetInfo(@Path("projectId") projectId:Long,
                                 @Path("scheduleId") scheduleId:Long,
                                 @Body scheduleTargetInfo: RequestScheduleTargetInfo) : Call<Void>


    /**
     * 공유된 서비스 일정 추가
     */
    @POST("project/{projectId}/shared-schedule")
    fun createSharedSchedule(@Path("projectId") projectId:Long,
                             @Body scheduleTargetInfo:RequestSchedule) : Call<Void>

    /**
     *공유 일정 수정
     */
    @PATCH("project/{projectId}/shared-schedule/{scheduleId}")
    fun updateSharedSchedule(@Path("projectId") projectId:Long,
                             @Path("scheduleId") scheduleId:Long,
                             @Body modifySchedule: RequestSchedule): Call<BaseResponse<ResponseSchedule>>

    /**
     *공유 일정 삭제
     */
    @POST("project/{projectId}/shared-schedule/{scheduleId}")
    fun deleteSharedSchedule(@Path("projectId") projectId:Long,
                             @Path("scheduleId") scheduleId:Long,
                             @Body scheduleTargetInfo: RequestScheduleTargetInfo) : Call<Void>

    /**
     *프로젝트 목록 가져오기
     */
    @GET("project/list")
    fun listProjects() : Call<BaseResponse<List<ResponseProject>>>

    /**
     *개인 프로젝트 가져오기
     */
    @GET("project/{projectId}")
    fun getProject(@Path("projectId") projectId:Long) : Call<BaseResponse<ResponseProject>>

    /**
     *프로젝트 수정
     */
    @PATCH("project/{projectId}")
    fun updateProject(@Path("projectId") projectId:Long,
                        @Body project:RequestModifyProject): Call<Void>

    /**
     *공유 프로젝트 수정
     */
    @PATCH("project/{projectId}/shared/{sharedId}")
    fun updateSharedProject(@Path("projectId") projectId:Long,
                      @Path("sharedId") sharedId:Long,
                        @Body project:RequestModifyProject): Call<Void>


    /**
     *프로젝트 가시성 변경
     */
    @PATCH("project/{projectId}/visibility")
    fun updateProjectVisibility(@Path("projectId") projectId:Long,
                                @Body projectVisibility:RequestProjectVisibility): Call<BaseResponse<ResponseProject>>

    /**
     *프로젝트 위치 변경
     */
    @PATCH("project/{projectId}/position")
    fun updateProjectPosition(@Path("projectId") projectId:Long,
                              @Body projectPosition: RequestProjectPosition):Call<Void>

}
