/*
 * Binds each entry of the adapter's list into an inflated row, showing either the creator's
 * profile image or a service icon, styling read and unread text, and formatting the creation time
 * as a relative date. The list is typed Any, but every bound item is cast to ResponseOfficeAlarm,
 * which matches the AlarmDiffCallback(0) mode that diffs by alarm id. A row tap goes to
 * AlarmListener.onAlarmClick. When a profile image should show but the alarm has no bitmap,
 * loadProfileImage passes the creator number to onUserClick.
 */
package app.alarm2

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util.AppUtils
import kr.co.solvemex.office.databinding.ItemOfficeAlarmBinding
import kr.co.solvemex.office.network.model.main.ResponseOfficeAlarm
import office.types.AppModule
import office.types.ShareFilter
import app.util3.getColorCompat
import app.util3.TextUtils2.newlinesToHtmlText
import app.util3.TextUtils2.parseDate
import kr.co.solvemex.office.R

class AlarmAdapter(@JvmField val listener: AlarmListener) :
    ListAdapter<Any, AlarmAdapter.AlarmViewHolder>(AlarmDiffCallback(0)) {

    interface AlarmListener {
        fun onAlarmClick(alarm: ResponseOfficeAlarm)
        fun onUserClick(userNo: Long)
    }

    override fun onBindViewHolder(holder: AlarmViewHolder, position: Int) {
        // Any item in the list that is not a ResponseOfficeAlarm throws ClassCastException here.
        val alarm = currentList[position] as ResponseOfficeAlarm
        // Holders are recycled, so both views are reset first; otherwise a previous row's image or
        // icon could stay visible.
        holder.binding.icon.visibility = View.GONE
        holder.binding.image.visibility = View.GONE
        val creatorUserNo = alarm.creator?.no
        // A profile image is shown only when there is a creator with a nonzero number, and then
        // only for Board alarms or for Drive alarms whose action is SharedToMe.
        if (creatorUserNo != null && creatorUserNo != 0.toLong()) {
            if (alarm.service == AppModule.Drive.value) {
                if (alarm.meta?.action == ShareFilter.SharedToMe.value) {
                    holder.binding.image.visibility = View.VISIBLE
                    loadProfileImage(alarm, holder.binding.image, listener)
                }
            } else if (alarm.service == AppModule.Board.value) {
                holder.binding.image.visibility = View.VISIBLE
                loadProfileImage(alarm, holder.binding.image, listener)
            }
        }
        // The icon is the fallback when no image is shown; for Mail it stays hidden but its
        // resource is still set.
        if (holder.binding.image.visibility != View.VISIBLE) {
            holder.binding.icon.visibility =
                if (alarm.service == AppModule.Mail.value) View.GONE
                else View.VISIBLE
            holder.binding.icon.setImageResource(alarm.menuResourceId)
        }
        // Read alarms get the normal typeface and grey colour, and unread ones get bold and the
        // primary colour; both title and message use this pair.
        val typeface = if (alarm.isRead) Typeface.DEFAULT else Typeface.DEFAULT_BOLD
        // color resources for read and unread alarms
        val titleColor = holder.binding.root.context.getColorCompat(if (alarm.isRead) R.color.textColorGrey else R.color.textColorPrimary)
        // Titles for "mail" and "shared" are set as given, and all other titles go through
        // newlinesToHtmlText.
        holder.binding.title.text =
            if (alarm.service == "mail" || alarm.service == "shared") alarm.message.title
            else alarm.message.title?.newlinesToHtmlText()
        holder.binding.title.typeface = typeface
        holder.binding.title.setTextColor(titleColor)
        // The title is hidden when it is null or empty, so a missing title leaves no blank line.
        holder.binding.title.visibility =
            if (alarm.message.title.isNullOrEmpty()) View.GONE else View.VISIBLE

        holder.binding.message.text = alarm.message.text.newlinesToHtmlText()
        holder.binding.message.typeface = typeface
        holder.binding.message.setTextColor(titleColor)
        holder.binding.message.visibility =
            if (alarm.message.text.isEmpty()) View.GONE else View.VISIBLE

        val createdAt = alarm.createdAt
        // The pattern treats Z as a literal, so no zone offset is parsed; a null createdAt or a
        // failed parse leaves the date text null.
        holder.binding.date.text = createdAt?.parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            ?.let { AppUtils.formatRelativeDate(it) }

        // The listener is set again on every bind, so it captures the alarm currently at this
        // position.
        holder.binding.root.setOnClickListener {
            listener.onAlarmClick(alarm)
        }
    }

    /**
     * Needs alarm.creator and its no to be non-null when profileImg is null, or the !! throws;
     * onBindViewHolder calls it only after checking both, and it clears any recycled image before
     * notifying the listener.
     */
    fun loadProfileImage(alarm: ResponseOfficeAlarm, view: ImageView, listener: AlarmListener) {
        view.let {
            val image = alarm.profileImg
            if (image == null) {
                it.setImageDrawable(null)
                listener.onUserClick(alarm.creator!!.no!!)
            } else {
                it.setImageBitmap(image)
            }
        }
    }

    class AlarmViewHolder(val binding: ItemOfficeAlarmBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlarmViewHolder {
        return AlarmViewHolder(
            ItemOfficeAlarmBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }
}
