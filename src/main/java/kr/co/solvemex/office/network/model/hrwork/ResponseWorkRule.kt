/*
 * Holds one work rule as mapped from JSON, with an optional time Rule and rest periods. Three
 * secondary constructors build it from holiday work day rules, changed-plan after-plans and work
 * plans, and each one sets useFlag to "Y". NO_CHOICE is a sentinel. getShowingName and isNoChoice
 * spot it by data-class value equality, so any rule with all the same field values counts as the
 * sentinel too. getShowingName builds the display label, and callers pass a callback that turns
 * raw times into client time text.
 */
package kr.co.solvemex.office.network.model.hrwork

import android.content.Context
import app.attendance.ApplyScope
import app.util3.TextUtils2
import app.util3.TextUtils2.isYes
import json.JsonName
import kr.co.solvemex.office.R

data class ResponseWorkRule(val id: String,
                            val name: String,
                            val code: String,
                            @JsonName("rule_type") val ruleType: ApplyScope?,
                            @JsonName("use_flag") val useFlag: String,
                            @JsonName("rules") val rule: Rule?,
                            @JsonName("rest_times") val restTimeList: List<RestTime>?,
                            @JsonName("rest_type") val restType: String,
                            @JsonName("work_hour") val workHour: String,
                            @JsonName("overwork_hour") val overworkHour: String
) {
    /**
     * The numeric no becomes the string id. The flag is forced to "Y" because day rules carry no
     * use flag of their own.
     */
    constructor(dayRules: ResponseHolidayWorkRequestDocument.Content.WorkData.DayRules) : this(
            dayRules.no.toString()
            , dayRules.name
            , dayRules.code
            , dayRules.ruleType
            , "Y"
            , dayRules.rules
            , dayRules.restTime
            , dayRules.restType
            , dayRules.workHour
            , dayRules.overworkHour
    )


    constructor(afterPlan: ResponseChangeWorkPlanRequestDocument.Content.Plan.AfterPlan) : this(
            afterPlan.no.toString()
            , afterPlan.name
            , afterPlan.code
            , afterPlan.ruleType
            , "Y"
            , afterPlan.rules
            , afterPlan.restTime
            , afterPlan.restType
            , afterPlan.workHour
            , afterPlan.overworkHour
    )


    /**
     * A null rule name or code falls back to the plan's working type name or working code.
     */
    constructor(workPlan: ResponseWorkPlan) : this(
            workPlan.ruleId
            , workPlan.ruleName ?: workPlan.workingTypeName
            , workPlan.ruleCode ?: workPlan.workingCode
            , workPlan.ruleType
            , "Y"
            , workPlan.rule
            , workPlan.restTimeList
            , workPlan.restType
            , workPlan.workHour
            , workPlan.overworkHour
    )

    data class Rule(@JsonName("end_at") val endAt: String,
                    @JsonName("next_day") val nextDay: String,
                    @JsonName("start_at") val startAt: String,
                    @JsonName("use_start_time") val useStartTime: String?,
                    @JsonName("use_required_work") val useRequiredWork: String?,
                    @JsonName("required_end_at") val requiredEndAt: String?,
                    @JsonName("required_start_at") val requiredStartAt: String?
    ) {
        // A null flag means false. Otherwise the result comes from TextUtils2.isYes.
        val isUseRequiredWork: Boolean
            get() = useRequiredWork != null && useRequiredWork.isYes()
        val isUseStartTime: Boolean
            get() = useStartTime != null && useStartTime.isYes()
    }

    data class RestTime(
            @JsonName("end_at") val endAt: String?,
            @JsonName("start_at") val startAt: String?,
            @JsonName("after_hour") val afterHour: Int?,
            val minute: Int?
    )

    fun getShowingName(context: Context, convertClientDateTimeCallback: (dateTimeStr: String) -> String): String {
        /**
         * Uses structural equality, so a rule equal in value to the sentinel also gets the
         * no-choice text.
         */
        if (this == NO_CHOICE) {
            return context.getString(R.string.no_choice)
        } else {
            // A null rule yields just the name. Otherwise, for name "Day" with times converted to
            // "09:00" and "18:00", the result is "Day (09:00 ~ 18:00)". A SELF rule type yields
            // "Day " with a trailing space.
            return rule?.let {
                val dateTimeString = if (!this.isSelfRuleType) {
                    buildString {
                        append('(')
                        append(convertClientDateTimeCallback(it.startAt))
                        append(" ~ ")
                        append(convertClientDateTimeCallback(it.endAt))
                        append(')')
                    }
                } else {
                    ""
                }
                "${this.name} $dateTimeString"
            } ?: this.name
        }
    }

    /**
     * Only the exact value "N" means no rest type; any other value, "n" included, counts as
     * present.
     */
    val isExistRestType get() = restType != "N"

    fun isNoChoice() = this == NO_CHOICE

    /**
     * A null ruleType is never SELF.
     */
    val isSelfRuleType get() = ruleType == ApplyScope.SELF

    companion object {
        /**
         * Its non-null Rule with "00:00" times is never formatted, because getShowingName returns
         * the no-choice text first.
         */
        val NO_CHOICE = ResponseWorkRule("", "", "", null, "", Rule("00:00", "", "00:00", null, null, null, null), listOf(), "", "", "")
    }
}
