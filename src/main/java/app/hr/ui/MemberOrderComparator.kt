/*
 * Sorts ResponseMember values ascending by order, using Kotlin's compareValues, which ranks null
 * below any value.
 */
package app.hr.ui

import java.util.Comparator
import kr.co.solvemex.office.network.model.hr.ResponseMember

class MemberOrderComparator<T> : Comparator<ResponseMember> {
    override fun compare(lhs: ResponseMember, rhs: ResponseMember): Int {
        return compareValues(lhs.order, rhs.order)
    }
}
