package kr.co.solvemex.office.network.model.hrwork

import app.attendance.ApplyScope
import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale

/**
 * Wraps the change-work-plan request document; content carries the per-day before/after plans.
 */
data class ResponseChangeWorkPlanRequestDocument(
    @SerializedName("content_type") val contentType: String,
    @SerializedName("document_type") val documentType: String,
    @SerializedName("content") val content: Content,
) {
    data class Content(
        @SerializedName("title") val title: String,
        @SerializedName("year") val year: Int,
        @SerializedName("month") val month: Int,
        @SerializedName("target_user") val targetUser: ResponseTargetUser,
        @SerializedName("plans") val plans: List<Plan>,
        @SerializedName("month_basis") val monthBasis: ResponseMonthBasis,
        @SerializedName("month_plan") val monthPlan: ResponseMonthPlan,
    ) {
        data class Plan(
            @SerializedName("date") val date: String,
            @SerializedName("kor_date_with_week_name") val korDateWithWeekName: String,
            @SerializedName("before_plan") val beforePlan: BeforePlan,
            @SerializedName("after_plan") val afterPlan: AfterPlan,
        ) {
            data class BeforePlan(
                @SerializedName("name") val name: String,
                @SerializedName("code") val code: String,
            )

            data class AfterPlan(
                @SerializedName("no") val no: Int,
                @SerializedName("name") val name: String,
                @SerializedName("code") val code: String,
                @SerializedName("rule_type") val ruleType: ApplyScope,
                @SerializedName("rules") val rules: ResponseWorkRule.Rule?,
                @SerializedName("rest_type") val restType: String,
                @SerializedName("rest_time") val restTime: List<ResponseWorkRule.RestTime>?,
                @SerializedName("work_hour") val workHour: String,
                @SerializedName("overwork_hour") val overworkHour: String,
            )

            val dayOfWeekOfDate: String
                get() = kotlin.run {
                    // LocalDate.parse expects ISO-8601 text such as "2024-03-05"; any other format
                    // in date throws DateTimeParseException each time this getter is read.
                    val parsedDate = LocalDate.parse(date)
                    // The short weekday name follows the device's default locale, so the same date
                    // yields "Tue" in English and "화" in Korean; it is recomputed on every access.
                    parsedDate.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())
                }
        }
    }
}
