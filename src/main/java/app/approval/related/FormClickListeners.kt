/*
 * Click listeners for FormListAdapter rows. A category row forwards itself, and a form row looks
 * up the category that lists it.
 */
package app.approval.related

import android.view.View
import kr.co.solvemex.office.network.model.approval.ResponseForm
import kr.co.solvemex.office.network.model.approval.ResponseFormCategory

/** A category row: opens or closes its forms. */
class CategoryClickListener(
    private val adapter: FormListAdapter,
    private val category: ResponseFormCategory
) : View.OnClickListener {
    override fun onClick(v: View?) = adapter.listener.onCategoryClick(category)
}

/** A form row (kind 0): the form is picked together with the category it is listed under. */
class CheckedClickListener(
    private val form: ResponseForm,
    private val adapter: FormListAdapter,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Scans the adapter's current list for categories whose forms contain this form. The first
        // match wins, so a form listed twice reports the earlier category. With no match, nothing
        // is reported.
        val category = adapter.currentList.filterIsInstance<ResponseFormCategory>()
            .firstOrNull { it.forms?.contains(form) == true } ?: return
        adapter.listener.onFormClick(category, form)
    }
}
