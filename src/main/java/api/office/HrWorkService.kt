/*
 * Declares Retrofit endpoints for the HR work and vacation backend. They cover work data and plans
 * per user and date, and approval request forms and documents for overwork, holiday work, work
 * modification and personal day plans. They also cover vacation requests and histories, remote
 * work locations and plan calculation. Each method only builds a Call, and nothing is sent until
 * the caller executes or enqueues it. Writes wrap their payload in BaseRequest, and most reads
 * return BaseResponse, or BaseResponseWithMeta where the response also carries a meta object.
 */
package api.office

import kr.co.solvemex.office.network.model.common.BaseRequest
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.common.BaseResponseWithMeta
import kr.co.solvemex.office.network.model.hr.ResponseWorkRequest
import kr.co.solvemex.office.network.model.hrwork.RequestCalculatePlan
import kr.co.solvemex.office.network.model.hrwork.RequestCancelVacation
import kr.co.solvemex.office.network.model.hrwork.RequestChangeWorkCheck
import kr.co.solvemex.office.network.model.hrwork.RequestChangeWorkPlan
import kr.co.solvemex.office.network.model.hrwork.RequestHolidayWork
import kr.co.solvemex.office.network.model.hrwork.RequestOverWork
import kr.co.solvemex.office.network.model.hrwork.RequestRemoteWorkLocation
import kr.co.solvemex.office.network.model.hrwork.RequestVacation
import kr.co.solvemex.office.network.model.hrwork.ResponseCalculatePlan
import kr.co.solvemex.office.network.model.hrwork.ResponseCancelVacation
import kr.co.solvemex.office.network.model.hrwork.ResponseChangeWorkCheckRequestDocument
import kr.co.solvemex.office.network.model.hrwork.ResponseChangeWorkPlanRequestDocument
import kr.co.solvemex.office.network.model.hrwork.ResponseCreatedVacation
import kr.co.solvemex.office.network.model.hrwork.ResponseDailyWorkData
import kr.co.solvemex.office.network.model.hrwork.ResponseDailyWorkPlan
import kr.co.solvemex.office.network.model.hrwork.ResponseHoliday
import kr.co.solvemex.office.network.model.hrwork.ResponseHolidayWorkRequestDocument
import kr.co.solvemex.office.network.model.hrwork.ResponseMonthlyWorkData
import kr.co.solvemex.office.network.model.hrwork.ResponseMyPerm
import kr.co.solvemex.office.network.model.hrwork.ResponseOverWorkContent
import kr.co.solvemex.office.network.model.hrwork.ResponseOverWorkRequestDocument
import kr.co.solvemex.office.network.model.hrwork.ResponsePublicVacationConfig
import kr.co.solvemex.office.network.model.hrwork.ResponseRemoteWorkLocation
import kr.co.solvemex.office.network.model.hrwork.ResponseRemoteWorkLocationUsage
import kr.co.solvemex.office.network.model.hrwork.ResponseRequestVacation
import kr.co.solvemex.office.network.model.hrwork.ResponseRequestVacationMeta
import kr.co.solvemex.office.network.model.hrwork.ResponseRequestedVacation
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationCalendar
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationHistoryMeta
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationInfo
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationRequestDetail
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationState
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationType
import kr.co.solvemex.office.network.model.hrwork.ResponseValidateVacation
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkCheckModuleStatus
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkData
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkDataDetail
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkModifyReason
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkPlan
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkRequestForm
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkRule
import kr.co.solvemex.office.network.model.hrwork.UseManagement
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The interface holds no state, and no path has a leading slash, so every path is appended to the
 * base URL of the Retrofit instance that creates this service.
 */
interface HrWorkService {

    /**
     * Every entry of options becomes a query parameter, so the caller alone decides which filters
     * and paging keys are sent.
     */
    @GET("approval-history/personal")
    fun getPersonalApprovalHistory(
        @QueryMap options: Map<String, String>
    ): Call<BaseResponse<List<ResponseWorkRequest>>>

    /**
     * Four methods here share this endpoint: getOverWorkDocument, getHolidayWorkDocument,
     * getChangeWorkCheckDocument and getChangeWorkPlanDocument. They differ only in the type the
     * body is parsed into, so the caller must pick the one that matches the document's kind or the
     * parsed object will not fit the content.
     */
    @GET("approval-documents/{approval_document_no}/content")
    fun getOverWorkDocument(
        @Path("approval_document_no") document_no: Long
    ): Call<BaseResponse<ResponseOverWorkRequestDocument>>

    /**
     * The response type is Void, so no body is parsed and the caller can read the outcome only
     * from the HTTP status. The other Void submissions below work the same way.
     */
    @POST("documents/overwork")
    fun submitOverWorkDocument(@Body body: BaseRequest<RequestOverWork>): Call<Void?>

    /**
     * workDate goes out as filter[date], not as filter[work_date] like the daily queries below.
     */
    @GET("overwork-content")
    fun getOverWorkContent(
        @Query("filter[date]") workDate: String
    ): Call<BaseResponse<ResponseOverWorkContent>>

