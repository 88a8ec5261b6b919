/*
 * Suspending lambda object that delegates straight to DocumentWriteViewModel.requestOrganizations
 * and passes the Int callback through. The scope and continuation arguments take no part.
 */
package app.approval

import kotlinx.coroutines.CoroutineScope
import kr.co.solvemex.office.ui.approval.DocumentWriteViewModel
import kotlin.coroutines.Continuation

/**
 * The write screen's organization load as a coroutine body: once a form is applied, the tree is
 * loaded in the view model's scope and [onResult] hears of a failure.
 */
class RequestOrganizationsJob(
    private val viewModel: DocumentWriteViewModel,
    private val onResult: (Int) -> Unit,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.requestOrganizations(onResult)
}
