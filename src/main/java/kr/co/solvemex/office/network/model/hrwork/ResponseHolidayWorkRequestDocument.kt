package kr.co.solvemex.office.network.model.hrwork

import app.attendance.ApplyScope
import app.hr.Duration2
import app.util3.TextUtils2
import app.util3.TextUtils2.decodeOrNull
import app.util3.TextUtils2.newlinesToHtmlText
import app.util3.TextUtils2.parseLocalDateTime
import app.util3.TextUtils2.reformatDate
import j7.b_2

/**
 * 휴일 근무 신청 [document] 데이터 클래스
 *
 * @property contentType   컨텐츠 타입
 * @property documentType  문서 타입
 */
data class ResponseHolidayWorkRequestDocument(
    @b_2("content_type") val contentType: String,
    @b_2("document_type") val documentType: String,
    @b_2("content") val content: Content
) {

    /**
     * 휴일 근무 신청 서식 [content] 데이터 클래스
     *
     * @property title         서식 제목
     * @property workDate       휴일
     * @property korWorkDate    휴일 한국어 변환 형태
     * @property targetUser     대상자 정보
     * @property workData       휴일 근무 데이터
     * @property comment        사유
     * @property monthBasis     기준 월
     * @property monthPlan      계획 월
     */
    data class Content(
        @b_2("title") val title: String,
        @b_2("work_date") val workDate: String,
        @b_2("kor_work_date") val korWorkDate: String,
        @b_2("target_user") val targetUser: ResponseTargetUser,
        @b_2("work_data") val workData: WorkData,
        @b_2("comment") val comment: String,
        @b_2("month_basis") val monthBasis: ResponseMonthBasis,
        @b_2("month_plan") val monthPlan: ResponseMonthPlan
    ) {

        /**
         * Rewrites line breaks in the comment for display as HTML text. The raw comment is left
         * unchanged.
         */
        val convertComment: String
            get() = comment.newlinesToHtmlText()

        /**
         * 휴일 근무 데이터 [work_data] 데이터 클래스
         *
         * @property useRule            근무 제도 사용 여부
         * @property dayRules           근무 제도 설정 (Nullable)
         * @property useTime            시간 사용 여부
         * @property overworkStartAt    휴일 근무 시작 시각
         * @property overworkEndAt      휴일 근무 종료 시각
         */
        data class WorkData(
            @b_2("use_rule") val useRule: Boolean,
            @b_2("day_rules") val dayRules: DayRules?,
            @b_2("use_time") val useTime: Boolean,
            @b_2("overwork_start_at") val overworkStartAt: String,
            @b_2("overwork_end_at") val overworkEndAt: String
        ) {

            /**
             * 휴일 근무 시작 시각 (HH:mm)
             */
            val overworkStartTime: Duration2? get() {
                // Only the time of day is kept, so the date part of overworkStartAt is dropped
                // here.
                val reformatDate = overworkStartAt.reformatDate("yyyy-MM-dd HH:mm:ss", "HH:mm", false)

                // Null when overworkStartAt is not in "yyyy-MM-dd HH:mm:ss" form or the
                // reformatted text cannot be decoded.
                return reformatDate?.let {
                    it.decodeOrNull()
                }
            }

            /**
             * 휴일 근무 종료 시각 (HH:mm), 종료일이 시작일보다 뒤이면 24시간을 더한 값
             */
            val overworkEndTime: Duration2? get() {
                val overworkStartDate = overworkStartAt.parseLocalDateTime(pattern = "yyyy-MM-dd HH:mm:ss")
                val overworkEndDate = overworkEndAt.parseLocalDateTime(pattern = "yyyy-MM-dd HH:mm:ss")

                // Whole calendar dates are compared, so a span crossing a month end (e.g. 31st
                // to 1st) is treated as next-day. An unparseable date counts as day 0.
                val diffDay = (overworkEndDate?.toLocalDate()?.toEpochDay() ?: 0L) - (overworkStartDate?.toLocalDate()?.toEpochDay() ?: 0L)

                val reformatDate = overworkEndAt.reformatDate("yyyy-MM-dd HH:mm:ss", "HH:mm", false)

                // Returns null when the end text does not match the pattern or the HH:mm text
                // cannot be decoded.
                val overworkEndTime = reformatDate?.let {
                    it.decodeOrNull()
                } ?: return null

                // An end on a later day is shifted past midnight so it stays after the start.
                // Example: start 22:00, end 02:00 next day gives 26:00, a 4 hour span.
                return if (diffDay > 0) {
                    overworkEndTime + Duration2(24, 0)
                } else {
                    overworkEndTime
                }
            }

            /**
             * 휴일 근무 시작 ~ 종료 시각 간의 차
             */
            val overworkTimeDiff: Duration2? get() =
                overworkStartTime?.minus(overworkEndTime ?: Duration2.ZERO)

            /**
             * 근무 제도 데이터 관리를 위한 클래스
             *
             * @property no            번호
             * @property name          근무 제도 이름
             * @property code          근무 제도 코드값
             * @property ruleType      제도 타입
             * @property rules         제도 데이터
             * @property restType      휴게시간 타입
             * @property restTime      휴게 시간 데이터
             * @property workHour      근무 시간
             * @property overworkHour  연장 근무 시간
             */
            data class DayRules(
                @b_2("no") val no: Int,
                @b_2("name") val name: String,
                @b_2("code") val code: String,
                @b_2("rule_type") val ruleType: ApplyScope,
                @b_2("rules") val rules: ResponseWorkRule.Rule?,
                @b_2("rest_type") val restType: String,
                @b_2("rest_time") val restTime: List<ResponseWorkRule.RestTime>?,
                @b_2("work_hour") val workHour: String,
                @b_2("overwork_hour") val overworkHour: String
            )
        }
    }
}
