/*
 * ListAdapter for receipt-confirmation rows. Each row shows the recipient email, a status label
 * with an icon that depends on receiptStatus and receiptDate, and a cancel button that calls the
 * supplied listener with that row's item. Row identity and change detection come from
 * ReceiptConfirmDiffCallback.
 */
package app.recipient

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemReceiptConfirmBinding
import kr.co.solvemex.office.network.model.mail.ResponseReceiptConfirm
import office.types.JobStatus
import app.util3.TextUtils2.reformatIsoDate

class ReceiptConfirmAdapter(
  @JvmField
  val listener: OnReceiptClickListener
) : ListAdapter<ResponseReceiptConfirm.ReceiptConfirm, ReceiptConfirmAdapter.ReceiptConfirmViewHolder>(ReceiptConfirmDiffCallback()) {
  class ReceiptConfirmViewHolder(
    @JvmField
    val binding: ItemReceiptConfirmBinding
  ) : RecyclerView.ViewHolder(binding.rootView)

  interface OnReceiptClickListener {
    fun onReceiptClick(receiptConfirm: ResponseReceiptConfirm.ReceiptConfirm)
  }

  override fun onBindViewHolder(holder: ReceiptConfirmViewHolder, position: Int) {
    val receiptConfirm = getItem(position)

    holder.binding.emailText.text = receiptConfirm.receiptEmail

    holder.binding.statusText.run {
      // COMPLETED shows the receipt date as yy-MM-dd HH:mm, for example a read time of 14:05 on a
      // day in 2024 shown as 24-..-.. 14:05, or the not_read string when no date is set; unknown
      // statuses get empty text.
      text = when (receiptConfirm.receiptStatus) {
        JobStatus.PENDING -> context.getString(R.string.Waiting_for_transmission)
        JobStatus.CANCELLED -> context.getString(R.string.Cancel)
        JobStatus.FAILED -> context.getString(R.string.Retransmission_needed)
        JobStatus.COMPLETED -> receiptConfirm.receiptDate?.reformatIsoDate("yy-MM-dd HH:mm") ?: context.getString(R.string.not_read)
        else -> ""
      }

      when (receiptConfirm.receiptStatus) {
        JobStatus.PENDING -> R.drawable.ic_status_waiting
        JobStatus.CANCELLED -> R.drawable.ic_status_cancel
        JobStatus.FAILED -> R.drawable.ic_status_fail
        // For COMPLETED, a null receiptDate selects ic_status_on and any date selects
        // ic_status_off; other statuses map to fixed icons, and unknown ones to null.
        JobStatus.COMPLETED -> when (receiptConfirm.receiptDate) {
          null -> R.drawable.ic_status_on
          else -> R.drawable.ic_status_off
        }
        else -> null
      }.also { icon ->
        val drawable = resources.getDrawable(icon ?: return@also, null)
        // setCompoundDrawables needs explicit bounds, so the drawable's intrinsic size is applied
        // first.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        setCompoundDrawables(drawable, null, null, null)
      }
    }

    // The button is shown only when isSendCancelable is exactly true; false or null hide it.
    holder.binding.cancelButton.run {
      visibility = when (receiptConfirm.isSendCancelable) {
        true -> View.VISIBLE
        else -> View.GONE
      }

      setOnClickListener {
        listener.onReceiptClick(receiptConfirm)
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptConfirmViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_receipt_confirm, parent, false)
    // Each required child is looked up by id, and a missing one fails early with its resource name
    // in the message.
    val cancel = ViewBindings.findChildViewById<TextView>(view, R.id.cancel_button)
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.cancel_button))
    val status = ViewBindings.findChildViewById<TextView>(view, R.id.status_text)
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.status_text))
    val email = ViewBindings.findChildViewById<TextView>(view, R.id.email_text)
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.email_text))
    val binding = ItemReceiptConfirmBinding(view as LinearLayout, cancel, status, email)
    return ReceiptConfirmViewHolder(binding)
  }
}
