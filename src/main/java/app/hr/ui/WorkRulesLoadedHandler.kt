/*
 * Keeps only the work rules whose useFlag passes isYes, sorts them by name and appends them to the
 * view model's workRules, after any entries already there.
 */
package app.hr.ui

import app.util3.TextUtils2
import app.util3.TextUtils2.isYes
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkRule
import kr.co.solvemex.office.ui.hr.ChangeWorkPlanRequestViewModel

class WorkRulesLoadedHandler(private val base: ChangeWorkPlanRequestViewModel) : Lambda<Unit>(1), Function1<List<ResponseWorkRule>, Unit>{
    override fun invoke(workRules: List<ResponseWorkRule>) {
        val data = base.workRules
        val filtered: MutableList<ResponseWorkRule> = ArrayList()
        for (response:ResponseWorkRule in workRules) {
            if (response.useFlag.isYes()) {
                filtered.add(response)
            }
        }
        // sortedWith is stable, so rules with equal names keep their response order.
        data.addAll(filtered.sortedWith(WorkRuleNameComparator2()))
    }
}
