/*
 * Ignores the position, clears the first-load flag, then recomputes the viewable departments.
 */
package app.approval

class ResetFlagLambda(val fragment: DocumentWriteFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.viewModel.firstLoad = false
        fragment.viewModel.updateViewableDepartments()
    }
}