    @GET("approval-documents/{approval_document_no}/content")
    fun getHolidayWorkDocument(
        @Path("approval_document_no") document_no: Long
    ): Call<BaseResponse<ResponseHolidayWorkRequestDocument>>

    @POST("documents/work-holiday")
    fun submitHolidayWorkDocument(@Body body: BaseRequest<RequestHolidayWork>): Call<Void?>

    @GET("approval-documents/{approval_document_no}/content")
    fun getChangeWorkCheckDocument(
        @Path("approval_document_no") document_no: Long
    ): Call<BaseResponse<ResponseChangeWorkCheckRequestDocument>>

    @POST("documents/work-modify")
    fun submitWorkModifyDocument(@Body body: BaseRequest<RequestChangeWorkCheck>): Call<Void?>

    @GET("work-modify-reasons")
    fun getWorkModifyReasons(): Call<BaseResponse<List<ResponseWorkModifyReason>>>

    /**
     * This method, getUserWorkDataDetails and getDailyUserWorkPlan select a user's day by the same
     * pair of filters. The three can therefore be called with identical arguments to get that
     * day's data, its detail rows and its plan.
     */
    @GET("daily-user-work-data")
    fun getDailyUserWorkData(
        @Query("filter[user_no]") userNo: String,
        @Query("filter[work_date]") workDate: String
    ): Call<BaseResponse<ResponseDailyWorkData>>

    @GET("user-work-data-detail")
    fun getUserWorkDataDetails(
        @Query("filter[user_no]") userNo: String,
        @Query("filter[work_date]") workDate: String
    ): Call<BaseResponse<List<ResponseWorkDataDetail>>>

    @GET("daily-user-work-plan")
    fun getDailyUserWorkPlan(
        @Query("filter[user_no]") userNo: String,
        @Query("filter[work_date]") workDate: String
    ): Call<BaseResponse<ResponseDailyWorkPlan>>

    /**
     * userNo goes in the path while node, year and month are sent as query filters, and the result
     * is a list of plans rather than a single day.
     */
    @GET("user-work-plan/{userNo}")
    fun getUserWorkPlans(
        @Path("userNo") userNo: String,
        @Query("filter[node]") node: Long,
        @Query("filter[year]") year: Int,
        @Query("filter[month]") month: Int
    ): Call<BaseResponse<List<ResponseWorkPlan>>>

    @GET("approval-documents/{approval_document_no}/content")
    fun getChangeWorkPlanDocument(
        @Path("approval_document_no") document_no: Long
    ): Call<BaseResponse<ResponseChangeWorkPlanRequestDocument>>

    @POST("documents/day-plan-personal")
    fun submitDayPlanPersonalDocument(@Body body: BaseRequest<RequestChangeWorkPlan>): Call<Void?>

    /**
     * All four form endpoints return ResponseWorkRequestForm and are keyed by node, and only
     * getWorkModifyForm also puts a date and a user number in the path.
     */
    @GET("forms/day-plan-personal/node/{nodeId}")
    fun getDayPlanPersonalForm(
        @Path("nodeId") nodeId: Long
    ): Call<BaseResponse<ResponseWorkRequestForm>>

    @GET("forms/overwork/node/{nodeId}")
    fun getOverWorkForm(
        @Path("nodeId") nodeId: Long
    ): Call<BaseResponse<ResponseWorkRequestForm>>

    @GET("forms/work-holiday/node/{nodeId}")
    fun getWorkHolidayForm(
        @Path("nodeId") nodeId: Long
    ): Call<BaseResponse<ResponseWorkRequestForm>>

    @GET("forms/work-modify/date/{date}/node/{nodeId}/user/{userNo}")
    fun getWorkModifyForm(
        @Path("date") date: String,
        @Path("nodeId") nodeId: Long,
        @Path("userNo") userNo: String
    ): Call<BaseResponse<ResponseWorkRequestForm>>

    /**
     * The data type is nullable, so a successful response may carry no status object, and callers
     * have to handle null.
     */
    @GET("etc-work-check")
    fun getEtcWorkCheckStatus(
        @Query("filter[work_date]") date: String
    ): Call<BaseResponse<ResponseWorkCheckModuleStatus?>>

    @GET("my-perm")
    fun getMyPerm(): Call<BaseResponse<ResponseMyPerm>>

    /**
     * Results are paged by page[limit] and page[offset], so reading every rule takes repeated
     * calls that move offset forward by limit, for example limit 20 with offsets 0, 20 and 40.
     */
    @GET("configs/day-rules")
    fun getDayRules(
        @Query("page[limit]") limit: Int,
        @Query("page[offset]") offset: Int
    ): Call<BaseResponse<List<ResponseWorkRule>>>

    /**
     * Despite their names, year is sent as the lower bound filter[work_date][gte] and month as the
     * upper bound filter[work_date][lte]. Callers therefore pass the two ends of a work date range
     * here.
     */
    @GET("my-work-data-calendar")
    fun getWorkDataCalendar(
        @Query("filter[work_date][gte]") year: String,
        @Query("filter[work_date][lte]") month: String
    ): Call<BaseResponse<ResponseWorkData>>

