/*
 * Thin divider row of the tree menu, with its binding exposed as a plain ViewBinding and nothing
 * bound.
 */
package app.sidemenu

import androidx.viewbinding.ViewBinding
import app.sidemenu2.TreeViewHolder
import app.tree.TreeNode
import kr.co.solvemex.office.databinding.ItemSideMenuDividerBinding
import menu.MenuItem

class DividerViewHolder(
    val x: ItemSideMenuDividerBinding
) : TreeViewHolder<MenuItem, ViewBinding>(x.root)
{
    override val binding: ViewBinding
        get() = x

    /**
     * The node level is ignored, so the layout's own padding stays.
     */
    override fun applyIndent(node: TreeNode<MenuItem>)
    {

    }

    override fun onBindContent(node: TreeNode<MenuItem>)
    {

    }
}
