/*
 * Flattens a daily work plan's workTimeData into one timeline list and binds each entry as a
 * marker with a time and a label. The list runs workTimes, startCheckTimes, requiredWorkTime, then
 * the rest times or one default RestTime, and ends with workTimes again, so the same work time
 * entry shows the start time at the top and the end time at the bottom. Each position's view type
 * comes from TimelineView and is passed into the holder, which draws the connecting line once at
 * creation. onBindViewHolder picks the text by the entry's type, and setTimeInfo fills the marker,
 * a filled blue circle for active entries and a white circle with a blue ring for the others.
 */
package app.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.util3.TextUtils2.decodeOrNull
import app.util4.ViewUtils.dpToPx
import com.github.vipulasri.timelineview.TimelineView
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemWorkDetailStateBinding
import kr.co.solvemex.office.network.model.hrwork.ResponseDailyWorkPlan

/**
 * The list is built once in the constructor, so later changes to dailyWorkPlan don't reach it.
 */
class WorkDetailAdapter(val dailyWorkPlan: ResponseDailyWorkPlan) :
    RecyclerView.Adapter<WorkDetailAdapter.WorkDetailViewHolder>() {
    /**
     * For example, with workTimes and startCheckTimes set, no requiredWorkTime and two rest times,
     * the list is WorkTimes, StartCheckTimes, RestTime, RestTime, WorkTimes, five entries; a null
     * workTimeData gives an empty list.
     */
    val timeTables: List<ResponseDailyWorkPlan.WorkTimeData.DailyWorkPlanTimeTable> = dailyWorkPlan.workTimeData?.run {
        buildList<ResponseDailyWorkPlan.WorkTimeData.DailyWorkPlanTimeTable> {
            workTimes?.let { add(it) }
            startCheckTimes?.let { add(it) }
            requiredWorkTime?.let { add(it) }


            //휴게시간 정보가 없으면 기본 휴게시간 항목 추가
            if(restTimes?.let {
                    addAll(it)
                } == null) {
                // Which branch of the rest time case this entry reaches depends on the default
                // flags of RestTime.
                add(ResponseDailyWorkPlan.WorkTimeData.RestTime())
            }

            //마지막 항목(퇴근 표시용도)
            workTimes?.let { add(it) }
        }
    } ?: emptyList()

    override fun getItemCount(): Int = timeTables.size

    /**
     * The type tells apart first, last, middle and single positions, so each row draws the right
     * part of the line.
     */
    override fun getItemViewType(position: Int): Int {
        return TimelineView.getTimeLineViewType(position, itemCount)
    }


    override fun onBindViewHolder(holder: WorkDetailViewHolder, position: Int) {
        with(holder) {
            with(timeTables[position]) {
                when (this) {
                    //근무기준 기본정보
                    is ResponseDailyWorkPlan.WorkTimeData.WorkTimes -> {
                        //근무기준 첫번째
                        if (position == 0) {
                            // Because workTimes is added both first and last, index 0 shows its
                            // start as the going-to-work time; if workTimes is null, index 0 holds
                            // another type and this branch never runs.
                            this.startAt.decodeOrNull()?.formatWithDays("HH:mm")?.let {
                                setTimeInfo(true, it, context.getString(R.string.text_going_to_work))
                            }
                        }

                        //근무기준 마지막
                        if (position == timeTables.lastIndex) {
                            // The same object at the last index shows its end as the leaving-work
                            // time.
                            this.endAt.decodeOrNull()?.formatWithDays("HH:mm")?.let {
                                setTimeInfo(true, it, context.getString(R.string.text_leaving_work))
                            }
                        }
                    }
                    //출근인정시간
                    is ResponseDailyWorkPlan.WorkTimeData.StartCheckTimes -> {
                        // The range shows only when both ends decode, as "HH:mm - HH:mm" with an
                        // active marker.
                        startAt.decodeOrNull()?.formatWithDays("HH:mm")?.let { start ->
                            endAt.decodeOrNull()?.formatWithDays("HH:mm")?.let { end ->
                                val value = StringBuilder().append(start).append(" - ").append(end).toString()
                                setTimeInfo(true, value, context.getString(R.string.label_baseline))
                            }
                        }
                    }
                    //소정근로시간
                    is ResponseDailyWorkPlan.WorkTimeData.RequiredWorkTime -> {
                        // Same range format as above, but with an inactive marker.
                        startAt.decodeOrNull()?.formatWithDays("HH:mm")?.let { start ->
                            endAt.decodeOrNull()?.formatWithDays("HH:mm")?.let { end ->
                                val value = StringBuilder().append(start).append(" - ").append(end).toString()
                                setTimeInfo(false, value, context.getString(R.string.label_designation_period))
                            }
                        }
                    }
                    //휴게시간
                    is ResponseDailyWorkPlan.WorkTimeData.RestTime -> {
                        val restTimeTitle = context.getString(R.string.label_break)
                        // isFix is checked first, then isBaseStartWorkTime, then isNone; when none
                        // is true nothing is set.
                        when {
                            isFix -> {
                                startAt?.decodeOrNull()?.formatWithDays("HH:mm")?.let { start ->
                                    endAt?.decodeOrNull()?.formatWithDays("HH:mm")?.let { end ->
                                        val value = StringBuilder().append(start).append(" - ").append(end).toString()
                                        setTimeInfo(false, value, restTimeTitle)
                                    }
                                }
                            }
                            //기준근무 시작시간 N시간 M분후부터
                            isBaseStartWorkTime -> {
                                // afterHour and minute fill the string's two format arguments.
                                val value = context.getString(R.string.common_name_time_after_time, afterHour, minute)
                                setTimeInfo(false, value, restTimeTitle)
                            }
                            //휴게시간 설정 없음
                            isNone -> {
                                val value = context.getString(R.string.no_setting)
                                setTimeInfo(false, value, restTimeTitle)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * viewType is handed to the holder, because the line is drawn only once in its init.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkDetailViewHolder {
        return WorkDetailViewHolder(
            ItemWorkDetailStateBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), viewType
        )
    }

    class WorkDetailViewHolder(val binding: ItemWorkDetailStateBinding, viewType: Int) :
        RecyclerView.ViewHolder(binding.root) {

        val context: Context = binding.root.context

        /**
         * RecyclerView reuses a holder only for the same view type, so the line drawn here stays
         * right for every bind.
         */
        init {
            binding.timeline.apply {
                binding.timeline.initLine(viewType)
            }
        }

        /**
         * title goes into the date view and description into the description view.
         */
        fun setTimeInfo(isActive: Boolean, title: String, description: String) {
            binding.timeline.apply {
                // mutate keeps color changes from spreading to other drawables that share this
                // resource's state; a drawable that is not a GradientDrawable gives a null marker.
                val markerDrawable = AppCompatResources.getDrawable(binding.timeline.context, R.drawable.ic_baseline_circle_24)?.mutate() as? GradientDrawable

                markerDrawable?.apply {

                    if (isActive) {
                        setColor(binding.timeline.context.getColor(R.color.blue_70))
                        // The active stroke is 1 raw pixel, while the inactive ring below uses 1dp
                        // converted to pixels.
                        setStroke(1, binding.timeline.context.getColor(R.color.blue_70))
                    } else {
                        setColor(binding.timeline.context.getColor(R.color.white))
                        setStroke(dpToPx(1), binding.timeline.context.getColor(R.color.blue_70))
                    }
                }

                // The marker is set even when it is null.
                marker = markerDrawable

            }
            binding.apply {
                date.apply {
                    text = title
                }
                this.description.apply {
                    text = description
                }
            }
        }
    }

}
