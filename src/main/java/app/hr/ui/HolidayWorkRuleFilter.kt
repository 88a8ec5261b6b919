/*
 * Fills the view model's rule options with the work rules that are in use, leaving out the two
 * off-day rule types and sorting by name.
 */
package app.hr.ui

import app.attendance.ApplyScope
import app.util3.TextUtils2
import app.util3.TextUtils2.isYes
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkRule
import kr.co.solvemex.office.ui.hr.HolidayWorkRequestViewModel

class HolidayWorkRuleFilter(
    private val model:HolidayWorkRequestViewModel
) : (List<ResponseWorkRule>)->Unit{
    override fun invoke(rules: List<ResponseWorkRule>) {
        val ruleOptions = model.ruleOptions
        val list: MutableList<ResponseWorkRule> = ArrayList()
        for (rkl in rules) {
            if (rkl.useFlag.isYes()) {
                // These are identity comparisons.
                if (rkl.ruleType === ApplyScope.OFF1 || rkl.ruleType === ApplyScope.OFF2) {
                    continue
                }
                list.add(rkl)
            }
        }
        // The sorted rules are added to the existing options, so each call appends to what is
        // already there.
        ruleOptions.addAll(list.sortedBy { obj: ResponseWorkRule -> obj.name })
    }

}
