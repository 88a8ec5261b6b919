/*
 * Shows a department row in a tree list with an expand icon, a descendant count and the name
 * highlighted with the current search text. Like the checkable variant, the constructor collects
 * throttled root clicks in the view tree's lifecycleScope, now or on first attach, and passes
 * department items to Listener.onItemClick. bindNode sets indent and content, and bind only
 * animates the icon to match the expanded state.
 */
package app.sidemenu2

import android.content.res.ColorStateList
import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.tree.TreeItem
import app.tree.TreeNode
import app.tree.countDescendants
import app.util3.clicks
import app.util3.getThemeAttr
import app.util3.TextUtils2.highlightKeyword
import app.util3.throttleFirst
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemTreeParentBinding

class DepartmentViewHolder(
    override val binding: ItemTreeParentBinding,
    val listener: Listener,
) :
    TreeViewHolder<TreeItem, ItemTreeParentBinding>(binding.root) {

    /**
     * Gives only the search text and receives row clicks. There is no checked or enabled state
     * here.
     */
    interface Listener {
        val searchText: String?
        fun onItemClick(node: TreeItem.DepartmentTreeItem)
    }

    init {
        with(binding) {
            with(root) {
                // Subscribing needs a lifecycle owner from the attached view tree. If none is
                // found, clicks are never handled.
                if (isAttachedToWindow) {
                    findViewTreeLifecycleOwner()
                        ?.lifecycleScope
                        ?.let { scope ->
                            root.clicks.throttleFirst(500)
                                .onEach {
                                    (node?.content as? TreeItem.DepartmentTreeItem)?.let {
                                        listener.onItemClick(it)
                                    }
                                }
                                .launchIn(scope)
                        }
                } else {
                    // Deferred path for rows built while detached. The listener runs once and then
                    // removes itself.
                    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(view: View) {
                            // Removing before subscribing means repeated attaches of a recycled
                            // row do not add more collectors.
                            this@with.removeOnAttachStateChangeListener(this)
                            findViewTreeLifecycleOwner()
                                ?.lifecycleScope
                                ?.let { scope ->
                                    with(root) {

                                        root.clicks.throttleFirst(500)
                                            .onEach {
                                                (node?.content as? TreeItem.DepartmentTreeItem)?.let {
                                                    // The node field is read at click time, so the
                                                    // callback gets the department most recently bound.
                                                    // Other content types are skipped.
                                                    listener.onItemClick(it)
                                                }
                                            }
                                            .launchIn(scope)
                                    }
                                }
                        }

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
                // 30 raw pixels per tree level plus 3 px on the other sides. For example, level 1
                // gets 30 px left padding.
                val padding: Int = node.level * 30     // 각 레벨마다 30px씩 추가
                setPadding(padding, 3, 3, 3)
            }
        }
    }

    override fun bind(node: TreeNode<TreeItem>) {
        with(binding) {
            // Animates to 0° when expanded and -90° when collapsed. It is meant for state changes
            // where the content is unchanged.
            icon.animate().rotation(if (node.expanded) 0f else -90f).start()
        }
    }

    override fun onBindContent(node: TreeNode<TreeItem>) {
        // Non-department content returns before any view is touched.
        val item = node.content as? TreeItem.DepartmentTreeItem ?: return
        with(binding) {
            with(departmentName) {
                // Only view type 0 picks arrow mode here. Department fields are not checked.
                val isArrow = itemViewType == 0
                icon.setImageResource(if (isArrow) R.drawable.ic_chevron_right_24 else R.drawable.ic_corner_dec_down_24)
                icon.imageTintList = if (isArrow) ColorStateList.valueOf(context.getThemeAttr(R.color.onSurface)) else null
                // Set without animation so a recycled row starts at the correct angle.
                icon.rotation = if (node.expanded) 0f else -90f
                // Leaf rows hide the icon but keep its space to stay aligned.
                icon.visibility = if (node.hasChildren()) View.VISIBLE else View.INVISIBLE
                setTextColor(context.getThemeAttr(if (isArrow) R.color.onSurface else R.color.colorText))
                // Plain name in arrow mode. Otherwise a null search text is passed as an empty
                // string for highlighting.
                text = if (isArrow) item.name
                    else item.name.highlightKeyword(context, listener.searchText ?: "")
                //  노드하위 인원수 표시
                itemParentCount.text =
                    node.countDescendants(LinkedHashSet<TreeNode<TreeItem>>()).toString()
            }
        }
    }
}
