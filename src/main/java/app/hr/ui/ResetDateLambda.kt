/*
 * Calls the callback with the owner's selected user number, read at invocation time.
 */
package app.hr.ui

class ResetDateLambda(
    private val callback: (Long) -> Unit,
    private val owner: ApprovalViewModelBase
) : Function0<Unit> {
    override fun invoke() {
        callback(owner.selectedUserNo)
    }
}
