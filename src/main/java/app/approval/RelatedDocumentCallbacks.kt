/*
 * Connects the related-document adapter to the reading screen. Delete taps open a confirmation
 * dialog whose OK action asks the view model to remove the reference. Item taps open another
 * DocumentReadFragment in read-only mode.
 */
package app.approval

import android.os.Bundle
import app.dialog.ChoiceDialog
import app.approval.related.RelatedDocumentAdapter
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.approval.ResponseDocument
import kr.co.solvemex.office.network.model.approval.ResponseRelatedDocument
import kr.co.solvemex.office.ui.views.ApprovalItemExpandLayout

class RelatedDocumentCallbacks(
	private val fragment: DocumentReadFragment,
	private val layout: ApprovalItemExpandLayout
) : RelatedDocumentAdapter.RelatedDocumentListener {

	/**
	 * Selection mode is reported exactly when the hosting fragment is read-only.
	 */
	override fun isSelectionMode(): Boolean = fragment.isReadOnly()

	override fun onDeleteClick(document: ResponseRelatedDocument) {
		// With no context on the layout, no dialog is shown and nothing is deleted.
		val context = layout.context ?: return
		ChoiceDialog(
			context = context,
			message = fragment.getString(R.string.question_delete_related_document, document.documentCode),
			okBtnText = fragment.getString(R.string.delete),
			onOkClick = DeleteRelatedDocumentAction(fragment, document)
		).show()
	}

	override fun onItemClick(document: ResponseRelatedDocument) {
		val args = Bundle()
		args.putParcelable(
			"document", ResponseDocument(document.relatedDocumentNo)
		)
		args.putBoolean("readOnly", true)
		val nextFragment = DocumentReadFragment()
		nextFragment.arguments = args
		// The tag ends with the related document number, so each related document gets its own
		// tag.
		fragment.showFragmentWithTag(
			nextFragment,
			tag = DocumentReadFragment::class.java.name + "_" + document.relatedDocumentNo
		)
	}

	class DeleteRelatedDocumentAction(
		private val fragment: DocumentReadFragment,
		private val document: ResponseRelatedDocument
	) : (Int) -> Unit {

		/**
		 * The dialog's Int result is ignored. A null document id returns before any request, and
		 * the id, not relatedDocumentNo, is what gets sent.
		 */
		override fun invoke(result: Int) {
			fragment.viewModel.documentRemoveRef(
				relatedDocumentNo = document.id ?: return,
				callback = ShowToastAction(fragment)
			)
		}
	}
}
