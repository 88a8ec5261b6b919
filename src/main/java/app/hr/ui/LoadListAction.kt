package app.hr.ui

import androidx.viewbinding.ViewBinding

class LoadListAction(
	private val fragment: WorkRequestDetailFragment<ViewBinding, ApprovalViewModelBase>
) : Function1<Int?, Unit> {
	/**
	 * Throws if value is null. The list reload opens the document through OpenDocumentLambda.
	 */
	override fun invoke(value: Int?) {
		value!!
		fragment.createViewModel().loadList(OpenDocumentLambda(fragment))
	}
}

/** Lays the approval line list out again from the loaded line, then runs [then]. */
private fun ApprovalViewModelBase.loadList(then: () -> Unit) {
	refineApprovalLines(false)
	then()
}

/** Fetches the screen's document again, by the document number it was opened with. */
class OpenDocumentLambda(private val fragment: WorkRequestDetailFragment<*, *>) : () -> Unit {
	override fun invoke() {
		val documentNo = fragment.arguments?.getLong("documentNo") ?: return
		fragment.createViewModel().fetchDocument(documentNo)
	}
}
