/*
 * Forwards a received list to the view model's viewable departments; an argument that is not a
 * list throws on the cast.
 */
package app.approval

import kr.co.solvemex.office.ui.approval.DocumentWriteViewModel

class DocumentMembersUpdateAction(
    val model: DocumentWriteViewModel,
) : (Any?) -> Unit {
    override fun invoke(list: Any?) {
        model.addViewableDepartments(list as List<*>)
    }
}
