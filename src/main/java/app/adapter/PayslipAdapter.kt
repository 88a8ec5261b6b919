/*
 * Lists payslips in a RecyclerView, one row per entry in payslips, and reports a tapped row's
 * payslip id to the listener. The list is replaced by assignment and the adapter does not notify
 * itself, so the owner must call a notify method after setting it.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemPayslipBinding
import kr.co.solvemex.office.network.model.pay.ResponsePayslip

class PayslipAdapter (private val listener: OnPayslipClickListener)
    : RecyclerView.Adapter<PayslipAdapter.PayslipViewHolder>() {
    var payslips = emptyList<ResponsePayslip>()

    class PayslipViewHolder(
        val binding: ItemPayslipBinding,
        @JvmField val listener: OnPayslipClickListener
    ) : RecyclerView.ViewHolder(binding.rootView) {
        companion object {
            const val DEFAULT_ID = 0
        }

        val context = binding.rootView.context

        @JvmField
        var payslip: ResponsePayslip? = null

        init {
            // The listener is installed once per holder and reads the payslip last stored by
            // updatePayslip, so it relies on a bind having run before the first tap.
            binding.rootView.setOnClickListener {
                listener.onPayslipClick(payslip!!.id)
            }
        }

        fun updatePayslip(item: ResponsePayslip) {
            payslip = item
            binding.apply {
                secondaryText.text = "${context.getString(R.string.payment_format, item.payroll.payrollYear, item.payroll.payrollMonth)} " +
                        context.getString(R.string.payslip)
                // The comma flag groups digits and the space flag adds a leading space for
                // non-negative values, so 1234567 shows as " 1,234,567" in a locale that groups
                // with commas.
                primaryText.text = "%, d".format(item.netPayAmount)
            }
        }
    }

    override fun getItemCount() = payslips.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayslipViewHolder = PayslipViewHolder(
            ItemPayslipBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
            ),
            listener
    )

    override fun onBindViewHolder(holder: PayslipViewHolder, position: Int) {
        holder.updatePayslip(payslips[position])
    }

    interface OnPayslipClickListener {
        fun onPayslipClick(id: Long)
    }

}
