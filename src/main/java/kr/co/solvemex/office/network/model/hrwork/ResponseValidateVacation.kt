/*
 * Holds the outcome of a vacation validation: the user numbers that passed, plus lists of users
 * rejected for each kind of reason. Every property carries a JsonName annotation with a snake_case
 * key, so the structure mirrors the response it describes. Rejections that apply to the whole
 * request sit on the top-level class. Per-date conflicts are grouped in DateException, whose
 * nested types add the times each conflict involves. None of the types hold logic or shared state.
 */
package kr.co.solvemex.office.network.model.hrwork

import json.JsonName

/**
 * All fields are non-nullable lists, so a case with no affected users is expressed as an empty
 * list. Nothing in the class links one list's entries to another's, so the same user may show up
 * in more than one.
 */
data class ResponseValidateVacation(
    /*
     * 계산결과 가능한 인원 리스트
     */
    @JsonName("available_user_nos")
    val availableUserNos: List<String>,
    /*
     * 날짜별로 존재하는 오류 리스트
     */
    @JsonName("date_exceptions")
    val dateExceptions: List<DateException>,
    /*
     * 퇴사자 정보
     */
    @JsonName("inactive_user_exceptions")
    val inactiveUserExceptions: List<String>,
    /*
     * 입사일이전의 휴가를 신청하는 정보들
     */
    @JsonName("invalid_joindate_user_exceptions")
    val invalidJoindateUserExceptions: List<ResponseShortUserInfo>,
    /*
     * 휴가일수 오류관련 정보리스트
     */
    @JsonName("remain_days_exceptions")
    val remainDaysExceptions: List<RemainDaysException>,
    @JsonName("rest_user_exceptions")
    val restUserExceptions: List<ResponseShortUserInfo>,
    @JsonName("unavailable_user_exceptions")
    val unavailableUserExceptions: List<ResponseShortUserInfo>
) {
    /*
     * 휴가일수 오류관련 정보
     */
    data class RemainDaysException(
        @JsonName("name")
        val name: String,
        @JsonName("no")
        val no: Int,
        @JsonName("vacation_type_no")
        val vacationTypeNo: Int,
        @JsonName("vacation_type_title")
        val vacationTypeTitle: String
    )

    /**
     * Gathers every time-related conflict for one vacationDate, kept as a raw string and not
     * parsed here. The plain lists give only name and number, while the nested types add the
     * conflicting times.
     */
    data class DateException(
        @JsonName("vacation_date")
        val vacationDate: String,
        @JsonName("vacation_users")
        val vacationUsers: List<ResponseShortUserInfo>,
        @JsonName("day_off_users")
        val dayOffUsers: List<ResponseShortUserInfo>,
        @JsonName("time_range_limit_users")
        val timeRangeLimitUsers: List<ResponseShortUserInfo>,
        @JsonName("start_end_time_limit_users")
        val startEndTimeLimitUsers: List<ResponseShortUserInfo>,
        @JsonName("not_in_work_time_users")
        val notInWorkTimeUsers: List<NotInWorkTimeUser>,
        @JsonName("in_rest_time_users")
        val inRestTimeUsers: List<InRestTimeUser>,
        @JsonName("duplicated_time_range_users")
        val duplicatedTimeRangeUsers: List<DuplicatedTimeRangeUser>,
        @JsonName("include_rest_time_users")
        val includeRestTimeUsers: List<IncludeRestTimeUser>
    ) {
        /*
         * 입력된 시간(근무등록)과 휴식시간대가 겹칠경우 신청할수 없음
         */
        data class InRestTimeUser(
            @JsonName("name") val name: String,
            @JsonName("no") val no: Int,
            @JsonName("rest_end_time") val restEndTime: String,
            @JsonName("rest_start_time") val restStartTime: String
        )

        /**
         * Unlike InRestTimeUser, this carries the proposed start and end plus each rest window
         * they span, with hours as a Double so fractional values are kept.
         */
        data class IncludeRestTimeUser(
            @JsonName("no") val no: Int,
            @JsonName("name") val name: String,
            @JsonName("new_start_time") val newStartTime: String,
            @JsonName("new_end_time") val newEndTime: String,
            @JsonName("rest_times") val restTimes: List<RestTime>,
            @JsonName("hours") val hours: Double
        ) {
            /**
             * One rest window; start and end stay strings, so neither format nor order is
             * enforced.
             */
            data class RestTime(
                @JsonName("start_at") val startAt: String,
                @JsonName("end_at") val endAt: String
            )
        }

        /**
         * detailTimes is a list, so one user can report several overlapping ranges on the same
         * date.
         */
        data class DuplicatedTimeRangeUser(
            @JsonName("name") val name: String,
            @JsonName("no") val no: Int,
            @JsonName("detail_times") val detailTimes: List<DetailTime>
        ) {
            data class DetailTime(
                @JsonName("start_time") val startTime: String,
                @JsonName("end_time") val endTime: String
            )
        }

        /**
         * The keys work_start_time and work_end_time fill startTime and endTime, so renaming a
         * property leaves the mapping intact only while its annotation stays.
         */
        data class NotInWorkTimeUser(
            @JsonName("no") val no: Int,
            @JsonName("name") val name: String,
            @JsonName("work_start_time") val startTime: String,
            @JsonName("work_end_time") val endTime: String
        )
    }

}
