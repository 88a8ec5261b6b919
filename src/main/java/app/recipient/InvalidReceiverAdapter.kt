/*
 * ListAdapter that shows each ResponseVerifyRecipient as one text row holding its fullAddress.
 * Rows are diffed through InvalidReceiverDiffCallback, so submitting a new list animates only the
 * recipients that changed.
 */
package app.recipient

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemInvalidReceiverBinding
import kr.co.solvemex.office.network.model.mail.ResponseVerifyRecipient

class InvalidReceiverAdapter : ListAdapter<ResponseVerifyRecipient, InvalidReceiverAdapter.InvalidReceiverViewHolder>(InvalidReceiverDiffCallback()) {
  class InvalidReceiverViewHolder(
    @JvmField
    val binding: ItemInvalidReceiverBinding
  ) : RecyclerView.ViewHolder(binding.rootView)

  override fun onBindViewHolder(viewHolder: InvalidReceiverViewHolder, position: Int) {
    val recipient = getItem(position)
    viewHolder.binding.rootView.text = recipient.fullAddress
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InvalidReceiverViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.item_invalid_receiver, parent, false)
    // The layout's root must be a TextView; otherwise this cast throws ClassCastException.
    val binding = ItemInvalidReceiverBinding(view as TextView)
    return InvalidReceiverViewHolder(binding)
  }
}
