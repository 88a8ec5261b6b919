/*
 * Lists vacation records, one row per ResponseVacationData. Each row shows the vacation type as
 * its value and builds its title from the formatted date plus either the whole-day label or a
 * duration with a start to end time range. Callers fill the public items list directly, and this
 * class never calls a notify method itself.
 */
package app.adapter

import app.util.formatDate
import androidx.activity.m_2
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util3.CalendarUtils
import app.util3.TextUtils2
import app.util3.TextUtils2.decodeOrNull
import app.util3.TextUtils2.parseLocalDate
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemVacationDetailBinding
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationData

class VacationDetailAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers must notify the adapter after changing this list, since the row count and contents
     * are read from it on every bind.
     */
    val items = ArrayList<ResponseVacationData>()

    class DetailViewHolder(val binding: ItemVacationDetailBinding) : RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates DetailViewHolder.
        with(holder as DetailViewHolder) {
            val item = items[position]
            with(binding) {
                value.text = item.vacationTypeTitle
                // The title is assembled as the date, then " / ", then the duration part. A record
                // that is neither a day nor an hour type ends right after the separator.
                title.text = buildString {
                    val date = item.vacationDate?.let { it.parseLocalDate("yyyy-MM-dd") }
                    val formattedDate = date?.let { it.formatDate(context.resources.getString(R.string.dateFormatCustom)) }
                    append(formattedDate)
                    append(" / ")
                    when {
                        item.typeIsDay -> {
                            append(context.getString(R.string.each_whole_day))
                        }
                        // buildString and with are inline, so a return below exits
                        // onBindViewHolder itself, and title.text is never assigned for that bind.
                        item.typeIsHour -> {
                            // Without a readable start and end time the row is left as it is
                            val startTime = item.startTime.decodeOrNull() ?: return
                            val endTime = item.endTime.decodeOrNull() ?: return
                            val hours = item.hours ?: 0.0
                            val minute = if (m_2.c(hours)) 30 else 0
                            // toInt truncates, so hours of 2.5 give hour 2, and minute is 30 only
                            // when m_2.c(2.5) returns true; that case uses the hours-and-minutes
                            // string, while hours below 1 with minute 30 use the minutes-only
                            // string.
                            val hour = hours.toInt()
                            val message = when {
                                hour == 0 && minute != 0 -> context.getString(R.string.work_min_format, minute)
                                minute != 0 -> context.getString(R.string.duration_hours_and_minutes, hour, minute)
                                else -> context.getString(R.string.attendances_vacations_count_hour, hour.toString())
                            }
                            append(message)
                            append(" (")
                            append(startTime.formatWithDays("HH:mm"))
                            append(" - ")
                            append(endTime.formatWithDays("HH:mm"))
                            append(")")
                        }
                    }
                }
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DetailViewHolder(
        ItemVacationDetailBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false)
    )
}
