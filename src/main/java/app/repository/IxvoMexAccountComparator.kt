/*
 * Orders account entries by their attribute order using compareValues, which puts a null before
 * any value. An element that is not a JSONApiResponseAttribute fails the cast inside compare.
 */
package app.repository

import kr.co.solvemex.office.network.model.common.JSONApiResponseAttribute
import kr.co.solvemex.office.network.model.ixvomex.ResponseIxvoMexAccount

class IxvoMexAccountComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o1 as JSONApiResponseAttribute<ResponseIxvoMexAccount>).attribute.order,
            (o2 as JSONApiResponseAttribute<ResponseIxvoMexAccount>).attribute.order
        )
    }
}
