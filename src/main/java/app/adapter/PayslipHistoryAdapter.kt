/*
 * Shows one row per day from startDay to endDay, each holding a nested list of that day's payslips
 * supplied by the listener's getPaysForDay. A click in the inner PayslipAdapter goes through
 * PayslipClickBridge to the row holder's listener, the one this adapter was built with.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kr.co.solvemex.office.databinding.ViewPayslipHistoryBinding
import kr.co.solvemex.office.network.model.pay.ResponsePayslip
import app.util3.goneIfVisible
import app.util3.showIfHidden

class PayslipHistoryAdapter(val startDay: Int, val endDay: Int, val listener: Listener) :
    RecyclerView.Adapter<PayslipHistoryAdapter.HistoryViewHolder>() {
    interface Listener {

        fun onItemClick(payslipId: Long)

        fun getPaysForDay(day: Int): List<ResponsePayslip>
    }

    class HistoryViewHolder(val binding: ViewPayslipHistoryBinding, val listener: Listener) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            with(binding) {
                with(payslipsHistoryRecyclerView) {
                    adapter = PayslipAdapter(PayslipClickBridge(this@HistoryViewHolder))
                    layoutManager = LinearLayoutManager(root.context)
                }
            }
        }
    }

    /**
     * Inclusive range: startDay 1 and endDay 31 give 31 rows.
     */
    override fun getItemCount() = endDay - startDay + 1

    override fun getItemId(position: Int): Long {
        return (startDay + position).toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        return HistoryViewHolder(
            ViewPayslipHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            listener
        )
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        with(holder) {
            with(holder.binding) {
                val day = startDay + position

                // getPaysForDay runs twice per bind, here and when filling the list, so it should
                // return the same data both times.
                if (holder.listener.getPaysForDay(day).isEmpty()) {
                    // Both views are set in each branch because a recycled holder may still show
                    // the other state from its previous day.
                    payslipsHistoryEmptyGroup.showIfHidden()
                    payslipsHistoryRecyclerView.goneIfVisible()
                } else {
                    payslipsHistoryEmptyGroup.goneIfVisible()
                    payslipsHistoryRecyclerView.showIfHidden()
                    (payslipsHistoryRecyclerView.adapter as? PayslipAdapter)?.run {
                        payslips = holder.listener.getPaysForDay(day)
                        notifyDataSetChanged()
                    }
                }

            }
        }

    }
}