    /**
     * The same naming applies here: year fills filter[start_date] and month fills
     * filter[end_date]. rest defaults to "Y" for Kotlin callers that leave it out, so
     * filter[rest]=Y is sent unless another value is passed.
     */
    @GET("holidays")
    fun getHolidays(
        @Query("filter[start_date]") year: String,
        @Query("filter[end_date]") month: String,
        @Query("filter[rest]") rest: String = "Y"
    ): Call<BaseResponse<List<ResponseHoliday>>>

    /**
     * Unlike getWorkDataCalendar, this method sends year and month as integer filters under those
     * names.
     */
    @GET("my-monthly-work-data-calendar")
    fun getMonthlyWorkDataCalendar(
        @Query("filter[year]") year: Int,
        @Query("filter[month]") month: Int
    ): Call<BaseResponse<ResponseMonthlyWorkData>>

    @GET("officeapp/vacation-request/{vacationId}")
    fun getVacationRequestDetail(@Path("vacationId") vacationId: Long): Call<BaseResponse<ResponseVacationRequestDetail>>

    @GET("vacation-types")
    fun getVacationTypes(): Call<BaseResponse<List<ResponseVacationType>>>

    @GET("forms/vacation-request/node/{nodeId}")
    fun getVacationRequestForm(@Path("nodeId") nodeId: Long): Call<BaseResponse<ResponseWorkRequestForm>>

    @GET("vacation-config/public")
    fun getPublicVacationConfig(): Call<BaseResponse<ResponsePublicVacationConfig>>

    /**
     * The result pairs ResponseRequestVacationMeta with the data, and getVacationCalendar returns
     * the same meta type.
     */
    @GET("vacation-request-info")
    fun getVacationRequestInfo(
        @Query("filter[office_user_no]") user_no: String,
        @Query("filter[vacation_date]") vacation_date: String,
    ): Call<BaseResponseWithMeta<ResponseRequestVacationMeta, ResponseVacationInfo>>

    @GET("vacation-request-calendar")
    fun getVacationCalendar(
        @Query("filter[date][gte]") start_date: String,
        @Query("filter[date][lte]") end_date: String,
        @Query("filter[user_no]") user_no: String,
    ): Call<BaseResponseWithMeta<ResponseRequestVacationMeta, ResponseVacationCalendar>>

    @GET("my-vacations/create-details")
    fun getCreatedVacations(
        @Query("filter[date][gte]") start_date: String?,
        @Query("filter[date][lte]") end_date: String?
    ): Call<BaseResponseWithMeta<ResponseVacationHistoryMeta, List<ResponseCreatedVacation>>>

    @GET("my-vacations/use-details")
    fun getUsedVacations(
        @Query("filter[date][gte]") start_date: String?,
        @Query("filter[date][lte]") end_date: String?
    ): Call<BaseResponse<List<ResponseRequestedVacation>>>

    @GET("my-stats/summary/vacation")
    fun getVacationSummary(
        @Query("filter[date][gte]") start_date: String?,
        @Query("filter[date][lte]") end_date: String?
    ): Call<BaseResponse<ResponseVacationState>>

    /**
     * validateVacation and requestVacation take the same BaseRequest<RequestVacation>, so one
     * payload can be checked here and then submitted. Nothing in this interface forces the check
     * to run first.
     */
    @POST("vacation-request-check")
    fun validateVacation(@Body body: BaseRequest<RequestVacation>): Call<BaseResponse<ResponseValidateVacation>>

    @POST("vacation-request")
    fun requestVacation(@Body body: BaseRequest<RequestVacation>): Call<BaseResponse<ResponseRequestVacation>>

    @POST("vacation-cancel")
    fun cancelVacation(@Body body: BaseRequest<RequestCancelVacation>): Call<BaseResponse<ResponseCancelVacation>>

    @GET("configs/use")
    fun getUseConfig(): Call<BaseResponse<UseManagement>>

    @GET("remote-work-locations")
    fun getRemoteWorkLocations(): Call<BaseResponse<ResponseRemoteWorkLocation>>

    /**
     * This POST and saveRemoteWorkLocation's PATCH send the same body type to the same path and
     * differ only in HTTP method, and neither of them parses a response body.
     */
    @POST("remote-work-locations")
    fun createRemoteWorkLocation(@Body body: BaseRequest<RequestRemoteWorkLocation>): Call<Void?>

    @PATCH("remote-work-locations")
    fun saveRemoteWorkLocation(@Body body: BaseRequest<RequestRemoteWorkLocation>): Call<Void?>

    @GET("remote-work-locations/usage")
    fun getRemoteWorkLocationUsage(): Call<BaseResponse<ResponseRemoteWorkLocationUsage>>

    /**
     * Apart from the three vacation calls, this is the only POST here that parses a response body,
     * returning the computed plan inside BaseResponse.
     */
    @POST("calc-plan")
    fun calculatePlan(@Body body: BaseRequest<RequestCalculatePlan>): Call<BaseResponse<ResponseCalculatePlan>>
}
