/*
 * Shows a flat list of form categories, each optionally followed by its forms, with one layout per
 * item type. Expanded state is not stored anywhere: a category counts as expanded when its first
 * form is present in currentList, and this drives its arrow icon and divider. Item diffs use
 * ItemDiffCallback in mode 0, and clicks go to listener objects that receive this adapter and the
 * item.
 */
package app.approval.related

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import grid.GridSpanHelper
import app.util3.TextUtils2
import app.util3.TextUtils2.highlightKeyword
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemDocumentCategoryBinding
import kr.co.solvemex.office.databinding.ItemDocumentFormBinding
import kr.co.solvemex.office.network.model.approval.ResponseForm
import kr.co.solvemex.office.network.model.approval.ResponseFormCategory

class FormListAdapter(val listener: OnFormClickListener) : ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiffCallback(0)) {

	override fun getItemViewType(position: Int): Int {
		// Anything that is not a category, not only a ResponseForm, maps to the form type.
		return if (currentList[position] is ResponseFormCategory) {
			GridSpanHelper.viewType(1)
		} else {
			GridSpanHelper.viewType(2)
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		if (viewType == GridSpanHelper.viewType(1)) {
			val view = LayoutInflater.from(parent.context).inflate(R.layout.item_document_category, parent, false)
			return CategoryViewHolder(ItemDocumentCategoryBinding.bind(view))
		} else {
			val view = LayoutInflater.from(parent.context).inflate(R.layout.item_document_form, parent, false)
			return FormViewHolder(ItemDocumentFormBinding.bind(view))
		}
	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val `object` = currentList[position]
		// Both the holder type and the item type are checked, so a mismatched pair binds nothing.
		if (holder is CategoryViewHolder && `object` is ResponseFormCategory) {
			`object`.let { data ->
				holder.binding.nameText.text = data.categoryName
				holder.binding.countText.run {
					val count = data.forms?.size ?: 0
					// With three forms the text is (3) with the 3 highlighted; a null form list
					// counts as 0.
					text = ("($count)").highlightKeyword(context, count.toString())
				}
				holder.binding.arrowIcon.run {
					visibility = if (data.forms.isNullOrEmpty()) View.GONE else View.VISIBLE
					if (!data.forms.isNullOrEmpty()) {
						// indexOf scans the whole list on every bind. A present first form selects
						// the close drawable, and an absent one selects the open drawable.
						setImageResource(if (currentList.indexOf(data.forms?.get(0)) != -1) R.drawable.mail_i_topfolder_close else R.drawable.mail_i_topfolder_open)
					}
				}
				// The category divider shows when the category has no forms or its forms are
				// collapsed; when expanded, the forms' own dividers take over.
				holder.binding.divider.visibility = if (!data.forms.isNullOrEmpty()) {
					if (currentList.indexOf(data.forms?.get(0)) == -1) View.VISIBLE else View.GONE
				} else {
					View.VISIBLE
				}
				holder.binding.root.setOnClickListener(CategoryClickListener(this@FormListAdapter, data))
			}
		} else if (holder is FormViewHolder && `object` is ResponseForm) {
			`object`.let { data ->
				holder.binding.titleText.run {
					text = data.title
					// Forms that do not allow writing get the northOne colour and show their
					// notice text.
					setTextColor(context.getColor(if (data.isWriteAllow) R.color.black else R.color.northOne))
				}
				holder.binding.commentText.run {
					visibility = if (data.comment.isEmpty()) View.GONE else View.VISIBLE
					text = data.comment
				}
				holder.binding.noticeText.run {
					visibility = if (data.isWriteAllow) View.GONE else View.VISIBLE
					setText(data.notArrowMessage)

				}
				// There is no divider under the last item or before the next category. The size
				// check runs first so the position + 1 lookup never goes past the end.
				holder.binding.divider.visibility =
					if (position == currentList.size - 1 || currentList[position + 1] is ResponseFormCategory) View.GONE else View.VISIBLE
				holder.binding.root.setOnClickListener(CheckedClickListener(data, this@FormListAdapter, 0))
			}
		}
	}

	class CategoryViewHolder(val binding: ItemDocumentCategoryBinding) : RecyclerView.ViewHolder(binding.root)
	class FormViewHolder(val binding: ItemDocumentFormBinding) : RecyclerView.ViewHolder(binding.root)

	interface OnFormClickListener {
		fun onCategoryClick(category: ResponseFormCategory)
		fun onFormClick(category: ResponseFormCategory, form: ResponseForm)
	}
}
