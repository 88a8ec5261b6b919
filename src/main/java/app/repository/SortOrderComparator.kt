/*
 * Orders mail boxes by their order field, with nulls placed first by compareValues.
 */
package app.repository

import app.board.model.MailBox

class SortOrderComparator<T : Any> : Comparator<MailBox?> {
    override fun compare(p0: MailBox?, p1: MailBox?): Int {
        return compareValues(p0?.order, p1?.order)
    }
}
