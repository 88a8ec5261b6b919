/*
 * Models validation failures as a closed set of eleven cases, each holding the affected records
 * and a string resource id for its message. Because the class is sealed, a when over
 * ValidationError can cover every case without an else branch. Each case has a default message id
 * that can be overridden through its constructor. Some cases share default text:
 * InRestTimeUsersException and NotInWorkTimeUsersException both use timeoff_error_not_work_time,
 * and UnavailableUsersException and InactiveUsersException both use
 * work_record_approver_user_inactive.
 */
package app.attendance

import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.hrwork.ResponseShortUserInfo
import kr.co.solvemex.office.network.model.hrwork.ResponseValidateVacation

sealed class ValidationError {
    /**
     * Holds an Android string resource id, not text, so it must be resolved through a Context or
     * Resources before display.
     */
    abstract val message: Int

    data class DuplicatedTimeRangeUsersException(
        val data: List<ResponseValidateVacation.DateException.DuplicatedTimeRangeUser>,
        override val message: Int = R.string.msg_duplicated_time_range
    ) : ValidationError()

    data class InRestTimeUsersException(
        val data: List<ResponseValidateVacation.DateException.InRestTimeUser>,
        override val message: Int = R.string.timeoff_error_not_work_time
    ) : ValidationError()

    data class UnavailableUsersException(
        val data: List<ResponseShortUserInfo>,
        override val message: Int = R.string.work_record_approver_user_inactive
    ) : ValidationError()

    data class RemainDayException(
        val data: List<ResponseValidateVacation.RemainDaysException>,
        override val message: Int = R.string.msg_remain_days_shortage
    ) : ValidationError()

    data class TimeRangeLimitUsersException(
        val data: List<ResponseShortUserInfo>,
        override val message: Int = R.string.need_11
    ) : ValidationError()

    /**
     * Unlike the other user cases, it carries plain strings rather than user info objects.
     */
    data class InactiveUsersException(
        val data: List<String>,
        override val message: Int = R.string.work_record_approver_user_inactive
    ) : ValidationError()

    data class DayOffUsersException(
        val data: List<ResponseShortUserInfo>,
        override val message: Int = R.string.work_record_error_already_day_off
    ) : ValidationError()

    data class IncludeRestTimeUsersException(
        val data: List<ResponseValidateVacation.DateException.IncludeRestTimeUser>,
        override val message: Int = R.string.work_time_not_match_rest_time
    ) : ValidationError()

    data class StartEndTimeLimitUsersException(
        val data: List<ResponseShortUserInfo>,
        override val message: Int = R.string.msg_limit_does_not_accept
    ) : ValidationError()

    data class RestUsersException(
        val data: List<ResponseShortUserInfo>,
        override val message: Int = R.string.calendar_today_in_rest_time
    ) : ValidationError()

    data class NotInWorkTimeUsersException(
        val data: List<ResponseValidateVacation.DateException.NotInWorkTimeUser>,
        override val message: Int = R.string.timeoff_error_not_work_time
    ) : ValidationError()
}
