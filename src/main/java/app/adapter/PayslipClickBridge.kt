/*
 * Forwards inner payslip list clicks to the history row holder's listener.
 */
package app.adapter

class PayslipClickBridge(val holder: PayslipHistoryAdapter.HistoryViewHolder) :
    PayslipAdapter.OnPayslipClickListener {
    override fun onPayslipClick(payslipId: Long) {
        holder.listener.onItemClick(payslipId)
    }
}
