/*
 * Wraps HrWorkService for the work-hours, vacation and remote-work screens in two styles. Suspend
 * functions run a blocking call on Dispatchers.IO through CallUtil.execute and return the
 * unwrapped payload. Other methods enqueue the call with a NetworkCallback subclass that unwraps
 * BaseResponse and invokes the caller's lambda later. Multi-request loads are passed to helper
 * classes that receive this repository and use its serverService. Requests for the current user
 * take the user number from OfficeApp.loginUserData, so a user must be logged in before they run.
 */
package app.repository

import app.util.CallUtil
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kr.co.solvemex.office.network.model.hrwork.ResponseCreatedVacation
import kr.co.solvemex.office.network.model.hrwork.ResponseDailyWorkData
import kr.co.solvemex.office.network.model.hrwork.ResponseHoliday
import kr.co.solvemex.office.network.model.hrwork.ResponseMonthlyWorkData
import kr.co.solvemex.office.network.model.hrwork.ResponseRequestedVacation
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationHistoryMeta
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationState
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkData
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkModifyReason
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.common.BaseRequest
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.common.BaseResponseWithMeta
import kr.co.solvemex.office.network.model.hrwork.RequestCalculatePlan
import kr.co.solvemex.office.network.model.hrwork.ResponseCalculatePlan
import kr.co.solvemex.office.network.model.hrwork.ResponseDailyWorkPlan
import kr.co.solvemex.office.network.model.hrwork.ResponseMyPerm
import kr.co.solvemex.office.network.model.hrwork.ResponseRemoteWorkLocation
import kr.co.solvemex.office.network.model.hrwork.ResponseRemoteWorkLocationUsage
import kr.co.solvemex.office.network.model.hrwork.ResponseRequestVacationMeta
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationCalendar
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkRule
import api.office.HrWorkService
import app.network.NetworkCallback

