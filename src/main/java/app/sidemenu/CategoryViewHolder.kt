/*
 * Binds a category row of the tree menu, indenting it by node level and showing its title with the
 * icon hidden.
 */
package app.sidemenu

import androidx.viewbinding.ViewBinding
import app.sidemenu2.TreeViewHolder
import app.tree.TreeNode
import app.util3.goneIfVisible
import kr.co.solvemex.office.databinding.ItemSideMenuCategoryBinding
import menu.MenuItem

class CategoryViewHolder(
    val x: ItemSideMenuCategoryBinding
) : TreeViewHolder<MenuItem, ViewBinding>(x.root)
{
    override val binding: ViewBinding
        get() = x

    /** 자식 레벨에 따라 들여쓰기를 적용합니다. */
    override fun applyIndent(node: TreeNode<MenuItem>)
    {
        // The start padding is INDENT_PX × (level + 1). For example, level 0 gives INDENT_PX and
        // level 2 gives 3 × INDENT_PX.
        x.root.setPadding(
            Math.max(INDENT_PX, INDENT_PX * (1 + node.level)),
            x.root.paddingTop,
            x.root.paddingEnd,
            x.root.paddingBottom)
    }

    /** 항목의 제목을 설정하고 화살표를 숨깁니다. */
    override fun onBindContent(node: TreeNode<MenuItem>)
    {
        val content = node.content
        // Nodes whose content is not a category item are left unbound.
        if (content !is MenuItem.CategoryMenuItem) return
        x.apply {
            iconImage.goneIfVisible()
            labelText.text = (node.content as MenuItem).title
        }
    }
}
