/*
 * Ignores its Int argument, removes the department by id, then shows a delete-success snackbar
 * through ToastLambda.
 */
package app.approval

import kr.co.solvemex.office.network.model.approval.ResponseDocumentViewableDepartment

class DepartmentDeleteLambda(private val fragment: DocumentReadFragment, private val department: ResponseDocumentViewableDepartment) : (Int) -> Unit {
    override fun invoke(it: Int) {
        fragment.viewModel.removeViewableDepartment(department.id, ToastLambda(fragment))
    }
}
