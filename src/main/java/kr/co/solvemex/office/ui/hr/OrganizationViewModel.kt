/*
 * Holds the organization chart for its screen. fetchEmployers starts loading through
 * OrganizationRequestCoroutine, which receives this view model. searchOrganizations then publishes
 * organizationTree, or a filtered copy of it, through employersLiveData.
 * replaceListItemWithUpdated keeps employers current after an edit.
 */
package kr.co.solvemex.office.ui.hr

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.hr.DetailUserInfo
import app.hr.ui.OrganizationRequestCoroutine
import app.repository.ProfileImageRepository
import app.repository.OrganizationTreeLoader
import app.tree.TreeItem
import app.tree.TreeNode
import kotlinx.coroutines.launch
import kr.co.solvemex.office.network.model.hr.ResponseEmployer
import kr.co.solvemex.office.network.model.hr.ResponseMember
import kr.co.solvemex.office.network.model.hr.ResponseOrganization

/**
 * The organization chart: the tree from the HR server, the raw lists behind it (for the member
 * detail screen) and profile pictures already loaded.
 */
class OrganizationViewModel(
    val profileRepository: ProfileImageRepository,
    val organizationTreeLoader: OrganizationTreeLoader
) : ViewModel() {
    var organizations: List<ResponseOrganization> = emptyList()
    var members: List<ResponseMember> = emptyList()
    val employers = mutableListOf<ResponseEmployer>()
    var organizationTree: Array<TreeNode<TreeItem>> = emptyArray()

    val bitmapCache = HashMap<Long, Bitmap>()

    /** The tree as shown: whole, or cut down to the search. */
    val employersLiveData = MutableLiveData<List<TreeNode<TreeItem>>>()

    fun fetchEmployers(onError: (Int) -> Unit) {
        // Runs in viewModelScope, so the request is cancelled once the view model is cleared.
        viewModelScope.launch { OrganizationRequestCoroutine(this, this@OrganizationViewModel, onError).invoke() }
    }

    /** An empty query shows the whole tree; otherwise the branches holding a matching name, opened. */
    fun searchOrganizations(query: String) {
        // The query is not trimmed, so a single space counts as a real search.
        employersLiveData.value = if (query.isEmpty()) organizationTree.toList()
        else organizationTree.mapNotNull { matching(it, query) }
    }

    private fun matching(node: TreeNode<TreeItem>, query: String): TreeNode<TreeItem>? {
        // Children are filtered first, so a node stays when it or any of its descendants matches.
        val children = node.children.mapNotNull { matching(it, query) }
        if (children.isEmpty() && !node.content.name.contains(query, ignoreCase = true)) return null
        return TreeNode(node.content).apply {
            expanded = true
            // The result is made of new nodes, so organizationTree is never changed, and a
            // matching node keeps only its matching children. Example: Sales holding Kim and Lee,
            // searched for "kim", gives an expanded Sales that holds Kim alone.
            children.forEach(::addChild)
        }
    }

    /** Takes over a member's edited details. */
    fun replaceListItemWithUpdated(info: DetailUserInfo) {
        val index = employers.indexOfFirst { it.id == info.id }
        // The group and flag fields come from the old entry and the rest from info; when no entry
        // has that id, the list stays as it was.
        if (index >= 0) employers[index] = employers[index].run { ResponseEmployer(info, isGroup, active, activeMemo, adminFlag, delFlag, restFlag) }
    }
}
