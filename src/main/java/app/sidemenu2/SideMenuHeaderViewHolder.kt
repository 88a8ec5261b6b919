/*
 * Renders a collapsible title header in the side-menu tree: a chevron, a title text and a
 * level-based start padding. Once the row's lifecycle owner is known, root clicks pass through
 * throttleFirst(500) to onHeaderClick with the current TitleHeader. onBindContent picks the down
 * or up chevron from node.expanded and stores the resource id in the icon's tag. bind reads that
 * id back to decide whether the icon should animate half a turn.
 */
package app.sidemenu2

import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.tree.ListItem
import app.tree.TreeNode
import app.util3.clicks
import app.util3.throttleFirst
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemSideMenuHeaderBinding

class SideMenuHeaderViewHolder(
    override val binding: ItemSideMenuHeaderBinding,
    private val listener: HeaderListener
) : TreeViewHolder<ListItem, ItemSideMenuHeaderBinding>(binding.root) {

    interface HeaderListener {
        fun onHeaderClick(item: ListItem.TitleHeader)
    }

    init {
        binding.root.run {
            // Without an attached view tree no lifecycle owner can be found, so collection is
            // deferred to the first attach.
            if (ViewCompat.isAttachedToWindow(this)) {
                findViewTreeLifecycleOwner()?.lifecycleScope?.let { scope ->
                    binding.root.clicks
                        .throttleFirst(500).onEach {
                            (node?.content as? ListItem.TitleHeader)?.let {
                                listener.onHeaderClick(it)
                            }
                        }.launchIn(scope)
                }
            } else {
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) {
                        // The listener runs once only, so reuse of the row never adds duplicate
                        // click collectors.
                        removeOnAttachStateChangeListener(this)

                        itemView.findViewTreeLifecycleOwner()?.lifecycleScope?.let { scope ->
                            binding.root.clicks
                                .throttleFirst(500).onEach {
                                    (node?.content as? ListItem.TitleHeader)?.let {
                                        listener.onHeaderClick(it)
                                    }
                                }.launchIn(scope)
                        }
                    }

                    override fun onViewDetachedFromWindow(view: View) {}
                })
            }
        }
    }

    override fun onBindContent(node: TreeNode<ListItem>) {
        if (node.content is ListItem.TitleHeader) {
            val icon = if (node.expanded) R.drawable.ico_chevron_down_24_gr9 else R.drawable.ico_chevron_up_24_gr9
            binding.icon.setImageResource(icon)
            binding.icon.tag = icon
            // Clears any rotation still left from a previous bind's animation, since the drawable
            // itself now shows the direction.
            binding.icon.rotation = 0f

            binding.title.text = (node.content as ListItem.TitleHeader).title
        }
    }

    override fun bind(node: TreeNode<ListItem>) {
        // For example, if the tag is the up chevron, recorded while collapsed, and the node is now
        // expanded, the icon animates to -180. If the tag is the down chevron and the node is now
        // collapsed, it animates to 180. Every other combination animates to 0.
        val before = if (binding.icon.tag == R.drawable.ico_chevron_down_24_gr9) {
            if (!node.expanded)
                180f
            else
                0f
        } else if (binding.icon.tag == R.drawable.ico_chevron_up_24_gr9) {
            if (node.expanded)
                -180f
            else
                0f
        } else
            0f

        binding.icon.animate().rotation(before).start()
    }

    /**
     * The start padding is (level + 1) × INDENT_PX. A top-level header at level 0 gets INDENT_PX,
     * and level 1 gets 2 × INDENT_PX.
     */
    override fun applyIndent(node: TreeNode<ListItem>) {
        // 자식 아이템의 레벨을 기반으로 indent 적용
        binding.root.setPadding(
            maxOf(INDENT_PX, (node.level + 1) * INDENT_PX),
            binding.root.paddingTop,
            binding.root.paddingEnd,
            binding.root.paddingBottom
        )
    }
}
