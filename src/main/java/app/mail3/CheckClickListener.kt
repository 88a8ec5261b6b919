/*
 * Handles clicks on a mail row's star checkbox.
 */
package app.mail3

import android.view.View
import android.widget.CheckBox
import app.board.model.MailItem
import app.mail3.MailListAdapter.MailViewHolder

class CheckClickListener(
    val checked: Boolean,
    val holder: MailViewHolder,
    val adapter: MailListAdapter,
    val item: MailItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // In selection mode the star toggle is undone and the click is passed on to the row's
        // select checkbox instead.
        if (checked) {
            (v as CheckBox).isChecked = !v.isChecked
            holder.binding.selectCheckBox.performClick()
        } else {
            val isChecked = (v as CheckBox).isChecked
            // Outside selection mode the box's new checked state is reported to the adapter's
            // listener.
            adapter.listener.onItemChecked(item, isChecked)
        }
    }
}
