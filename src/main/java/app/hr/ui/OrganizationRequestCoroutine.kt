/*
 * Loads the organization tree for an OrganizationViewModel from inside a coroutine. invoke asks
 * organizationTreeLoader for a tree covering every UserField value. Progress goes to the Int
 * callback, and completion data goes to OrganizationLoadCallback, which builds tree nodes on the
 * main dispatcher. A non-empty returned tree is stored on the view model, followed by a call to
 * searchOrganizations.
 */
package app.hr.ui

import app.attendance.UserField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.solvemex.office.network.model.hr.ResponseEmployer
import kr.co.solvemex.office.network.model.hr.ResponseMember
import kr.co.solvemex.office.network.model.hr.ResponseOrganization
import kr.co.solvemex.office.network.model.hr.ResponsePositionOrJob
import kr.co.solvemex.office.ui.hr.OrganizationViewModel

internal class OrganizationRequestCoroutine(
    private val scope: CoroutineScope,
    private val viewModel: OrganizationViewModel,
    private val callback: (Int) -> Unit
) {

    internal suspend fun invoke() {
        val loader = viewModel.organizationTreeLoader.let {
            it
        }
        val fields = UserField.values().toList()
        val loadCallback = OrganizationLoadCallback(scope, viewModel)
        val result = loader.loadOrganizationTree(
            fields,
            onCompleted = loadCallback,
            onProgress = callback
        )
        // A null or empty result leaves the existing organizationTree in place and skips the
        // search.
        if (result != null && result.isNotEmpty()) {
            viewModel.organizationTree = result
            viewModel.searchOrganizations("");
        }
    }

    /**
     * Completion callback for the loader. It receives organizations, positions, members and
     * employers, but only organizations, members and employers reach LoadOrganizationTreeNodes.
     */
    internal class OrganizationLoadCallback(
        private val scope: CoroutineScope,
        private val viewModel: OrganizationViewModel
    ) : Function4<List<ResponseOrganization>, List<ResponsePositionOrJob>, List<ResponseMember>, List<ResponseEmployer>, Unit> {

        override fun invoke(organizations: List<ResponseOrganization>, positions: List<ResponsePositionOrJob>, members: List<ResponseMember>, employers: List<ResponseEmployer>) {
            // Main.immediate runs the node building at once when the caller is already on the main
            // thread, instead of queuing it behind other main-thread work.
            scope.launch(Dispatchers.Main.immediate) {
                LoadOrganizationTreeNodes(viewModel, organizations, members, employers).invoke(this)
            }
        }
    }
}
