/*
 * Serves as one click listener for three kinds of rows, with switchId choosing how owner and
 * target are read. With 0 they are an AttachmentAdapter and an Attachment, with 1 a calendar view
 * holder and a CalendarDay, and with any other value a ResponseMenu and a MenuAdapter. Objects of
 * other types throw ClassCastException on the first tap.
 */
package app.selection

import android.view.View
import android.widget.CheckBox
import app.adapter.VacationCalendarAdapter
import app.board.model.Attachment
import app.hr.CalendarEntry
import menu.MenuAdapter
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.network.model.menu.ResponseMenu

class ClickHandler(
    val owner: Any,
    val target: Any,
    val switchId: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (switchId) {
            // attachment click: preview or download
            0 -> {
                val self = owner as AttachmentAdapter
                val item = target as Attachment
                // Taps do nothing while an item uploads or when the adapter disallows preview.
                if (!self.allowPreview || item.isUploading) return
                // Users whose fileDownload flag is set get onPreview; all others get onDownload.
                if (OfficeApp.loginUserData.fileDownload) {
                    self.listener.onPreview(item)
                } else {
                    self.listener.onDownload(item)
                }
            }

            // handleDayClick
            1 -> {
                val self = owner as VacationCalendarAdapter.CalendarViewHolder
                val calendarDay = target as CalendarEntry.CalendarDay
                self.listener.onItemClick(calendarDay)
            }

            // menu toggle
            else -> {
                val responseMenu = owner as ResponseMenu
                val adapter = target as MenuAdapter
                // A menu without a value is ignored, leaving the selection unchanged.
                val key = responseMenu.menu?.toString() ?: return
                // The clicked view must be a CheckBox; its new state adds or removes the key, then
                // the callback gets all keys joined by |, so keys mail and board in that order
                // give mail|board.
                if ((v as CheckBox).isChecked)
                    adapter.selected.add(key)
                else
                    adapter.selected.remove(key)
                adapter.callback.update(adapter.selected.joinToString("|"))
            }
        }
    }
}
