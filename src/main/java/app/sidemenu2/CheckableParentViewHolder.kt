/*
 * Shows a department row in a tree list, with an optional check button and a descendant count, and
 * sends throttled row clicks to the listener as department items. The constructor starts
 * collecting root clicks in the view tree's lifecycleScope, either at once or on the first attach.
 * TreeViewHolder.bindNode stores the node, then calls applyIndent and onBindContent. The lighter
 * bind override only animates the expand icon. Each content bind asks the Listener for search
 * text, enabled and checked state, and child count, so those answers must be current whenever the
 * adapter rebinds.
 */
package app.sidemenu2

import android.content.res.ColorStateList
import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.adapter.DayNodeClickListener as TreeNodeClickListener
import app.tree.TreeItem
import app.tree.TreeNode
import app.tree.countDescendants
import app.util3.clicks
import app.util3.getThemeAttr
import app.util3.goneIfVisible
import app.util3.TextUtils2.highlightKeyword
import app.util3.showIfHidden
import app.util3.throttleFirst
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemTreeParentBinding

class CheckableParentViewHolder(
    override val binding: ItemTreeParentBinding,
    val checkable: Boolean,
    @JvmField val listener: Listener,
) : TreeViewHolder<TreeItem, ItemTreeParentBinding>(binding.root) {

    companion object {
        /**
         * Compared with itemViewType. A row of view type 0 is drawn in arrow mode: chevron icon,
         * no check button, no keyword highlight.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Supplies state that onBindContent reads on every bind and receives row clicks. The holder
     * keeps none of these answers.
     */
    interface Listener {
        val searchText: String?
        fun isItemEnabled(node: TreeNode<TreeItem>): Boolean
        fun getChildCount(node: TreeNode<TreeItem>): Int
        fun onItemClick(node: TreeItem.DepartmentTreeItem)
        fun isChecked(node: TreeNode<TreeItem>): Boolean
        fun onExpand(node: TreeNode<TreeItem>)
    }

    init {
        with(binding) {
            with(root) {
                // The lifecycle owner is looked up through the attached view tree, so subscribing
                // waits until the row is in a window. If no owner is found, row clicks are never
                // collected.
                if (isAttachedToWindow) {
                    findViewTreeLifecycleOwner()
                        ?.lifecycleScope
                        ?.let { scope ->
                            root.clicks.throttleFirst(500)
                                .onEach {
                                    (node?.content as? TreeItem.DepartmentTreeItem)?.let {
                                        // The node is read when the click arrives, not at
                                        // construction, so a recycled holder reports the node it
                                        // was last bound to. Content that is not a department is
                                        // ignored.
                                        listener.onItemClick(it)
                                    }
                                }
                                .launchIn(scope)
                        }
                } else {
                    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(view: View) {
                            // The listener removes itself first, so a later re-attach of a
                            // recycled row does not start a second click collector.
                            this@with.removeOnAttachStateChangeListener(this)
                            findViewTreeLifecycleOwner()
                                ?.lifecycleScope
                                ?.let { scope ->
                                    with(root) {

                                        root.clicks.throttleFirst(500)
                                            .onEach {
                                                (node?.content as? TreeItem.DepartmentTreeItem)?.let {
                                                    listener.onItemClick(it)
                                                }
                                            }
                                            .launchIn(scope)
                                    }
                                }
                        }

                        // Nothing is cancelled here; the collector ends with the owner's
                        // lifecycleScope.
                        override fun onViewDetachedFromWindow(view: View) {
                        }
                    })
                }
            }
        }
    }

    override fun applyIndent(node: TreeNode<TreeItem>) {
        with(binding) {
            root.run {
                // Left padding grows by 30 raw pixels per level, so level 2 gets 60 px. The other
                // three sides stay at 3 px.
                val padding: Int = node.level * 30     // 각 레벨마다 30px씩 추가
                setPadding(padding, 3, 3, 3)
            }
        }
    }

    override fun bind(node: TreeNode<TreeItem>) {
        with(binding) {
            // Used for expand and collapse updates: it animates the icon to 0° when expanded and
            // -90° when collapsed, without rebinding any text.
            icon.animate().rotation(if (node.expanded) 0f else -90f).start()
        }
    }

    override fun onBindContent(node: TreeNode<TreeItem>) {
        // For non-department content the method returns before touching any view, so the row keeps
        // whatever the previous bind set.
        val department = node.content as? TreeItem.DepartmentTreeItem ?: return
        with(binding) {
            with(departmentName) {
                // Arrow mode applies for view type 0 or for a department whose parentNo is empty,
                // even at other view types.
                val isArrow = itemViewType == DEFAULT_INDEX || department.parentNo.isEmpty()
                icon.setImageResource(if (isArrow) R.drawable.ic_chevron_right_24 else R.drawable.ic_corner_dec_down_24)
                // Only arrow icons are tinted. Setting null clears a tint left over when the row
                // was recycled.
                icon.imageTintList = if (isArrow) ColorStateList.valueOf(context.getThemeAttr(R.color.onSurface)) else null
                // The rotation is set directly, without animation, so a recycled row does not spin
                // from a stale angle.
                icon.rotation = if (node.expanded) 0f else -90f
                // INVISIBLE rather than GONE keeps the icon's space, so leaf names line up with
                // their siblings.
                icon.visibility = if (node.hasChildren()) View.VISIBLE else View.INVISIBLE
                setTextColor(context.getThemeAttr(if (isArrow) R.color.onSurface else R.color.colorText))
                text = if (isArrow) department.name
                    else department.name.highlightKeyword(context, listener.searchText ?: "")
                // The count is visible only when checkable, but its text is computed on every bind
                // regardless.
                if (checkable) itemParentCount.showIfHidden() else itemParentCount.goneIfVisible()
                // A new empty set is passed on each bind, so nothing collected in an earlier count
                // carries over.
                itemParentCount.text =
                    node.countDescendants(LinkedHashSet<TreeNode<TreeItem>>()).toString()

                if (isArrow) button.goneIfVisible() else button.showIfHidden()

                button.apply {
                    isEnabled = listener.isItemEnabled(node)
                    if (isEnabled) {
                        val checked = listener.isChecked(node)
                        // Precedence is checked, then listener child count above 0, then
                        // unchecked. For example, an unchecked node with a child count of 3 gets
                        // the work icon.
                        setImageResource(
                            if (checked)
                                R.drawable.ic_treeview_parent_checked_24
                            else if (listener.getChildCount(node) > 0)
                                R.drawable.ic_treeview_parent_work_24
                            else
                                R.drawable.ic_treeview_child_unchecked_24
                        )
                        // A click listener is set only while the button is enabled. The disabled
                        // branch sets none.
                        setOnClickListener(TreeNodeClickListener(this@CheckableParentViewHolder, node, 1))
                    } else {
                        // A disabled button is forced unselected and shows the disabled icon,
                        // whatever isChecked would return.
                        isSelected = false
                        setImageResource(R.drawable.ic_treeview_child_disabled_24)
                    }
                }
            }
        }
    }

}
