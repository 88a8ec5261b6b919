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

/** The detail screen's view model. */
fun WorkRequestDetailFragment<*, *>.approvalModel() = createViewModel()

/** Reads the shown document again, with its approval line; a failure's message id goes to [onError]. */
fun ApprovalViewModelBase.loadList(onError: (Int) -> Unit) = load(selectedUserNo, onError)
