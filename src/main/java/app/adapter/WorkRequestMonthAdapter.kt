/*
 * Pages through months starting at startMonth, one page per month, and each page holds its own
 * WorkRequestAdapter list. Each bind turns the position into a month through getItemId, asks the
 * listener for that month's requests, copies them into the page's inner adapter and toggles the
 * empty-state group. Taps inside a page are forwarded to the same listener.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDate
import app.util3.CalendarUtils
import app.util3.goneIfVisible
import app.util3.showIfHidden
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import kr.co.solvemex.office.databinding.ViewWorkRequestListBinding
import kr.co.solvemex.office.network.model.hr.ResponseWorkRequest

class WorkRequestMonthAdapter(
    val startMonth: YearMonth,
    currentMonth: YearMonth,
    private val listener: MonthListener
) : RecyclerView.Adapter<WorkRequestMonthAdapter.MonthViewHolder>() {

    /**
     * Counts months from startMonth up to but not including currentMonth. With currentMonth three
     * months after startMonth there are 3 pages: startMonth plus 0, 1 and 2 months.
     */
    private val monthCount = ChronoUnit.MONTHS.between(startMonth, currentMonth).toInt()

    interface MonthListener {
        fun getRequests(month: YearMonth): List<ResponseWorkRequest>
        fun onRequestClick(request: ResponseWorkRequest)
    }

    class MonthViewHolder(
        val binding: ViewWorkRequestListBinding,
        val listener: MonthListener
    ) : RecyclerView.ViewHolder(binding.rootView) {

        fun setEmptyVisible(isEmpty: Boolean) {
            binding.workRequestListEmptyGroup.apply {
                if (isEmpty) {
                    showIfHidden()
                } else {
                    goneIfVisible()
                }
            }
        }

        init {
            binding.recyclerView.apply {
                // Created once per page holder and reused across binds; onBindViewHolder refills
                // it rather than making a new one.
                adapter = WorkRequestAdapter(object : WorkRequestAdapter.OnRequestClickListener {
                    override fun onRequestClick(request: ResponseWorkRequest) {
                        listener.onRequestClick(request)
                    }
                })
                layoutManager = LinearLayoutManager(binding.rootView.context)
            }
        }

    }

    override fun getItemCount() = monthCount

    /**
     * The id is the epoch day of the first day of the page's month, and onBindViewHolder decodes
     * it back into a month.
     */
    override fun getItemId(position: Int): Long = CalendarUtils.toEpochDay(
        startMonth.plusMonths(position.toLong()).atDay(1)
    )

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): MonthViewHolder = MonthViewHolder(
        ViewWorkRequestListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ),
        listener
    )

    override fun onBindViewHolder(holder: MonthViewHolder, pos: Int) {
        val targetMonth = CalendarUtils.toYearMonth(LocalDate.ofEpochDay(getItemId(pos)))
        // The listener is asked on every bind, so each rebind shows whatever it returns at that
        // moment.
        val requests = holder.listener.getRequests(targetMonth)

        (holder.binding.recyclerView.adapter as? WorkRequestAdapter)?.let { adapter ->
            adapter.requests.apply {
                clear()
                addAll(requests)
            }
            adapter.notifyDataSetChanged()
            holder.setEmptyVisible(requests.isEmpty())
        } ?: holder.setEmptyVisible(true)
    }


    /** The first moment of the page's month, in epoch milliseconds. */
    fun getMonthAt(position: Int): Long =
        startMonth.plusMonths(position.toLong()).atDay(1).atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
}
