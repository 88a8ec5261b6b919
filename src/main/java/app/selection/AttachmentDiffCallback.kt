/*
 * Tells DiffUtil when two entries are the same item and when their contents match. kind picks the
 * type: 0 treats both entries as Attachment, and any other value treats them as CalendarEntry. An
 * entry of the other type throws on the cast.
 */
package app.selection

import androidx.recyclerview.widget.DiffUtil
import app.board.model.Attachment
import app.hr.CalendarEntry

class AttachmentDiffCallback<T: Any>(
    private val kind: Int
) : DiffUtil.ItemCallback<T>() {

    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
        return if (kind == 0) {
            (oldItem as Attachment).id == (newItem as Attachment).id
        } else {
            val a = oldItem as CalendarEntry
            val b = newItem as CalendarEntry
            // A CalendarDay is the same item as any CalendarDay with an equal date; other entries
            // match only when equal.
            if (a !is CalendarEntry.CalendarDay) a == b
            else b is CalendarEntry.CalendarDay && a.date == b.date
        }
    }

    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
        return if (kind == 0) {
            oldItem as Attachment == newItem as Attachment
        } else {
            oldItem as CalendarEntry == newItem as CalendarEntry
        }
    }


}
