/*
 * Shows read-only work plan changes, one row per date, with the plan name before and after and a
 * detail text for the new plan. The detail comes from a ResponseWorkRule built from afterPlan: its
 * rule yields times for work hours, a designated span and breaks, and the row ends with a bold
 * summary of standard, overtime and total duration. A missing rule, or a start or end time that
 * fails to decode, makes the whole detail null, which leaves the text view empty. Rows are matched
 * by date through WorkPlanDiffCallback2.
 */
package app.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coroutines.core.DialogHolder
import kr.co.solvemex.office.R
import kr.co.solvemex.office.R.string as LR
import kr.co.solvemex.office.databinding.ItemReadOnlyWorkPlanBinding
import kr.co.solvemex.office.network.model.hrwork.ResponseChangeWorkPlanRequestDocument
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkRule
import app.util3.TextUtils2
import app.util3.TextUtils2.decodeOrNull
import app.util3.TextUtils2.formatDuration

class WorkPlanAdapter2 : ListAdapter<ResponseChangeWorkPlanRequestDocument.Content.Plan, WorkPlanAdapter2.WorkPlanViewHolder>(
    WorkPlanDiffCallback2()
) {
    class WorkPlanViewHolder(val binding: ItemReadOnlyWorkPlanBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkPlanViewHolder {
        return WorkPlanViewHolder(
            ItemReadOnlyWorkPlanBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.item_read_only_work_plan, parent, false)
            )
        )
    }

    override fun onBindViewHolder(holder: WorkPlanViewHolder, position: Int) {
        val item = getItem(position)
        with(holder) {
            with(binding) {
                tvYmdDay.text = buildString {
                    append(item.date)
                    append("(")
                    append(item.dayOfWeekOfDate)
                    append(")")
                }
                tvBeforePlan.text = item.beforePlan.name
                tvAfterPlan.text = item.afterPlan.name
                // The run block's value becomes the text: the SpannableString from the end of the
                // let, or null from either early return or an absent rule.
                tvWorkPlanDetail.text = ResponseWorkRule(item.afterPlan).run {
                    val builder = StringBuilder()
                    rule?.let {
                        val startTime = it.startAt.decodeOrNull()?.formatWithDays("HH:mm") ?: return@run null
                        val endTime = it.endAt.decodeOrNull()?.formatWithDays("HH:mm") ?: return@run null
                        // Optional required times fall back to empty strings, so a self rule with
                        // isUseRequiredWork but no bounds prints only the tilde.
                        val requiredStartTime = it.requiredStartAt?.let { time -> time.decodeOrNull() }?.formatWithDays("HH:mm") ?: ""
                        val requiredEndTime = it.requiredEndAt?.let { time -> time.decodeOrNull() }?.formatWithDays("HH:mm") ?: ""

                        with(context) {
                            // 출퇴근 시간
                            var workHourText = ""
                            // isSelfRuleType picks the first line: a self rule shows start to end
                            // under the login label, or not specified when isUseStartTime is off,
                            // while other rules show only startTime under the baseline label.
                            workHourText += (if (isSelfRuleType) getString(LR.label_for_login) else getString(LR.label_baseline))
                            workHourText += " - "
                            workHourText += if (isSelfRuleType) {
                                if (it.isUseStartTime) {
                                    "$startTime ~ $endTime"
                                } else {
                                    getString(LR.not_specified)
                                }
                            } else {
                                startTime
                            }
                            workHourText += "\n"

                            // The second line follows the same split: a self rule shows the
                            // required span or not specified, while other rules show endTime under
                            // the designation time label.
                            workHourText += (if (isSelfRuleType) getString(LR.label_designation_period) else getString(LR.label_designation_time))
                            workHourText += " - "
                            workHourText += if (isSelfRuleType) {
                                if (it.isUseRequiredWork) {
                                    "$requiredStartTime ~ $requiredEndTime"
                                } else {
                                    getString(LR.not_specified)
                                }
                            } else {
                                endTime
                            }
                            workHourText += "\n"

                            workHourText += ("${getString(LR.label_break)} - ")

                            // With no rest type the break line reads off; otherwise a null
                            // restTimeList leaves the line with its label only.
                            if (isExistRestType.not()) {
                                workHourText += getString(LR.work_condition_off)
                            } else {
                                restTimeList?.forEachIndexed { index, restTimeData ->
                                    if (index > 0) {
                                        workHourText += ", "
                                    }
                                    // Each rest entry with both bounds prints its own start and
                                    // end times.
                                    if (restTimeData.startAt != null && restTimeData.endAt != null) {
                                        val restStartTime = restTimeData.startAt?.let { time -> time.decodeOrNull() }?.formatWithDays("HH:mm") ?: ""
                                        val restEndTime = restTimeData.endAt?.let { time -> time.decodeOrNull() }?.formatWithDays("HH:mm") ?: ""
                                        workHourText += "$restStartTime ~ $restEndTime"
                                    } else if (restTimeData.afterHour != null && restTimeData.minute != null) {
                                        workHourText += getString(LR.d_taker_more_than, restTimeData.afterHour, restTimeData.minute)
                                    }
                                }
                            }
                            workHourText += "\n"

                            // The bold span starts here, at the end of the three lines above, so
                            // only the summary line appended next is bold; e.g. with 60 characters
                            // of lines the span covers 60 up to the builder's final length.
                            val start = workHourText.length
                            builder.append(workHourText)
                                .append(context.getString(LR.label_standard_work)).append(' ')
                                .append(workHour.formatDuration(context)).append(" | ")
                                .append(context.getString(LR.overwork)).append(' ')
                                .append(overworkHour.formatDuration(context)).append(" | ")
                                .append(context.getString(LR.total)).append(' ')
                                .append(
                                    (DialogHolder.sumOfTimes(workHour, overworkHour)).formatDuration(context
                                    )
                                )
                            SpannableString(builder).apply {
                                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the bold from spreading to text
                                // inserted at either edge of the span.
                                setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                            }
                        }
                    }
                }
            }
        }
    }

}
