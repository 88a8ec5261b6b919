/*
 * Shows a divider row in the side-menu tree; it binds no data and leaves its padding to the
 * layout.
 */
package app.sidemenu2

import app.tree.ListItem
import app.tree.TreeNode
import kr.co.solvemex.office.databinding.ItemSideMenuDividerBinding

class SideMenuDividerViewHolder(
    override val binding: ItemSideMenuDividerBinding
) : TreeViewHolder<ListItem, ItemSideMenuDividerBinding>(binding.rootView) {

    override fun onBindContent(node: TreeNode<ListItem>) {
        // Divider는 특별한 데이터가 없으므로 할 일 없음
    }

    override fun applyIndent(node: TreeNode<ListItem>) {

    }

}
