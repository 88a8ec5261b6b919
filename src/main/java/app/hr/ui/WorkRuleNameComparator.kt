/*
 * Orders work rules by name with compareValues, which places any null name before every non-null
 * name.
 */
package app.hr.ui

import kr.co.solvemex.office.network.model.hrwork.ResponseWorkRule

class WorkRuleNameComparator: Comparator<ResponseWorkRule> {

    override fun compare(o1: ResponseWorkRule, o2: ResponseWorkRule): Int =
        compareValues(o1.name, o2.name)

}