class HrWorkRepository(
    val context: Context,
    val serverService: HrWorkService
) {

    /**
     * Returns the response's data field, or null when CallUtil.execute gives no response or the
     * response has no data.
     */
    suspend fun requestMyPerm(): ResponseMyPerm? {
        return withContext(Dispatchers.IO) {
            CallUtil.execute(serverService.getMyPerm())?.data
        }
    }

    /** Whether the work (attendance) service is in use for this office. */
    suspend fun requestUseConfig(): Boolean = withContext(Dispatchers.IO) {
        CallUtil.execute(serverService.getUseConfig())?.data?.isUse ?: false
    }

    /**
     * Failures reach onError as a string resource id rather than text; with no onError given, the
     * nested RemoteWorkLocationCallback falls back to the base error handling.
     */
    fun requestRemoteWorkLocation(
        callback: (locations: ResponseRemoteWorkLocation?) -> Unit,
        onError: ((errorMsg: Int) -> Unit)? = null,
    ) {
        serverService.getRemoteWorkLocations().enqueue(
            RemoteWorkLocationCallback(
                callback, onError, context
            )
        )
    }

    /**
     * The fully qualified name selects the package-level
     * app.repository.RemoteWorkLocationCallback, which takes a Boolean callback, instead of the
     * nested class with the same simple name declared below.
     */
    fun requestRemoteWorkLocationUsage(
        onSuccess: (isActive: Boolean) -> Unit,
        onError: ((errorMsg: Int) -> Unit)? = null,
    ) {
        serverService.getRemoteWorkLocationUsage().enqueue(
            app.repository.RemoteWorkLocationCallback(
                onSuccess, onError, context
            )
        )
    }

    /** Day data and day plan together; see [RequestDailyWorkStatusCoroutine]. */
    suspend fun requestDailyWorkData(
        workDate: String,
        onResult: (ResponseDailyWorkData?, ResponseDailyWorkPlan?) -> Unit
    ) = RequestDailyWorkStatusCoroutine(this, workDate, onResult)()

    /**
     * coroutineScope waits for every coroutine started in it, so this function returns only after
     * the monthly helper's work in that scope has finished.
     */
    suspend fun requestMonthlyWorkDataAndHolidays(
        year: Int,
        month: Int,
        startDate: String,
        endDate: String,
        onResult: (ResponseMonthlyWorkData, List<ResponseHoliday>) -> Unit
    ) = coroutineScope {
        with(MonthlyWorkDataCoroutine(onResult, this@HrWorkRepository, year, month, startDate, endDate)) { fetch() }
    }

    /**
     * The scope is passed to load explicitly, and coroutineScope keeps this call suspended until
     * everything started in it completes.
     */
    suspend fun requestWeeklyWorkData(
        startDate: String,
        endDate: String,
        onResult: (ResponseWorkData, List<ResponseHoliday>) -> Unit
    ) = coroutineScope { WorkDataHolidaysLoader(onResult, this@HrWorkRepository, startDate, endDate).load(this) }

    /** A null start date asks for the current vacation year. */
    suspend fun getCompleteVacationStatus(
        startDate: String?,
        endDate: String?,
        onAllAnswerReceiveListener: suspend (
            ResponseVacationHistoryMeta, List<ResponseCreatedVacation>, List<ResponseRequestedVacation>, ResponseVacationState
        ) -> Unit
    ) = requestCompleteVacationStatus(this, startDate, endDate, onAllAnswerReceiveListener)

    /**
     * Returns right after enqueueing; the reason list is delivered later through callback.
     */
    fun requestWorkModifyReasonList(callback: (List<ResponseWorkModifyReason>) -> Unit) =
        serverService.getWorkModifyReasons().enqueue(WorkModifyReasonListCallback(callback, context))

    /**
     * Delivers the location payload to onReceive, which may be null when the response or its data
     * field is absent.
     */
    class RemoteWorkLocationCallback(
        val onReceive: (location: ResponseRemoteWorkLocation?) -> Unit,
        val onError: ((errorMsg: Int) -> Unit)? = null,
        context: Context
    ) : NetworkCallback<BaseResponse<ResponseRemoteWorkLocation>?>(context) {
        override fun onSuccess(data: BaseResponse<ResponseRemoteWorkLocation>?) {
            onReceive(data?.data)
        }

        override fun onError(code: Int, message: String?, data: Any?) {
            // When the caller supplied onError, it receives the fail_message resource id and the
            // base error handling is skipped entirely; otherwise the base handling runs.
            onError?.let { it(R.string.fail_message) } ?: run {
                super.onError(code, message, data)
            }
        }
    }

    fun requestDailyWorkPlan(
        workDate: String,
        onSuccess: (response: ResponseDailyWorkPlan) -> Unit
    ) {
        // The user number comes from the logged-in user held by OfficeApp, not from a parameter.
        serverService.getDailyUserWorkPlan(OfficeApp.loginUserData.userNo, workDate).enqueue(
            DailyWorkPlanCallback(onSuccess, context)
        )
    }

    fun requestCalculatePlan(
        planNo: Long,
        workDataList: List<RequestCalculatePlan.WorkData>,
        year: Int,
        month: Int,
        calcType: String,
        callback: (response: ResponseCalculatePlan) -> Unit
    ) {
        // planNo is sent as a string, the user number is taken from the login data, and the body
        // is wrapped in BaseRequest before sending.
        val body = RequestCalculatePlan(
            planNo.toString(),
            OfficeApp.loginUserData.userNo,
            workDataList,
            year,
            month,
            calcType
        )
        serverService.calculatePlan(BaseRequest(body)).enqueue(
            CalculatePlanCallback(callback, context)
        )
    }

    /**
     * With no onError override, failures use the base handling, and a response without data calls
     * nothing.
     */
    class DailyWorkPlanCallback(
        private val onSuccess: (work: ResponseDailyWorkPlan) -> Unit,
        context: Context
    ) : NetworkCallback<BaseResponse<ResponseDailyWorkPlan>?>(context) {
        override fun onSuccess(data: BaseResponse<ResponseDailyWorkPlan>?) {
            data?.data?.also(onSuccess)
        }
    }

    class CalculatePlanCallback(
        private val onSuccess: (work: ResponseCalculatePlan) -> Unit,
        context: Context
    ) : NetworkCallback<BaseResponse<ResponseCalculatePlan>?>(context) {
        override fun onSuccess(data: BaseResponse<ResponseCalculatePlan>?) {
            data?.data?.also(onSuccess)
        }
    }

    /**
     * @param onSuccess [ResponseRequestVacationMeta]와 [ResponseVacationCalendar]를 조회하면 호출된다.
     */
    fun requestVacationMeta(
        startDate: String,
        endDate: String,
        onSuccess: (response: ResponseRequestVacationMeta, responseVacationCalendar: ResponseVacationCalendar) -> Unit,
        onDone: () -> Unit
    ) {
        serverService.getVacationCalendar(startDate, endDate, OfficeApp.loginUserData.userNo).enqueue(
            VacationMetaCallback(onSuccess, onDone, context)
        )
    }

    class VacationMetaCallback(
        private val onSuccess: (response: ResponseRequestVacationMeta, responseVacationCalendar: ResponseVacationCalendar) -> Unit,
        private val onDone: () -> Unit,
        context: Context
    ) : NetworkCallback<BaseResponseWithMeta<ResponseRequestVacationMeta, ResponseVacationCalendar>?>(context) {
        /**
         * onDone is called only from this error path, never after a successful load, and it runs
         * before the base error handling.
         */
        override fun onError(code: Int, message: String?, data: Any?) {
            onDone()
            super.onError(code, message, data)
        }

        override fun onSuccess(data: BaseResponseWithMeta<ResponseRequestVacationMeta, ResponseVacationCalendar>?) {
            // A null response calls neither onSuccess nor onDone.
            data?.run {
                val meta = data.meta
                val calendar = data.data
                if (meta != null && calendar != null) {
                    onSuccess(meta, calendar)
                } else {
                    // A response missing the meta or the calendar is treated as a failure with
                    // code 400 and no message, so onDone still runs.
                    onError(400, null, null)
                }
            }
        }
    }

    class WorkRuleCallback(
        private val onSuccess: (List<ResponseWorkRule>) -> Unit,
        context: Context
    ) : NetworkCallback<BaseResponse<List<ResponseWorkRule>>>(context) {
        override fun onSuccess(data: BaseResponse<List<ResponseWorkRule>>?) {
            data?.data?.also { onSuccess(it) }
        }
    }

    fun requestWorkRules(onSuccess: (List<ResponseWorkRule>) -> Unit) {
        // Fixed arguments 300 and 0 are sent, not caller values.
        serverService.getDayRules(300, 0).enqueue(WorkRuleCallback(onSuccess, context))
    }

    // Converts a next-day time such as "01:30(+1)" to "25:30".
    fun adjustOvernightTime(time: String?): String? {
        // Without "(+1)", the hour text is kept unchanged, so "09:00" stays "09:00". With it, the
        // hour is parsed as an integer, so "01" becomes 25. Input without a colon, or with a
        // non-numeric hour before "(+1)", throws.
        if (time == null) return null
        val separated = time.split(":")
        return "${if (separated[1].contains("(+1)")) separated[0].toInt() + 24 else separated[0]}:${
            separated[1].replace(
                "(+1)", ""
            )
        }"
    }
}
