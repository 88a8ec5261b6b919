/*
 * Draws a vertical timeline of time-check entries for one work date, each row with a marker, a
 * time, a translated title and an optional status label. setTimeTables replaces the entries and
 * the date together and redraws everything. On each bind the adapter asks the Listener for the
 * day's start and end status and whether the row is marked. These answers decide the marker
 * colours and which label shows.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.util3.TextUtils2
import app.util3.goneIfVisible
import app.util3.showIfHidden
import app.util4.ViewUtils
import com.github.vipulasri.timelineview.TimelineView
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemWorkDetailStateBinding
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseTimeTable
import android.graphics.drawable.GradientDrawable
import app.attendance.CheckInStatus
import app.attendance.WorkCheckStatus

class TimelineAdapter(val listener: Listener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var workDate = ""
    private val timeTables = arrayListOf<ResponseTimeTable>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TimelineViewHolder(ItemWorkDetailStateBinding.inflate(LayoutInflater.from(parent.context), parent, false), viewType)
    }

    /**
     * The type tells whether the row is first, last, only or in the middle. The holder sets up its
     * line only once, at creation, so rows at different positions need different types. That way
     * RecyclerView never reuses a holder drawn for another kind of row.
     */
    override fun getItemViewType(position: Int): Int {
        return TimelineView.getTimeLineViewType(position, itemCount)
    }

    override fun getItemCount() = timeTables.size

    @SuppressLint("NotifyDataSetChanged")
    fun setTimeTables(timeTables : List<ResponseTimeTable>, workDate : String) {
        this.workDate = workDate
        this.timeTables.clear()
        this.timeTables.addAll(timeTables)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TimelineViewHolder

        val timeTable = timeTables[position]
        val startWorkType = listener.getStartWorkType()

        val endWorkType = listener.getEndWorkType()

        holder.binding.run {
            timeline.apply {
                // The drawable is mutated so the colour changes stay on this row's copy. If the
                // resource is not a GradientDrawable, the cast yields null and the marker is set
                // to null.
                val requiredEndWorkRectItem = AppCompatResources.getDrawable(this.context, R.drawable.rect_board_state_row)?.mutate() as? GradientDrawable
                with (requiredEndWorkRectItem) {
                    this?.apply {
                        // Commute entries are filled solid: red only when the entry ends work, the
                        // end status needs action and the listener marks the entry, otherwise
                        // orange. Other entries are white with an orange 1dp outline.
                        if (timeTable.isCommute()) {
                            if (timeTable.isEndWork() and endWorkType.isActionRequired and listener.isEndMarked(timeTable)) {
                                setColor(timeline.context.getColor(R.color.red_sl3))
                                setStroke(1, timeline.context.getColor(R.color.red_sl3))
                            } else {
                                setColor(timeline.context.getColor(R.color.orange_pr3))
                                setStroke(1, timeline.context.getColor(R.color.orange_pr3))
                            }
                        } else {
                            setColor(timeline.context.getColor(R.color.white))
                            setStroke(ViewUtils.dpToPx(1), timeline.context.getColor(R.color.orange_pr3))
                        }
                    }
                }
                marker = requiredEndWorkRectItem
            }
            title.text = timeTable.getFormattedTime()?.let { TextUtils2.appendCountSuffix(it, timeTable.countOverDays(workDate)) }
            description.text = timeTable.getTranslationTitle(description.context)
            date.apply {
                // The start label wins: a late start that the listener marks shows the start
                // status label. Failing that, a marked end entry whose end status needs action
                // shows the end title. Otherwise the label is hidden. The infix and evaluates both
                // sides, so the listener is always asked.
                if (timeTable.isStartWork() and startWorkType.isLate and listener.isStartMarked(timeTable)) {
                    showIfHidden()
                    text = context.getString(startWorkType.labelRes)
                } else {
                    val visibility = timeTable.isEndWork() and endWorkType.isActionRequired
                    if (listener.isEndMarked(timeTable) and visibility) {
                        showIfHidden()
                        text = context.getString(endWorkType.titleRes)
                    } else {
                        goneIfVisible()
                    }
                }
            }
        }
    }

    class TimelineViewHolder(val binding: ItemWorkDetailStateBinding, viewType: Int) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.timeline.initLine(viewType)
        }
    }

    interface Listener {
        fun getStartWorkType() : CheckInStatus

        fun isStartMarked(timeTable: ResponseTimeTable) : Boolean

        fun getEndWorkType() : WorkCheckStatus

        fun isEndMarked(timeTable: ResponseTimeTable) : Boolean
    }
}
