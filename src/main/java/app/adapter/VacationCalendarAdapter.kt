/*
 * Shows a month of vacation days as a grid of cells, where each CalendarEntry is either a
 * CalendarDay with content or an EmptyEntry placeholder with a progress bar. For a day,
 * onBindViewHolder maps the existing vacation type through StatusMapping to one of four statuses.
 * Within a status, the day's RequestKind picks the texts, colors and drawables. The holder's
 * helpers do the drawing work: applyBackground tints the cell, applyStyle sets the text
 * backgrounds, buildSummaryText forms the labels and isToday picks the today variant. A tap on the
 * cell or on its lower line goes to the Listener with the bound day.
 */
package app.adapter

import androidx.activity.m_2
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.attendance.RequestKind
import app.common.TimeSlotUtil
import app.hr.CalendarEntry
import app.hr.SubmitVacation
import app.hr.ui.SELECT_MODE_DAY_REQUEST
import app.hr.ui.SELECT_MODE_HOUR_REQUEST
import app.selection.AttachmentDiffCallback
import app.util4.ViewUtils.dpToPxTruncated
import app.util3.TextUtils2
import app.util3.TextUtils2.parseLocalDate
import app.util3.TextUtils2.reformatDate
import app.util3.goneIfVisible
import app.util3.showIfHidden
import androidx.appcompat.content.res.AppCompatResources as ResourceDrawables
import grid.GridSpanHelper
import java.time.LocalDate
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemVacationCalendarBinding
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationCalendar.CalendarData.VacationRequestDetail

/**
 * Items arrive through ListAdapter.submitList and are compared by AttachmentDiffCallback; the
 * Listener given here is handed to every holder the adapter creates.
 */
