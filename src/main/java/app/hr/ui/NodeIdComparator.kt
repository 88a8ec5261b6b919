/*
 * Orders ResponseNode values by ascending id using compareValues.
 */
package app.hr.ui

import kr.co.solvemex.office.network.model.account.ResponseNode

class NodeIdComparator : Comparator<ResponseNode> {
    override fun compare(left: ResponseNode, right: ResponseNode) = compareValues(left.id, right.id)
}
