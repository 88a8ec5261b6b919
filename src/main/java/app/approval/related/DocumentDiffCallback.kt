/*
 * Compares ResponseDocument items for DiffUtil: the same item when ids match, unchanged when
 * equals holds; any other type fails its cast with ClassCastException.
 */
package app.approval.related

import androidx.recyclerview.widget.DiffUtil
import kr.co.solvemex.office.network.model.approval.ResponseDocument

class DocumentDiffCallback : DiffUtil.ItemCallback<Any>() {
	override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
		oldItem as ResponseDocument
		newItem as ResponseDocument
		return oldItem == newItem
	}

	override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
		oldItem as ResponseDocument
		newItem as ResponseDocument
		return oldItem.id == newItem.id
	}
}
