/*
 * Handles row actions for the work plan list: picking a work rule for a date, deleting a plan,
 * opening a date picker and building rule summary text through the fragment. Edits replace the
 * view model's planList with a new list and then call calculatePlan, so that derived values follow
 * the change.
 */
package app.hr.ui

import app.adapter.WorkPlanAdapter
import android.os.Bundle
import android.text.SpannableString
import android.text.format.DateUtils
import java.util.Calendar
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ViewChangeWorkPlanRequestBinding
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkPlan
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkRule
import app.pickers.DateTimePickerDialog
import app.util3.TextUtils2.parseDate
import app.util3.showSingleChoiceDialog as showDialog

class WorkPlanPresenter(
    private val fragment: WorkPlanRequestFragment
) : WorkPlanAdapter.WorkPlanListener {
    override fun onPlanClick(workDate: String?, ruleId: String?) {
        val rules = fragment.viewModel.workRulesData
        val entries = rules.map { it.name }.toTypedArray()
        // checkedItem is -1 when no rule has a matching ruleId, and the dialog receives that value
        // unchanged.
        val checkedItem = rules.indexOfFirst { it.id == ruleId }
        fragment.showDialog(
            R.string.work_rule_select,
            entries,
            checkedItem
        ) { index, _ ->
            val viewModel = fragment.viewModel
            val rules = viewModel.workRulesData
            // The rules are read again inside the callback; index points into the entries that
            // were built from workRulesData when the dialog opened.
            val selectedRule = rules[index]

            viewModel.planList.value?.let { plans ->
                val updated = plans.map { plan ->
                    if (plan.workDate == workDate) {
                        // Every plan whose workDate matches gets the selected rule and its id; all
                        // other plans are kept unchanged.
                        plan.copy(
                            ruleId = selectedRule.id,
                            rule = selectedRule
                        )
                    } else {
                        plan
                    }
                }
                viewModel.planList.value = updated
            }

            viewModel.calculatePlan()
        }
    }
    // Blank text keeps the row's description hidden.
    override fun buildPrevRuleText(plan: ResponseWorkPlan?): SpannableString {
        return plan?.let { fragment.buildRuleSummary(ResponseWorkRule(it)) } ?: SpannableString("")
    }

    override fun buildRuleText(rule: ResponseWorkRule?) = rule?.let(fragment::buildRuleSummary) ?: SpannableString("")

    override fun onRuleClick(id: String, date: String) {
        val activity = fragment.activity ?: return
        val c = Calendar.getInstance()
        // If the date cannot be parsed, the fragment's selected date or the current time is used
        // instead.
        c.time = date?.parseDate("yyyy-MM-dd", false) ?: fragment.getSelectedDateOrNow()
        val args = Bundle()
        args.putBoolean("isAllDay", true)
        args.putSerializable("calendar", c)
        args.putString("value", id)
        args.putLong("minDate", System.currentTimeMillis() + DateUtils.DAY_IN_MILLIS)
        val dialog = DateTimePickerDialog().apply {
            arguments = args
        }
        dialog.show(activity.supportFragmentManager, null)
    }

    override fun onDeleteClick(id: String) {
        val viewModel = fragment.viewModel
        viewModel.planList.value?.let { plans ->
            val updated = plans.toMutableList().apply {
                // removeIf drops every plan with that id, not only the first one.
                removeIf { it.id == id }
            }
            viewModel.planList.value = updated
        }
        val binding = fragment.contentHolder as ViewChangeWorkPlanRequestBinding
        // The button is enabled only when hasValidPlans returns true; a false or null result
        // disables it.
        binding.submitButton.isEnabled = viewModel.hasValidPlans() == true
        viewModel.calculatePlan()
    }
}
