/*
 * Dismisses the work request detail's bottom sheet; the argument must be an Int and is otherwise
 * ignored.
 */
package app.hr.ui

import androidx.viewbinding.ViewBinding

class RefreshHandler(
    val callback: WorkRequestDetailFragment<ViewBinding, ApprovalViewModelBase>
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        p1 as Int
        callback.dismissBottomSheet()
    }
}
