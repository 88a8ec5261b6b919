/*
 * Turns a vacation validation response into either one ValidationError or a go-ahead. onSuccess
 * checks the response's exception lists in a fixed priority order, and the first non-empty one
 * becomes the only error sent to validationErrorCallback. If every list is empty, completeCallback
 * runs instead. Per-date lists are gathered across all dates before checking, and request failures
 * go to errorMessageCallback as text.
 */
package app.repository

import android.content.Context
import app.attendance.ValidationError
import app.network.NetworkCallback
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hrwork.ResponseValidateVacation

class VacationValidateCallback(
    private val validationErrorCallback: (ValidationError) -> Unit,
    private val completeCallback: () -> Unit,
    private val errorMessageCallback: (String) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponseValidateVacation>>(context) {

    /**
     * super.onError is not called; the failure is only turned into text.
     */
    override fun onError(code: Int, message: String?, data: Any?) {
        // Data "Over limit" is passed through as is; data of any other type, or null, gives the
        // fail_message text.
        errorMessageCallback(data as? String ?: context.getString(R.string.fail_message))
    }

    override fun onSuccess(result: BaseResponse<ResponseValidateVacation>?) {
        // A null response or null data calls none of the three callbacks, so the caller gets no
        // answer for it.
        result?.let { response ->
            response.data?.let { validateRes ->

                var validationError: ValidationError? = null

                // Highest priority: when this list has entries no other check runs, because each
                // later block starts only while validationError is still null.
                if (validateRes.remainDaysExceptions.isNotEmpty()) {
                    // 잔여휴가 부족 예외 뷰
                    validationError = ValidationError.RemainDayException(
                        data = validateRes.remainDaysExceptions
                    )
                }

                // The seven per-date checks run in this order: timeRangeLimitUsers, dayOffUsers,
                // inRestTimeUsers, notInWorkTimeUsers, duplicatedTimeRangeUsers,
                // startEndTimeLimitUsers, includeRestTimeUsers; reordering the nested blocks
                // changes which error a user sees when several apply.
                if (validationError == null) {
                    /* 시간 예외 뷰 */
                    // 범위 초과 예외 (업무시간 외)
                    validateRes.dateExceptions.flatMap { it.timeRangeLimitUsers }
                        .apply {
                            // flatMap joins every date's list in the order of dateExceptions
                            // without removing repeats: dates with [a] and [b, c] give [a, b, c],
                            // which becomes the error's data.
                            if (isNotEmpty()) {
                                validationError = ValidationError.TimeRangeLimitUsersException(
                                    data = this
                                )
                            }
                        }

                    if (validationError == null) {
                        // 휴일 예외
                        validateRes.dateExceptions.flatMap { it.dayOffUsers }
                            .apply {
                                // Even when dayOffUsers is non-empty, it is ignored if
                                // timeRangeLimitUsers already produced an error.
                                if (isNotEmpty()) {
                                    validationError = ValidationError.DayOffUsersException(
                                        data = this
                                    )
                                }
                            }
                        // Each nested guard re-tests validationError, so at most one of these
                        // blocks assigns it.
                        if (validationError == null) {
                            // 휴식 시간 예외
                            validateRes.dateExceptions.flatMap { it.inRestTimeUsers }
                                .apply {
                                    if (isNotEmpty()) {
                                        validationError = ValidationError.InRestTimeUsersException(
                                            data = this
                                        )
                                    }
                                }
                            if (validationError == null) {
                                // 업무 시간 외 예외
                                validateRes.dateExceptions.flatMap { it.notInWorkTimeUsers }
                                    .apply {
                                        // notInWorkTimeUsers is read only after
                                        // timeRangeLimitUsers, dayOffUsers and inRestTimeUsers are
                                        // all empty across every date.
                                        if (isNotEmpty()) {
                                            validationError = ValidationError.NotInWorkTimeUsersException(
                                                data = this
                                            )
                                        }
                                    }
                                if (validationError == null) {
                                    // 시간 중복 예외
                                    validateRes.dateExceptions.flatMap { it.duplicatedTimeRangeUsers }
                                        .apply {
                                            // A user in both duplicatedTimeRangeUsers and an
                                            // earlier list is reported only through the earlier
                                            // list's error.
                                            if (isNotEmpty()) {
                                                validationError =
                                                    ValidationError.DuplicatedTimeRangeUsersException(
                                                        data = this
                                                    )
                                            }
                                        }
                                    // startEndTimeLimitUsers and includeRestTimeUsers come last
                                    // among the per-date lists, so they show only when all earlier
                                    // time checks pass.
                                    if (validationError == null) {
                                        // 시작 종료 시간 범위 초과
                                        validateRes.dateExceptions.flatMap { it.startEndTimeLimitUsers }
                                            .apply {
                                                if (isNotEmpty()) {
                                                    validationError =
                                                        ValidationError.StartEndTimeLimitUsersException(
                                                            data = this
                                                        )
                                                }
                                            }
                                        if (validationError == null) {
                                            // 휴식 시간 포함 예외
                                            validateRes.dateExceptions.flatMap { it.includeRestTimeUsers }
                                                .apply {
                                                    if (isNotEmpty()) {
                                                        validationError =
                                                            ValidationError.IncludeRestTimeUsersException(
                                                                data = this
                                                            )
                                                    }
                                                }
                                            // The per-user checks follow all per-date ones, and
                                            // their lists are used directly as the error data
                                            // without flattening.
                                            if (validationError == null) {
                                                /* 사용자 예외 뷰 */
                                                // 결재 불가능 유저 목록 예외
                                                validateRes.unavailableUserExceptions
                                                    .apply {
                                                        if (isNotEmpty()) {
                                                            validationError =
                                                                ValidationError.UnavailableUsersException(
                                                                    data = this
                                                                )
                                                        }
                                                    }
                                                // Reached only when unavailableUserExceptions was
                                                // empty.
                                                if (validationError == null) {
                                                    // 비활성 유저 목록 예외
                                                    validateRes.inactiveUserExceptions
                                                        .apply {
                                                            if (isNotEmpty()) {
                                                                validationError =
                                                                    ValidationError.InactiveUsersException(
                                                                        data = this
                                                                    )
                                                            }
                                                        }
                                                    // Last check: restUserExceptions counts only when
                                                    // every other list was empty.
                                                    if (validationError == null) {
                                                        // 휴직자 예외
                                                        validateRes.restUserExceptions
                                                            .apply {
                                                                // RestUsersException is the lowest-priority error
                                                                // this callback can report.
                                                                if (isNotEmpty()) {
                                                                    validationError =
                                                                        ValidationError.RestUsersException(
                                                                            data = this
                                                                        )
                                                                }
                                                            }
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // let returns Unit when an error exists, which is non-null, so the elvis branch
                // runs completeCallback only when validationError is null; exactly one of the two
                // callbacks fires.
                validationError?.let {
                    validationErrorCallback(it)
                } ?: completeCallback()
            }
        }
    }
}
