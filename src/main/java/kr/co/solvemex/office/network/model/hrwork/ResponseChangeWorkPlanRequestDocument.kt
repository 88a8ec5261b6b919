/*
 * Models a response document for a request to change work plans. The header names the content and
 * document types and wraps a Content, which holds the title, year, month, target user, month
 * basis, month plan and one Plan per date. Each Plan pairs the schedule before the change with the
 * one after it.
 */
package kr.co.solvemex.office.network.model.hrwork

import app.attendance.ApplyScope
import json.JsonName
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

data class ResponseChangeWorkPlanRequestDocument(
    @JsonName("content_type") val contentType: String,
    @JsonName("document_type") val documentType: String,
    @JsonName("content") val content: Content,
) {
    data class Content(
        @JsonName("title") val title: String,
        @JsonName("year") val year: Int,
        @JsonName("month") val month: Int,
        @JsonName("target_user") val targetUser: ResponseTargetUser,
        @JsonName("plans") val plans: List<Plan>,
        @JsonName("month_basis") val monthBasis: ResponseMonthBasis,
        @JsonName("month_plan") val monthPlan: ResponseMonthPlan,
    ) {
        data class Plan(
            @JsonName("date") val date: String,
            @JsonName("kor_date_with_week_name") val korDateWithWeekName: String,
            @JsonName("before_plan") val beforePlan: BeforePlan,
            @JsonName("after_plan") val afterPlan: AfterPlan,
        ) {
            data class BeforePlan(
                @JsonName("name") val name: String,
                @JsonName("code") val code: String,
            )

            /**
             * The schedule after the change. Only rules and restTime may be null, so callers must
             * handle their absence. Work and overwork hours arrive as strings, not numbers.
             */
            data class AfterPlan(
                @JsonName("no") val no: Int,
                @JsonName("name") val name: String,
                @JsonName("code") val code: String,
                @JsonName("rule_type") val ruleType: ApplyScope,
                @JsonName("rules") val rules: ResponseWorkRule.Rule?,
                @JsonName("rest_type") val restType: String,
                @JsonName("rest_time") val restTime: List<ResponseWorkRule.RestTime>?,
                @JsonName("work_hour") val workHour: String,
                @JsonName("overwork_hour") val overworkHour: String,
            )

            /**
             * Recomputed on each access. The date must be in ISO yyyy-MM-dd form, or
             * LocalDate.parse throws DateTimeParseException. The short weekday name follows the
             * device's default locale, so it reads "Mon" in English but differs in other locales.
             */
            val dayOfWeekOfDate: String
                get() = kotlin.run {
                    val parsedDate = LocalDate.parse(date)
                    parsedDate.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())
                }
        }
    }
}
