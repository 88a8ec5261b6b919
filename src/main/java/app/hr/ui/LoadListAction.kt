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
		fragment.approvalModel().loadList(OpenDocumentLambda(fragment))
	}
}
