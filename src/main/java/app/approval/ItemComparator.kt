/*
 * Orders approval actions by ascending code; null codes sort first.
 */
package app.approval

import app.approval2.ApprovalAction

class ItemComparator<T : ApprovalAction> : Comparator<T> {

	override fun compare(o1: T, o2: T): Int {
		return compareValues(o1.code, o2.code)
	}
}
