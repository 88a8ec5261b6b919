/*
 * Treats two recipients as the same row when their fullAddress values match, and redraws a row
 * only when the objects are not equal.
 */
package app.recipient

import androidx.recyclerview.widget.DiffUtil
import kr.co.solvemex.office.network.model.mail.ResponseVerifyRecipient

class InvalidReceiverDiffCallback : DiffUtil.ItemCallback<ResponseVerifyRecipient>() {
  override fun areItemsTheSame(oldItem: ResponseVerifyRecipient, newItem: ResponseVerifyRecipient): Boolean {
    return oldItem.fullAddress == newItem.fullAddress
  }

  override fun areContentsTheSame(oldItem: ResponseVerifyRecipient, newItem: ResponseVerifyRecipient): Boolean {
    return oldItem == newItem
  }
}
