/*
 * Binds a sub-header row of a tree side menu. It shows the title colored by selection, hides a
 * subtitle of "0", indents the row by depth and forwards clicks to the listener.
 */
package app.sidemenu2

import androidx.core.view.updatePadding
import app.tree.ListItem
import app.tree.TreeNode
import app.util3.getThemeAttr
import app.util3.goneIfVisible
import app.util3.showIfHidden
import kotlin.math.max
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemSideMenuSubHeaderBinding

class SideMenuSubHeaderHolder(
    override val binding: ItemSideMenuSubHeaderBinding,
    @JvmField val listener: OnItemClickListener
) : TreeViewHolder<ListItem, ItemSideMenuSubHeaderBinding>(binding.root) {
    interface OnItemClickListener {
        fun onItemClick(item: ListItem.SelectableItem.SubHeaderItem)
    }

     init {
        binding.root.setOnClickListener {
            // Clicks made before a node is bound are ignored. The node content is cast to
            // SubHeaderItem.
            node?.let { node ->
                listener.onItemClick(node.content as ListItem.SelectableItem.SubHeaderItem)
            }
        }
    }

    override fun applyIndent(node: TreeNode<ListItem>) {
        // Left padding is depth times INDENT_PX, with one indent as the minimum. Depths 0 and 1
        // both get one indent, and depth 3 gets three.
        val indentPx = INDENT_PX
        val nodeDepth = node.level
        binding.root.updatePadding(
            left = max(indentPx, nodeDepth * indentPx),
            top = binding.root.paddingTop,
            right = binding.root.paddingEnd,
            bottom = binding.root.paddingBottom
        )
    }

    override fun onBindContent(node: TreeNode<ListItem>) {
        (node.content as? ListItem.SelectableItem.SubHeaderItem)?.let { item ->
            binding.title.apply {
                text = item.title
                // Selected items take the theme's primaryBlue attribute, and all others take
                // textViewColor.
                setTextColor(
                    this.context.getThemeAttr(
                        if (item.selected) {
                            R.attr.primaryBlue
                        } else {
                            R.attr.textViewColor
                        }
                    )
                )
            }
            binding.subtitle.apply {
                text = item.subTitle
                // A subtitle of exactly "0" hides the view, and any other value shows it.
                if (item.subTitle == "0") this.goneIfVisible() else this.showIfHidden()
            }
        }
    }

    companion object {
        const val ROOT_DEPTH = 0
    }
}
