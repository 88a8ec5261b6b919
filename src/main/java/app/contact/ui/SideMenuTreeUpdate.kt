/*
 * Publishes the new side menu tree in sectionsData, then calls selectTag with the current filter
 * type.
 */
package app.contact.ui

import app.tree.ListItem
import app.tree.TreeNode
import kr.co.solvemex.office.ui.contact.ContactListViewModel

/**
 * 사이드메뉴 트리 업데이트
 */
fun updateSideMenuTree(
    viewModel: ContactListViewModel,
    items: List<TreeNode<ListItem>>
) {
    viewModel.sectionsData.value = items
    viewModel.selectTag(viewModel.filterTypeData.value)
}
