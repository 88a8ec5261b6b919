/*
 * A DiffUtil callback shared by two kinds of list: type 0 compares form categories and forms, and
 * any other type compares ResponseCertificate items. Items match by id, and their contents match
 * by equals.
 */
package app.approval.related

import androidx.recyclerview.widget.DiffUtil
import kr.co.solvemex.office.network.model.approval.ResponseForm
import kr.co.solvemex.office.network.model.approval.ResponseFormCategory
import kr.co.solvemex.office.network.model.hrcertificate.ResponseCertificate

class ItemDiffCallback(private val type: Int) : DiffUtil.ItemCallback<Any>() {
	override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
		return when (type) {
			0 -> {
				if (oldItem is ResponseFormCategory && newItem is ResponseFormCategory) {
					oldItem == newItem
				} else if (oldItem is ResponseForm && newItem is ResponseForm) {
					oldItem == newItem
				} else {
					// Pairs of different or unrelated types never count as equal.
					false
				}
			}
			else -> {
				// In any non-zero mode, items that are not certificates fail these casts with
				// ClassCastException.
				oldItem as ResponseCertificate
				newItem as ResponseCertificate
				oldItem == newItem
			}
		}
	}

	override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
		return when (type) {
			0 -> {
				if (oldItem is ResponseFormCategory && newItem is ResponseFormCategory) {
					oldItem.id == newItem.id
				} else if (oldItem is ResponseForm && newItem is ResponseForm) {
					oldItem.id == newItem.id
				} else {
					false
				}
			}
			else -> {
				oldItem as ResponseCertificate
				newItem as ResponseCertificate
				oldItem.id == newItem.id
			}
		}
	}
}