class VacationCalendarAdapter(val listener: Listener) :
    ListAdapter<CalendarEntry, VacationCalendarAdapter.CalendarViewHolder>(AttachmentDiffCallback(1)
    ) {

    /**
     * onItemClick is wired to the whole cell and onCancelClick to its lower text line; both
     * receive the CalendarDay being shown, and the EmptyEntry branch clears the cell's click
     * listener.
     */
    interface Listener {
        fun onItemClick(item: CalendarEntry.CalendarDay)
        fun onCancelClick(item: CalendarEntry.CalendarDay)
    }

    /**
     * [onSelect] gets the select mode with the day: a tap on the cell asks for a whole day, one on
     * its lower line for hours.
     */
    constructor(onSelect: (Int, CalendarEntry.CalendarDay) -> Unit) : this(object : Listener {
        override fun onItemClick(item: CalendarEntry.CalendarDay) = onSelect(SELECT_MODE_DAY_REQUEST, item)
        override fun onCancelClick(item: CalendarEntry.CalendarDay) = onSelect(SELECT_MODE_HOUR_REQUEST, item)
    })

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the row height is not
     * set here but on every bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarViewHolder {
        val binding = ItemVacationCalendarBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return CalendarViewHolder(binding, listener)
    }

    /**
     * A holder may last have shown a different kind of entry, so each branch re-sets the
     * visibility, texts, backgrounds and listeners it relies on instead of trusting what the
     * holder already shows.
     */
    override fun onBindViewHolder(holder: CalendarViewHolder, position: Int) {
        val item = getItem(position)

        // The row grows with the font scale but never gets lower than the base height
        holder.binding.root.layoutParams = holder.binding.root.layoutParams.apply {
            // Example: if dpToPxTruncated(90) is 270 px, font scale 1.3 gives 351 px, while font
            // scale 0.85 gives 229 px, which max raises back to 270.
            val value = kotlin.math.max(
                dpToPxTruncated(90),
                (dpToPxTruncated(90) * holder.binding.root.context.resources.configuration.fontScale).toInt()
            )

            height = value
        }


        when (item) {
            is CalendarEntry.CalendarDay -> {
                with(holder.binding) {
                    // Listeners are set on every bind so that they capture the current item and
                    // not one a reused holder showed earlier.
                    root.setOnClickListener { holder.listener.onItemClick(item) }
                    itemVacationCalendarBottomText.setOnClickListener { holder.listener.onCancelClick(item) }
                    // These four calls undo what the EmptyEntry branch does to the same views,
                    // where the date and both texts are hidden and the progress bar is shown.
                    itemVacationCalendarDate.showIfHidden()
                    itemVacationCalendarBottomText.showIfHidden()
                    itemVacationCalendarTopText.showIfHidden()
                    itemVacationCalendarProgressBar.goneIfVisible()

                    // The pattern dd(E) gives the two-digit day of month followed by the short
                    // weekday name in parentheses.
                    itemVacationCalendarDate.text = item.date.reformatDate("yyyy-MM-dd", "dd(E)")

                    // The raw existing vacation type becomes an index into
                    // StatusMapping.statusMap, and the stored value 1 to 4 picks the branch. An
                    // index the table leaves at 0 matches no branch, so only the resets above are
                    // applied.
                    val type = GridSpanHelper.viewType(item.alreadyExistsVacationType)
                    when (CalendarViewHolder.StatusMapping.statusMap[type]) {

                        // Status 1, stored for raw type 1: the top line shows the day title, or
                        // nothing when it is null, and the cell is tinted with the basic gray.
                        1 -> {
                            itemVacationCalendarTopText.text = item.dayTitle ?: ""
                            itemVacationCalendarBottomText.text = ""
                            holder.applyBackground(
                                if (holder.isToday(item)) R.drawable.bg_btn_gray_2_today
                                else R.drawable.bg_btn_gray_white_stroke_2,
                                R.color.hiwork_basic_gray
                            )
                            holder.applyStyle(
                                itemVacationCalendarTopText,
                                CellStyle.Color(R.color.white)
                            )
                            holder.setTopTextColor(R.color.hiwork_basic_gray_text)
                            holder.applyStyle(
                                itemVacationCalendarBottomText,
                                CellStyle.Color(R.color.white)
                            )
                        }

                        // Status 2, stored for raw type 3: the top label uses the title of the
                        // first detail whose time type is a day, falling back to the generic
                        // vacation string. For example, a detail titled Annual gives Annual(1d).
                        2 -> {
                            itemVacationCalendarTopText.text =
                                (item.vacationRequestDetails.firstOrNull { it.timeType.isDay }?.vacationTypeTitle
                                    ?: holder.context.getString(R.string.vacation)) + "(1d)"
                            itemVacationCalendarBottomText.text = ""
                            holder.applyBackground(
                                if (holder.isToday(item)) R.drawable.bg_btn_gray_2_today
                                else R.drawable.bg_btn_gray_white_stroke_2,
                                R.color.hiwork_idea
                            )
                            // The day's RequestKind decides the top line: a cancel gets a crossed
                            // red drawable and red text, and the today variant of that drawable
                            // when isToday holds; request kinds and EMPTY get a plain white line.
                            when (item.viewType) {
                                RequestKind.REQUEST_DAY, RequestKind.REQUEST_HOUR -> {
                                    holder.applyStyle(
                                        itemVacationCalendarTopText,
                                        CellStyle.Color(R.color.hiwork_basic_white)
                                    )
                                    holder.setTopTextColor(R.color.hiwork_white)
                                }

                                RequestKind.CANCEL -> {
                                    holder.applyStyle(
                                        itemVacationCalendarTopText,
                                        if (holder.isToday(item)) CellStyle.Drawable(R.drawable.bg_cross_red_2_indigo)
                                        else CellStyle.Drawable(R.drawable.bg_cross_red_2),
                                    )
                                    holder.setTopTextColor(R.color.hiwork_red)
                                }

                                RequestKind.EMPTY -> {
                                    holder.applyStyle(
                                        itemVacationCalendarTopText,
                                        CellStyle.Color(R.color.hiwork_basic_white)
                                    )
                                    holder.setTopTextColor(R.color.hiwork_white)
                                }

                                else -> {}
                            }
                            // Whatever the RequestKind, status 2 ends with the lower line hidden.
                            itemVacationCalendarBottomText.goneIfVisible()
                        }

                        // Status 3, stored for raw type 4: the top line summarizes the existing
                        // request details through buildSummaryText, and the lower line's content
                        // depends on the RequestKind.
                        3 -> {
                            itemVacationCalendarTopText.text =
                                holder.buildSummaryText(item.vacationRequestDetails)
                            holder.applyBackground(
                                if (holder.isToday(item)) R.drawable.bg_btn_gray_2_today
                                else R.drawable.bg_btn_gray_white_stroke_2,
                                R.color.hiwork_idea
                            )

                            when (item.viewType) {
                                RequestKind.REQUEST_DAY, RequestKind.REQUEST_HOUR -> {
                                    // The lower line shows the vacations now being submitted for
                                    // this day, on orange with white text, so existing and new
                                    // entries sit one above the other.
                                    itemVacationCalendarBottomText.text =
                                        holder.buildSummaryText(item.submitVacations)
                                    holder.applyStyle(
                                        itemVacationCalendarTopText,
                                        CellStyle.Color(R.color.hiwork_basic_white)
                                    )
                                    holder.setTopTextColor(R.color.hiwork_white)
                                    holder.applyStyle(
                                        itemVacationCalendarBottomText,
                                        CellStyle.Color(R.color.hiwork_point_orange)
                                    )
                                    itemVacationCalendarBottomText.setTextColor(
                                        holder.context.getColor(R.color.text_white)
                                    )
                                }

                                RequestKind.CANCEL -> {
                                    // For a cancel, the top line is overwritten with the submitted
                                    // entries and drawn crossed in red, and the lower line is
                                    // emptied.
                                    itemVacationCalendarTopText.text =
                                        holder.buildSummaryText(item.submitVacations)
                                    itemVacationCalendarBottomText.text = ""
                                    holder.applyStyle(
                                        itemVacationCalendarTopText,
                                        if (holder.isToday(item)) CellStyle.Drawable(R.drawable.bg_cross_red_2_yellow)
                                        else CellStyle.Drawable(R.drawable.bg_cross_red_2),
                                    )
                                    holder.setTopTextColor(R.color.hiwork_red)
                                    holder.applyStyle(
                                        itemVacationCalendarBottomText,
                                        CellStyle.Color(R.color.hiwork_idea)
                                    )
                                }

                                RequestKind.EMPTY -> {
                                    itemVacationCalendarBottomText.text = ""
                                    holder.applyStyle(
                                        itemVacationCalendarTopText,
                                        CellStyle.Color(R.color.hiwork_basic_white)
                                    )
                                    holder.setTopTextColor(R.color.hiwork_white)
                                    holder.applyStyle(
                                        itemVacationCalendarBottomText,
                                        CellStyle.Color(R.color.white)
                                    )
                                }

                                else -> {}
                            }
                            // Whatever the RequestKind, status 3 ends with the lower line shown.
                            itemVacationCalendarBottomText.showIfHidden()
                        }

                        // Status 4, stored for raw type 2: the cell shows only what is being
                        // submitted, tinted the same way as statuses 2 and 3.
                        4 -> {
                            itemVacationCalendarBottomText.text = ""
                            holder.applyBackground(
                                if (holder.isToday(item)) R.drawable.bg_btn_gray_2_today
                                else R.drawable.bg_btn_gray_white_stroke_2,
                                R.color.hiwork_idea
                            )
                            when (item.viewType) {
                                // Whole-day request: the lower line is hidden and the top line
                                // reads the first submission's title plus (1d) on orange. The
                                // title is written only when at least one submission exists.
                                RequestKind.REQUEST_DAY -> {
                                    itemVacationCalendarBottomText.goneIfVisible()
                                    if (item.submitVacations.isNotEmpty()) {
                                        itemVacationCalendarTopText.text =
                                            "${item.submitVacations[0].vacationTypeTitle}(1d)"
                                    }
                                    holder.applyStyle(
                                        itemVacationCalendarTopText,
                                        CellStyle.Color(R.color.hiwork_point_orange)
                                    )
                                    holder.setTopTextColor(R.color.text_white)
                                    holder.applyStyle(
                                        itemVacationCalendarBottomText,
                                        CellStyle.Color(R.color.white)
                                    )
                                }

                                // Hour request: the lower line is shown, the top line summarizes
                                // the submissions on orange, and the lower line's listener is set
                                // again to onCancelClick.
                                RequestKind.REQUEST_HOUR -> {
                                    itemVacationCalendarBottomText.showIfHidden()
                                    itemVacationCalendarTopText.text =
                                        holder.buildSummaryText(item.submitVacations)
                                    holder.applyStyle(
                                        itemVacationCalendarTopText,
                                        CellStyle.Color(R.color.hiwork_point_orange)
                                    )
                                    holder.setTopTextColor(R.color.text_white)
                                    holder.applyStyle(
                                        itemVacationCalendarBottomText,
                                        CellStyle.Color(R.color.hiwork_idea)
                                    )
                                    itemVacationCalendarBottomText.setOnClickListener {
                                        holder.listener.onCancelClick(item)
                                    }
                                }

                                // Cancel and EMPTY leave the cell blank: the top text is cleared,
                                // both lines are painted white and the lower line is hidden.
                                RequestKind.CANCEL, RequestKind.EMPTY -> {
                                    itemVacationCalendarBottomText.goneIfVisible()
                                    itemVacationCalendarTopText.text = ""
                                    holder.applyStyle(
                                        itemVacationCalendarTopText,
                                        CellStyle.Color(R.color.white)
                                    )
                                    holder.applyStyle(
                                        itemVacationCalendarBottomText,
                                        CellStyle.Color(R.color.white)
                                    )
                                }

                                else -> {}
                            }
                        }
                    }
                }
            }

            // The placeholder hides the date and both texts, replaces the cell background with a
            // flat color, drops the cell click and shows the progress bar. Each of the four status
            // branches calls applyBackground, which restores the drawable when the holder later
            // shows a day.
            CalendarEntry.EmptyEntry -> {
                with(holder.binding) {
                    itemVacationCalendarDate.goneIfVisible()
                    itemVacationCalendarBottomText.goneIfVisible()
                    itemVacationCalendarTopText.goneIfVisible()
                    root.setBackgroundColor(holder.context.getColor(R.color.hiwork_idea))
                    holder.applyStyle(
                        itemVacationCalendarBottomText,
                        CellStyle.Color(R.color.hiwork_idea)
                    )
                    root.setOnClickListener(null)
                    itemVacationCalendarProgressBar.showIfHidden()
                }
            }
        }
    }

    /**
     * Carries the binding and the shared listener for onBindViewHolder, plus helpers that resolve
     * resources through the row's own context.
     */
    class CalendarViewHolder(
        @JvmField
        val binding: ItemVacationCalendarBinding,
        @JvmField
        val listener: Listener
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Taken once from the row, so the helpers resolve colors, strings and drawables against
         * the context the row was inflated with.
         */
        @JvmField
        val context: Context = binding.root.context

        /**
         * Only the top text's color is set through this helper; the lower line's text color is set
         * directly where a branch needs it.
         */
        fun setTopTextColor(colorRes: Int) {
            binding.itemVacationCalendarTopText.setTextColor(
                context.getColor(colorRes)
            )
        }

        /**
         * Builds a title with an hour suffix. An empty list gives "". A single entry gives its own
         * title, with "(Nh)" only when hours are set and nonzero. Several entries give the generic
         * vacation label with the summed hours. Example: entries of 2.0 and 1.5 hours give label
         * "(3.5h)", formatted by m_2.b. Elements that are neither SubmitVacation nor
         * VacationRequestDetail count as an empty title with 0 hours.
         */
        fun <T> buildSummaryText(list: List<T>): String? {
            return when (list.size) {
                0 -> ""

                1 -> {
                    val (title, hour) =
                        when (val entry = list.first()) {
                            is SubmitVacation -> {
                                entry.vacationTypeTitle to entry.hours
                            }

                            is VacationRequestDetail -> {
                                entry.vacationTypeTitle to entry.hours
                            }

                            else -> "" to 0.0
                        }

                    if (hour == null || hour == 0.0) title
                    else "$title(${m_2.b(hour)}h)"
                }

                else -> {
                    val totalHours =
                        list.sumOf { item ->
                            when (item) {
                                is SubmitVacation -> item.hours
                                is VacationRequestDetail -> item.hours
                                else -> 0.0
                            } ?: 0.0
                        }

                    val baseTitle = context.getString(R.string.vacation)
                    val timeString =
                        if (totalHours > 0.0) "(${m_2.b(totalHours)}h)"
                        else ""

                    "$baseTitle$timeString"
                }
            }
        }

        /**
         * A date that cannot be parsed gives null and so counts as not today. The comparison uses
         * the system clock at bind time, so a cell keeps its today look until it is bound again.
         */
        fun isToday(item: CalendarEntry.CalendarDay): Boolean =
            item.date.parseLocalDate("yyyy-MM-dd")?.isEqual(LocalDate.now()) == true

        /**
         * A Color style paints the resolved color as a flat background, while a Drawable style
         * loads the resource through AppCompatResources; either way the view's previous background
         * is replaced.
         */
        fun applyStyle(view: View, style: CellStyle) {
            when (style) {
                is CellStyle.Color -> view.setBackgroundColor(view.context.getColor(style.color))
                is CellStyle.Drawable -> view.setBackground(
                    ResourceDrawables.getDrawable(
                        view.context,
                        style.drawable
                    )
                )
            }
        }

        /**
         * Loads the cell's shaped background and fills it with the given color, so one drawable
         * resource can serve cells of different statuses.
         */
        fun applyBackground(backgroundRes: Int, colorRes: Int) {
            val colorValue = context.getColor(colorRes)

            // mutate gives this cell its own drawable state, so setColor below does not recolor
            // other cells that loaded the same resource.
            val drawable = ResourceDrawables.getDrawable(
                context,
                backgroundRes
            )?.mutate()

            // For a LayerDrawable only the first layer is filled, and only when it is a
            // GradientDrawable; any other drawable is applied untinted, and a missing one leaves
            // the cell without a background.
            when (drawable) {
                is LayerDrawable -> {
                    (drawable.getDrawable(0) as? GradientDrawable)?.setColor(
                        colorValue
                    )
                }

                is GradientDrawable -> {
                    drawable.setColor(colorValue)
                }
            }

            binding.root.setBackground(
                drawable
            )
        }


        /**
         * The table is as long as TimeSlotUtil.hourSlots() and fills four entries: raw types 1, 3,
         * 4 and 2 map to statuses 1, 2, 3 and 4, so raw type 3 selects status 2. Every other index
         * stays 0.
         */
        object StatusMapping {
            val statusMap = IntArray(TimeSlotUtil.hourSlots().size).apply {
                this[GridSpanHelper.viewType(1)] = 1
                this[GridSpanHelper.viewType(3)] = 2
                this[GridSpanHelper.viewType(4)] = 3
                this[GridSpanHelper.viewType(2)] = 4
            }
        }
    }

    /**
     * Both variants hold resource IDs, not resolved values, and applyStyle resolves them against
     * the target view's context.
     */
    sealed class CellStyle {
        data class Color(val color: Int) : CellStyle()
        data class Drawable(val drawable: Int) : CellStyle()
    }
}
