/*
 * Adapter that shows a list of vacation submissions, each row laid out differently depending on
 * whether the screen is requesting or cancelling. The caller owns the public item list and the
 * submit type. Each bind reads both and fills the row's text and visibility. It also wires click
 * handlers that pass the row's item back through the shared SubmitListener. Changing either value
 * only takes effect on rows bound after that change.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.m_2
import androidx.recyclerview.widget.RecyclerView
import app.approval.ApprovalClickHandler
import app.approval.SelectorClickListener
import app.approval.related.ApproverClickListener
import app.approval.related.DepartmentClickListener
import app.attendance.RequestAction
import app.attendance.TimeUnit
import app.hr.SubmitVacation
import app.util3.TextUtils2
import app.util3.TextUtils2.reformatDate
import app.util3.goneIfVisible
import app.util3.invisibleIfVisible
import app.util3.showIfHidden
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemSubmitVacationBinding

/**
 * The single listener given here is handed to every view holder created in onCreateViewHolder.
 */
class SubmitVacationAdapter(val listener: SubmitListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter never notifies itself when this list changes, so callers that add or remove
     * items must trigger the RecyclerView notify calls themselves.
     */
    val items = arrayListOf<SubmitVacation>()

    /** 요청(REQUEST) 또는 취소(CANCEL) 여부 설정 */
    var submitType: RequestAction = RequestAction.REQUEST

    class SubmitViewHolder(
        val binding: ItemSubmitVacationBinding,
        @JvmField
        val listener: SubmitListener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Cached once per holder from the inflated root so bind can resolve strings without
         * another lookup.
         */
        val context: Context = binding.root.context

        companion object {
            const val STATE_NONE = 0
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds SubmitViewHolder and declares
        // no other view type.
        val submitViewHolder = holder as SubmitViewHolder
        val item = items[position]
        val context = submitViewHolder.context

        with (submitViewHolder.binding) {
            itemSubmitVacationDate.text = item.date.reformatDate("yyyy-MM-dd", context.getString(R.string.prefix_vacation_date), false)
            when (submitType) {
                RequestAction.REQUEST -> {
                    itemSubmitVacationCancelDate.invisibleIfVisible()
                    // Both selector groups are shown first so a recycled row starts visible; the
                    // DAY branch then hides the bottom group again.
                    itemSubmitVacationTopSelectorGroup.showIfHidden()
                    itemSubmitBottomSelectorGroup.showIfHidden()
                    itemSubmitVacationType.text = item.vacationTypeTitle
                    when (item.timeType) {
                        TimeUnit.DAY -> {
                            itemSubmitBottomSelectorGroup.goneIfVisible()
                            itemSubmitVacationDayType.text = context.getString(R.string.full_day_vacation)
                        }
                        TimeUnit.HOUR -> {
                            itemSubmitBottomSelectorGroup.showIfHidden()
                            itemSubmitVacationDayType.text = context.getString(R.string.vacation_in_hour)
                            item.startTime?.let {
                                itemSubmitVacationStartTime.text = it.formatWithDays("HH:mm")
                            }

                            with (item.hours) {
                                if (this == null) {
                                    itemSubmitVacationHours.text = ""
                                } else {
                                    // The hour label is built from an optional whole-hour part and
                                    // an optional 30-minute part. For example, 2.0 gives the hour
                                    // string with "2", and 2.7 also gives "2" because toInt
                                    // truncates. For 0.5, nothing is added from the hour branch
                                    // because the value is below 1.0.
                                    val hourValue = this.toDouble()
                                    val prefix = StringBuilder().apply {
                                        if (hourValue >= 1.0) {
                                            append(context.getString(R.string.attendances_vacations_count_hour, hourValue.toInt().toString()))
                                        }
                                        // TIP: 항시 분단위는 .5시간 단위로 노출
                                        if (m_2.c(hourValue)) {
                                            append(context.getString(R.string.work_min_format, 30))
                                        }
                                    }.toString()
                                    itemSubmitVacationHours.text = prefix
                                }
                            }
                        }
                        else -> {}
                    }

                    // Every click handler captures this bind's item, so a tap always reports the
                    // row's current data even after the view is recycled.
                    itemSubmitVacationAction.setOnClickListener { submitViewHolder.listener.onItemClick(item) }

                    // 차감 휴가 변경
                    itemSubmitVacationType.setOnClickListener { submitViewHolder.listener.onReasonClick(item) }
                    // 연차/시간차 구분 변경
                    itemSubmitVacationDayType.setOnClickListener(SelectorClickListener(submitViewHolder, item, 1))
                    // 시작시간 변경
                    itemSubmitVacationStartTime.setOnClickListener(HourClickListener(submitViewHolder, item, this))
                    // 휴가시간 변경
                    itemSubmitVacationHours.setOnClickListener(ApprovalClickHandler(submitViewHolder, item, 3))
                }

                RequestAction.CANCEL -> {
                    itemSubmitVacationCancelDate.showIfHidden()
                    itemSubmitVacationTopSelectorGroup.goneIfVisible()
                    itemSubmitBottomSelectorGroup.goneIfVisible()

                    val dateBuilder = StringBuilder()
                    // If timeType is neither a day nor an hour unit, the builder stays empty and
                    // the row reads " / " followed by the type title.
                    when {
                        item.timeType.isDay -> {
                            dateBuilder.append(context.getString(R.string.full_day_vacation))
                        }
                        item.timeType.isHour -> {
                            val endTime = item.endTime()
                            val startTime = item.startTime
                            if (startTime == null || endTime == null) {
                                // Without a start or end time the summary shows only the vacation
                                // type title, and the action still targets this item.
                                itemSubmitVacationCancelDate.text = "${dateBuilder} / ${item.vacationTypeTitle}"
                                itemSubmitVacationAction.setOnClickListener(CancelClickListener(submitViewHolder, item))
                                // This return leaves onBindViewHolder entirely, which is harmless
                                // only because nothing else runs after the CANCEL branch.
                                return
                            }
                            (startTime - endTime).let {
                                dateBuilder.append(it.toLocalizedString(context))
                            }
                            dateBuilder.append(" (${startTime.formatWithDays("HH:mm")} - ${endTime.formatWithDays("HH:mm")})")
                        }
                    }
                    itemSubmitVacationCancelDate.text = "${dateBuilder} / ${item.vacationTypeTitle}"
                    itemSubmitVacationAction.setOnClickListener(CancelClickListener(submitViewHolder, item))
                }

                else -> {}
            }
        }
    }

    /**
     * These are the callbacks a screen implements. In this adapter, onItemClick and onReasonClick
     * are called directly, and the other rows' clicks go through the helper listener classes wired
     * in bind.
     */
    interface SubmitListener {
        fun onDateClick(item: SubmitVacation)
        fun onTimeClick(item: SubmitVacation, view: TextView)
        fun onReasonClick(item: SubmitVacation)
        fun onItemClick(item: SubmitVacation)
        fun onCancelClick(item: SubmitVacation)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the item view to its parent itself.
        return SubmitViewHolder(
            ItemSubmitVacationBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener)
    }
}
