/*
 * Loads the organization tree through the read fragment's view model. On success, it opens an
 * approver selection fragment set up for picking a department. Failures show a snackbar and close
 * the progress dialog, either through the error handler passed to the load or in the null branch.
 * On success, the show step closes the dialog on the main thread.
 */
package app.approval

import android.os.Bundle
import app.approval2.OwnerType
import app.mail.select.ApproverSelectFragment
import app.util3.showSnackbar
import coroutines.core.DialogHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.R

class DocumentReadDepartmentCoroutine(
    private val fragment: DocumentReadFragment
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The form the Java click listener launches. */
    constructor(fragment: DocumentReadFragment, continuation: kotlin.coroutines.Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val arrayOfNodes = fragment.viewModel.loadOrganizations(
            ErrorCodeDialogHandler(fragment)
        )
        if (arrayOfNodes == null) {
            fragment.activity?.let { it.showSnackbar(R.string.query_organization_fail) }
            DialogHolder.dismissProgressDialog()
            return
        }
        val args = Bundle().apply {
            putParcelableArray(
                "treeNodeList", arrayOfNodes)
                putSerializable("type", OwnerType.DEPARTMENT)
            putString(
                "title", fragment.getString(R.string.referrer) + " " + fragment.getString(R.string.department)
            )
            // The node ids of departments that are already viewable go in as disableNoList; when
            // that list is null, the stored array is null too.
            putLongArray(
                "disableNoList", fragment.viewModel.viewableDepartments?.let { readLs ->
                    readLs.map { it.nodeId }.toLongArray()
                }
            )
        }
        val selectFragment = ApproverSelectFragment().apply {
            arguments = args
        }
        // The show step changes fragments, so it runs on the main dispatcher.
        withContext(Dispatchers.Main) {
            app.approval.DepartmentSelectShowCoroutine(fragment, selectFragment)()
        }
    }
}
