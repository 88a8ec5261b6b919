/*
 * Sorts members in ascending order of their order field using compareValues.
 */
package app.approval

import kr.co.solvemex.office.network.model.hr.ResponseMember

class MemberOrderComparator : Comparator<ResponseMember> {
    override fun compare(o1: ResponseMember, o2: ResponseMember): Int {
        return compareValues(o1.order, o2.order)
    }
}
