/*
 * Treats two receipt confirmations as the same row when their no values match, and redraws a row
 * only when the objects are not equal.
 */
package app.recipient

import androidx.recyclerview.widget.DiffUtil
import kr.co.solvemex.office.network.model.mail.ResponseReceiptConfirm

class ReceiptConfirmDiffCallback : DiffUtil.ItemCallback<ResponseReceiptConfirm.ReceiptConfirm>() {
  override fun areItemsTheSame(oldItem: ResponseReceiptConfirm.ReceiptConfirm, newItem: ResponseReceiptConfirm.ReceiptConfirm): Boolean {
    return oldItem.no == newItem.no
  }

  override fun areContentsTheSame(oldItem: ResponseReceiptConfirm.ReceiptConfirm, newItem: ResponseReceiptConfirm.ReceiptConfirm): Boolean {
    return oldItem == newItem
  }
}
