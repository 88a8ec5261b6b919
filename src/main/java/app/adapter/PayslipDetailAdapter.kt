/*
 * Shows payslip detail lines as title and content pairs in a RecyclerView. items is replaced by
 * assignment with no notify call here, so the owner refreshes the view after setting it. Each bind
 * writes only the two texts, the title into secondaryText and the content into primaryText.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.hr.PayslipDetail
import kr.co.solvemex.office.databinding.ItemPayslipDetailBinding

class PayslipDetailAdapter : RecyclerView.Adapter<PayslipDetailAdapter.PayslipDetailViewHolder>() {

    class PayslipDetailViewHolder(
            val binding: ItemPayslipDetailBinding
    ) : RecyclerView.ViewHolder(binding.rootView)

    var items = emptyList<PayslipDetail>()

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): PayslipDetailViewHolder = PayslipDetailViewHolder(
            ItemPayslipDetailBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
            )
    )

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: PayslipDetailViewHolder, idx: Int) {
        val payslip = items[idx]
        holder.binding.secondaryText.text = payslip.title
        holder.binding.primaryText.text = payslip.content
    }

}
