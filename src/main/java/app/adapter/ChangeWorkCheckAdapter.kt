/*
 * Binds each WorkData row of a day's work check list: it derives a start time from workTime
 * relative to selectedDate, shows the changed time next to it and routes date, time, reason and
 * remove taps to the listener. The start time is a Duration2 built from the clock fields of
 * workTime, plus 24 hours when workTime falls after selectedDate, so selectedDate should be set
 * before rows bind. Rows whose workMode is ChangeType.add get extra padding, a minus drawable that
 * removes them on tap, and a header icon on the first row of each run of such rows.
 */
package app.adapter

import app.util3.TextUtils2.parseLocalDateTime
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.attendance.ChangeType
import app.hr.Duration2
import app.hr.WorkData
import app.util3.TextUtils2.decodeOrNull
import app.util3.getThemeAttr
import app.util4.ViewUtils.dpToPxTruncated
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemChangeWorkCheckBinding
import java.time.LocalDate

//근무계획 -> 일별 current
class ChangeWorkCheckAdapter (@JvmField val listener: ChangeWorkCheckListener)
    : ListAdapter<WorkData, ChangeWorkCheckAdapter.ChangeWorkCheckViewHolder>(WorkItemDiffCallback()) {

    /**
     * Reference day for start times; while it is null every row gets a null start time and shows
     * the placeholder string instead.
     */
    @JvmField
    var selectedDate: LocalDate? = null

    /**
     * Every callback that acts on a row receives that row's id; isEditable decides whether the
     * changed-time layout can show, and formatMillis turns reasonId into the reason label.
     */
    interface ChangeWorkCheckListener {
        fun onDateSet(id: String, date: String?)
        fun onTimeSet(id: String, mills: Long?)
        fun onRemove(id: String)
        fun onTimeChange(duration: Duration2, id: String)
        fun isEditable() : Boolean
        fun formatMillis(mills: Long):String?
    }

    class ChangeWorkCheckViewHolder(val binding: ItemChangeWorkCheckBinding) : RecyclerView.ViewHolder(binding.root) {
        // The layout's own label, shown again on a row without a reason.
        val timeSetLabel: CharSequence = binding.timeSetView.text
    }



    /**
     * The view is inflated without attaching, because RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChangeWorkCheckViewHolder {

        val binding = ItemChangeWorkCheckBinding.inflate(
            LayoutInflater.from(parent.context), parent ,false)
        return ChangeWorkCheckViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ChangeWorkCheckViewHolder, position: Int) {

        // The click lambdas below capture this item; each bind sets new listeners, so a recycled
        // view always acts on the item it now shows.
        var workData = getItem(position)

        with(holder) {

            //선택 날짜 이후의 근무시간이면 24시간을 더함
            val startTime: Duration2? = selectedDate?.let { date ->
                workData.workTime?.parseLocalDateTime("yyyy-MM-dd HH:mm:ss")?.let {
                    // Only the hour, minute and second are kept; the date part is used just for
                    // the next-day check below.
                    val duration = Duration2(it.hour, it.minute, it.second)

                    // isAfter is strict, so a workTime on or before selectedDate is left as is;
                    // one on the next day, say 01:30:00, becomes 25 hours 30 minutes.
                    if(it.toLocalDate()?.isAfter(date) == true) {
                        duration.plus(Duration2(24, 0))
                    } else {
                        duration
                    }
                }
            }


            // Null when selectedDate is null or workTime is missing or fails to parse.
            var formattedStartTime = startTime?.formatWithDays("HH:mm:ss")

            var isAdditionalWork = workData.workMode == ChangeType.add

            // The icon shows only on the first add row of a run: with modes normal, add, add it
            // shows at index 1 and not at index 2.
            binding.addWorkIcon.visibility = if(isAdditionalWork && (adapterPosition == 0 || getItem(adapterPosition - 1).workMode != ChangeType.add)) View.VISIBLE else View.GONE

            binding.workNameView.apply {
                text = workData.workName

                // Add rows get 10dp of top, right and bottom padding; the left padding stays 0.
                var padding = if(isAdditionalWork) {
                    dpToPxTruncated(10)
                } else {
                    0
                }
                setPadding(0, padding, padding, padding)


                // Add rows get the minus icon on the right; other rows get none.
                var rightDrawable = if(isAdditionalWork) {
                resources.getDrawable(R.drawable.icon_minus_red, null)
            } else {
                null
            }
            // This line is required to draw the right drawable.
            rightDrawable?.setBounds(0, 0, rightDrawable.intrinsicWidth, rightDrawable.intrinsicHeight)

            // setCompoundDrawables draws with the bounds set just above, not with the intrinsic
            // size.
            this.setCompoundDrawables(null, null, rightDrawable, null)


                // Non-add rows clear the listener, so a recycled view that last showed an add row
                // can't remove this one.
                if(isAdditionalWork) {//addMode
                    setOnClickListener {
                        listener.onRemove(workData.id!!)

                    }
                } else {
                    setOnClickListener(null)
                }
            }


            //day선택
            binding.dateButton.setOnClickListener {
                // The record type dialog, with the row's current type checked.
                SecondaryClickListener(this@ChangeWorkCheckAdapter, workData).onClick(it)
            }

            //기본시간(원래 근무시간)
            binding.startTimeView.text = formattedStartTime ?: binding.startTimeView.context.getString(R.string.stagnant_water)

            //변경 시간, 없으면 기본시간 표시
            binding.modifyTimeView.text = workData.modifyTime?.decodeOrNull()?.formatWithDays("HH:mm:ss") ?: formattedStartTime ?: ""
            // The color compares the shown texts: grey when modifyTime is absent, fails to decode
            // or matches the start time, blue otherwise.
            binding.modifyTimeView.setTextColor(binding.modifyTimeView.context.getThemeAttr(if(binding.modifyTimeView.text == binding.startTimeView.text) R.color.grey_50 else R.color.blue_70))

            //시간 설정
            binding.modifyTimeView.setOnClickListener {

                // The editor opens on modifyTime, else a new Duration2 with startTime's fields,
                // else Duration2.ZERO.
                listener.onTimeChange(workData.modifyTime?.decodeOrNull() ?: startTime?.let { Duration2(it.hours, it.minutes, it.seconds) } ?: Duration2.ZERO, workData.id!!)
            }

            //수정 가능하고 변경 시간이 있을 때만 표시
            binding.modifyLayout.visibility = if(!listener.isEditable() || workData.modifyTime == null) View.GONE else View.VISIBLE

            // Resetting the label first keeps a recycled row from showing the previous row's
            // reason.
            binding.timeSetView.text = timeSetLabel
            // reasonId is read as a millisecond value and shown as text from formatMillis.
            workData.reasonId?.toLong()?.let {
                binding.timeSetView.text = listener.formatMillis(it)
            }

            binding.timeSetView.setOnClickListener {
                // The current reasonId is passed as milliseconds, or null when the row has none.
                listener.onTimeSet(workData.id!!, workData.reasonId?.toLong())
            }

        }
    }
}
