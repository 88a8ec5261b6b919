/*
 * Orders ResponseWorkRule values by name in ascending natural order through compareValues.
 */
package app.hr.ui

import kr.co.solvemex.office.network.model.hrwork.ResponseWorkRule

class WorkRuleNameComparator2 : Comparator<ResponseWorkRule> {
    override fun compare(left: ResponseWorkRule, right: ResponseWorkRule) = compareValues(left.name, right.name)
}
