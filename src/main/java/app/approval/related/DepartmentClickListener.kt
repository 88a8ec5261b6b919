/*
 * Click listener for ViewableDepartmentAdapter rows. With kind 0 the bound department goes to the
 * listener's onRemove, and other kinds ignore the click.
 */
package app.approval.related

import android.view.View
import kr.co.solvemex.office.network.model.approval.ResponseDocumentViewableDepartment

/** The remove button of a viewable department row (kind 0). */
class DepartmentClickListener(
    private val adapter: ViewableDepartmentAdapter,
    private val item: ResponseDocumentViewableDepartment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) adapter.listener.onRemove(item)
    }
}
