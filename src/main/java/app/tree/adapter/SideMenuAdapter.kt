/*
 * Side menu adapter over ListItem trees: TreeNodeAdapter flattens the expanded nodes into
 * displayNodes, each item's viewType picks one of six layouts, and onCreateViewHolder builds the
 * matching holder with its own listener. Header and category rows take light payload rebinds
 * through bind, while every other row is fully rebound through bindNode.
 */
package app.tree.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.sidemenu2.SideMenuCategoryViewHolder
import app.sidemenu2.SideMenuChildViewHolder
import app.sidemenu2.SideMenuDividerViewHolder
import app.sidemenu2.SideMenuHeaderViewHolder
import app.sidemenu2.SideMenuProjectViewHolder
import app.sidemenu2.SideMenuSubHeaderHolder
import app.sidemenu2.TreeViewHolder
import app.tree.ListItem
import app.tree.TreeNode
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemSideMenuCategoryBinding
import kr.co.solvemex.office.databinding.ItemSideMenuChildBinding
import kr.co.solvemex.office.databinding.ItemSideMenuDividerBinding
import kr.co.solvemex.office.databinding.ItemSideMenuHeaderBinding
import kr.co.solvemex.office.databinding.ItemSideMenuProjectBinding
import kr.co.solvemex.office.databinding.ItemSideMenuSubHeaderBinding

class SideMenuAdapter(
    nodes: MutableList<TreeNode<ListItem>>,
    private val headerListener: SideMenuHeaderViewHolder.HeaderListener,
    private val subHeaderListener: SideMenuSubHeaderHolder.OnItemClickListener,
    private val categoryListener: SideMenuCategoryViewHolder.CategoryListener,
    private val childListener: SideMenuChildViewHolder.ChildListener,
    private val projectListener: SideMenuProjectViewHolder.ProjectListener,
) : TreeNodeAdapter<ListItem, TreeViewHolder<ListItem, *>>(nodes) {


    /**
     * The value must be one of the six side menu layout ids; any other value makes
     * onCreateViewHolder throw a RuntimeException.
     */
    override fun getItemViewType(position: Int): Int {
        return displayNodes[position].content.viewType
    }

    override fun onBindViewHolder(holder: TreeViewHolder<ListItem, *>, position: Int) {
        holder as TreeViewHolder<ListItem, *>
        holder.bindNode(displayNodes[position])
    }

    /**
     * Payload calls, such as removeItem's notifyItemChanged(index, Unit), take the bind path only
     * for header and category rows; sub headers, children, projects and dividers fall through to
     * super, which calls the two-argument onBindViewHolder and bindNode.
     */
    override fun onBindViewHolder(holder: TreeViewHolder<ListItem, *>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isNotEmpty() && (holder is SideMenuHeaderViewHolder || holder is SideMenuCategoryViewHolder)) {
            (holder as TreeViewHolder<ListItem, *>).bind(displayNodes[position])
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Each branch inflates with attachToParent false because RecyclerView attaches the view
     * itself; since the view type is the layout id, each layout must be paired with its own
     * binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TreeViewHolder<ListItem, *> = when (viewType) {
        R.layout.item_side_menu_header -> SideMenuHeaderViewHolder(
            ItemSideMenuHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            headerListener
        )

        R.layout.item_side_menu_sub_header -> SideMenuSubHeaderHolder(
            ItemSideMenuSubHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            subHeaderListener
        )

        R.layout.item_side_menu_category -> SideMenuCategoryViewHolder(
            ItemSideMenuCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            categoryListener
        )

        R.layout.item_side_menu_child -> SideMenuChildViewHolder(
            ItemSideMenuChildBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            childListener
        )

        R.layout.item_side_menu_project -> SideMenuProjectViewHolder(
            ItemSideMenuProjectBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            projectListener
        )

        // Divider rows are the only holder built without a listener.
        R.layout.item_side_menu_divider -> SideMenuDividerViewHolder(
            ItemSideMenuDividerBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )

        else -> throw RuntimeException("ViewType 이 적합하지 않습니다.")
    }

}
