/*
 * Binds MailItem rows in a ListAdapter diffed by MultiItemDiffCallback(1), reading selection mode,
 * current mail box, search word and highlight flag from the MailListener on every bind. The
 * selectedItems list kept here decides each row's checkbox and background, and getSelectedCount
 * and getEmails report from it. Each bind rebuilds row text, icons and visibilities from the item
 * and mail box, then installs new click handlers that hold this adapter, the holder and the item.
 */
package app.mail3

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.approval.ApprovalClickHandler
import app.approval.related.MultiItemDiffCallback
import app.board.model.MailBox
import app.board.model.MailItem
import app.util3.TextUtils2
import app.util3.TextUtils2.highlightKeyword
import app.util3.TextUtils2.stripTagsAndQuotes
import app.util3.TextUtils2.highlightFrom
import app.util3.getThemeAttr
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemMailBinding

class MailListAdapter(
    val listener: MailListener
) : ListAdapter<MailItem, RecyclerView.ViewHolder>(MultiItemDiffCallback(1)) {

    /**
     * Membership is tested with indexOf and contains, so it relies on MailItem equality; insertion
     * order is kept.
     */
    val selectedItems = ArrayList<MailItem>()

    var selectedPosition = -1
    var selectedItem: MailItem? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemMailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MailViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as MailViewHolder
        val item = getItem(position)
        val list = listener
        // Mode is read per bind, so rows reflect a mode change only once they are rebound.
        val selectionMode = list.isSelectionMode()
        val mailBox = list.getReceiptState()
        holder.binding.selectCheckBox.run {
            this.visibility = if (selectionMode) View.VISIBLE else View.GONE
            // The box is checked only in selection mode, even if the item is still in
            // selectedItems.
            this.isChecked = selectionMode && selectedItems.indexOf(item) > -1
        }

        // Selected rows get the blue highlight colour whether or not selection mode is on.
        holder.binding.rootLayout.setBackgroundColor(
            holder.binding.rootLayout.context.getThemeAttr(
                if (selectedItems.contains(item)) {
                    R.color.blue_highlight
                } else {
                    R.color.bg_item_main
                }
            )
        )

        val highlightKeyword = listener.isHighlightEnabled()
        val highlightWord = listener.getSearchWord()

        val context = holder.binding.rootLayout.context

        // Read mail uses the regular typeface and grey text; unread mail uses bold and the primary
        // text colour.
        val readTypeface = if (item.isRead) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
        val textColor = holder.binding.rootLayout.context.getThemeAttr(
            if (item.isRead) R.color.text_grey_color else R.color.textColorPrimary
        )

        holder.binding.displayNameText.run {
            this.typeface = readTypeface
            this.setTextColor(textColor)
            val displayName = item.displayName(context)
            this.text = highlightText(context, displayName, highlightKeyword, highlightWord)
        }
        holder.binding.threadCountText.run {
            this.typeface = readTypeface
            this.setTextColor(textColor)
            // Highlights the digits of the count inside the parenthesised text, e.g. "3" in "(3)".
            this.text = ("(${item.commentCount})").highlightKeyword(context, item.commentCount.toString())
            this.visibility = if (item.commentCount > 0) View.VISIBLE else View.GONE
        }
        holder.binding.attachmentIcon.run {
            this.visibility = if (item.attach) View.VISIBLE else View.GONE
        }
        holder.binding.starCheckBox.run {
            // The mail list box hides the star and shows the read-confirm count; every other box
            // does the reverse.
            this.visibility = if (mailBox?.isMailList() == true) View.GONE else View.VISIBLE
            this.isChecked = item.star
        }
        holder.binding.readConfirmText.run {
            val isVisible = mailBox?.isMailList() == true
            this.visibility = if (isVisible) View.VISIBLE else View.GONE
            // A missing receiptConfirm counts as 0 read out of 0.
            val readCount = item.receiptConfirm?.confirmedCount ?: 0
            val totalCount = item.receiptConfirm?.count ?: 0
            val readConfirm = context.getString(R.string.mail_item_read_confirm_count, totalCount, readCount)
            val confirmedWord = readCount.toString()
            val remaining = context.getString(R.string.among)
            // The position of the R.string.among text in the formatted string is passed as the
            // start point for highlighting the read count.
            readConfirm.indexOf(remaining).let { startMark ->
                holder.binding.readConfirmText.text = readConfirm.highlightFrom(context, confirmedWord, startMark)
            }
        }
        holder.binding.importantIcon.run {
            this.visibility = if (item.isImportant) View.VISIBLE else View.GONE
        }

        if (mailBox != null) {
            holder.binding.receiverText.run {
                this.typeface = readTypeface
                this.setTextColor(textColor)
                // Sent, temporary, scheduled-send and mail-list boxes show recipients; other boxes
                // show the sender.
                this.text = if (mailBox.isSent() || mailBox.isTemp() || mailBox.isWillSend() || mailBox.isMailList()) {
                    if (item.toAddress.isEmpty()) {
                        context.getString(R.string.not_exist_receiver)
                    } else {
                        val text = (item.toAddress[0]).stripTagsAndQuotes()
                        // Counts every recipient except the first shown; e.g. 2 To, 1 Cc and 0 Bcc
                        // give 2, formatted with R.string.receiver, while a single To address
                        // shows alone.
                        val otherCount = item.toAddress.size + item.ccAddress.size + item.bccAddress.size - 1
                        val rawReceiver = if (otherCount == 0) text else context.getString(R.string.receiver, text, otherCount)
                        highlightText(context, rawReceiver, highlightKeyword, highlightWord)
                    }
                } else {
                    highlightText(context, item.fromAddress.stripTagsAndQuotes(), highlightKeyword, highlightWord)
                }
            }
        }

        holder.binding.addressText.run {
            // Prefers the nickname and falls back to the raw from address when it is null or
            // empty.
            this.text = if (item.nickname.isNullOrEmpty()) item.fromAddress else item.nickname
        }

        holder.binding.alarmIcon.run {
            this.visibility = if (item.hasAlarm) View.VISIBLE else View.GONE
        }

        if (mailBox != null) {
            holder.binding.scheduledTimeText.run {
                // Shown only in the all box, and only when a schedule time is set (non-zero) and
                // its text is non-empty.
                this.visibility =
                    if (mailBox.isAll() && item.scheduledAt != 0L && item.scheduledText.isNotEmpty()) View.VISIBLE else View.GONE
                this.text = item.scheduledText
            }
        }

        // Set ClickListener
        holder.binding.rootLayout.setOnLongClickListener(MailLongClickListener(selectionMode, this, holder, item))
        holder.binding.rootLayout.setOnClickListener(MailClickListener(selectionMode, holder, this, item))
        holder.binding.starCheckBox.setOnClickListener(
            CheckClickListener(
                selectionMode,
                holder,
                this,
                item
            )
        )
        // The select checkbox passes this adapter and the item to ApprovalClickHandler with the
        // code 2.
        holder.binding.selectCheckBox.setOnClickListener(
            ApprovalClickHandler(
                this,
                item,
                2
            )
        )
    }

    fun highlightText(
        context: Context,
        originText: String,
        highlightKeyword: Boolean,
        highlightWord: String,
    ): CharSequence {
        // Highlighting needs both the flag and a non-empty word; otherwise the text is returned
        // unchanged.
        if (highlightKeyword && highlightWord.isNotEmpty()) {
            return originText.highlightKeyword(context, highlightWord)
        }
        return originText
    }

    fun getSelectedCount() = selectedItems.size

    /**
     * Returns the ids of the selected mails in the order they were added.
     */
    fun getEmails() = selectedItems.map { it.id }

    class MailViewHolder(val binding: ItemMailBinding) : RecyclerView.ViewHolder(binding.rootLayout)

    /**
     * Supplies the per-bind state the adapter reads and receives the row events its click handlers
     * report.
     */
    interface MailListener {
        fun onItemLongClick(view: View, item: MailItem)
        fun onItemChecked(item: MailItem, isChecked: Boolean)
        fun onItemsSelected(items: List<MailItem>, mailId: String)
        fun getReceiptState(): MailBox?
        fun onPositionChanged(previousPosition: Int, newPosition: Int)
        fun getSearchWord(): String
        fun isHighlightEnabled(): Boolean
        fun isSelectionMode(): Boolean
    }
}
