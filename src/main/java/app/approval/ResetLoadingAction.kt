/*
 * Clears the view model's loading flag and hides the fragment's loading indicator; the integer
 * argument is unused.
 */
package app.approval

import kotlin.jvm.internal.Lambda

class ResetLoadingAction(
val fragme: DocumentWriteFragment,
) : Lambda<Unit>(1), (Int) -> Unit {
    override fun invoke(dummy: Int) {
        fragme.viewModel.loading = false
        fragme.hideLoading()
    }
}
