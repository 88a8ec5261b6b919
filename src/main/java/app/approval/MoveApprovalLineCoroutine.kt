/*
 * Suspending body run in a coroutine scope. It loads the organization tree through the view model
 * on the caller's dispatcher, then switches to Main to build ChangeApprovalLineFragment. The
 * editor's arguments are the document number, the current approval line and copies of the member,
 * organization and employer lists. The continuation argument is accepted and not kept.
 */
package app.approval

import androidx.core.os.bundleOf
import app.util3.showSnackbar
import coroutines.core.DialogHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kotlin.coroutines.Continuation

/**
 * The document menu's cc, circulation and approval line changes: loads the organization tree, then
 * opens the approval line editor titled with the chosen [action]; every exit dismisses the
 * progress dialog held in DialogHolder.
 */
class MoveApprovalLineCoroutine(
    private val fragment: DocumentReadFragment,
    private val action: String,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * The editor's title, which tells it what to show and save: the CC or circulation list for
     * their menu entries, else the entry itself (the whole line for "change approval line").
     */
    private fun editorTitle(): String = when (action) {
        // The action text is compared with resource strings, so a match needs the same localized
        // text. For example, the add_delete_cc entry becomes title_approval_change_cc.
        fragment.getString(R.string.add_delete_cc) -> fragment.getString(R.string.title_approval_change_cc)
        fragment.getString(R.string.add_delete_circulation) -> fragment.getString(R.string.title_approval_change_circulate)
        else -> action
    }

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        // ErrorCodeDialogHandler receives load errors, and a null result counts as failure below.
        val nodes = viewModel.loadOrganizations(ErrorCodeDialogHandler(fragment))
        withContext(Dispatchers.Main) {
            // The document id is read on Main after the load, so it reflects the document as it is
            // at that moment.
            val documentNo = viewModel.mutableDocument.value?.id
            // Either a failed tree load or no loaded document shows a snackbar and opens no
            // editor.
            if (nodes == null || documentNo == null) {
                fragment.activity?.let { it.showSnackbar(R.string.query_organization_fail) }
                DialogHolder.dismissProgressDialog()
                return@withContext
            }
            // The lists are copied into new ArrayLists, which are Serializable and so fit the
            // bundle. The copies also leave the editor's lists apart from the view model's.
            val editor = ChangeApprovalLineFragment().apply {
                arguments = bundleOf(
                    "documentNo" to documentNo,
                    "approvalLine" to viewModel.approvalLine,
                    // how the line is saved: its approval method, and groups (universal) or lines
                    "approvalMethod" to viewModel.approvalLine?.approvalMethod,
                    "isUniversal" to viewModel.approvalLine?.isUniversal,
                    // the user, whose own entry the editor shows apart
                    "approverOfficeUserNo" to OfficeApp.loginUserData.userNo.toLong(),
                    "title" to editorTitle(),
                    "treeNodeList" to nodes,
                    "memberList" to ArrayList(viewModel.members),
                    "organizationList" to ArrayList(viewModel.organizations),
                    "employerList" to ArrayList(viewModel.employers)
                )
            }
            // The dialog is dismissed before the editor is shown, as on the failure path.
            DialogHolder.dismissProgressDialog()
            fragment.showFragmentWithTag(editor)
        }
    }
}
