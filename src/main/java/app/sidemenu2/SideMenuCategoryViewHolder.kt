/*
 * Renders a category row of the side-menu tree as a chevron icon, a title and a start padding that
 * grows with the node's level. Row clicks are collected as a flow through throttleFirst(500) and
 * handed to the listener with whatever CategoryItem the holder carries at that moment.
 * onBindContent and bind share state through the icon's tag. The first records which chevron
 * drawable it set, and the second compares that record with node.expanded to choose a rotation to
 * animate.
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
import kr.co.solvemex.office.databinding.ItemSideMenuCategoryBinding

class SideMenuCategoryViewHolder(
    override val binding: ItemSideMenuCategoryBinding,
    private val listener: CategoryListener
) : TreeViewHolder<ListItem, ItemSideMenuCategoryBinding>(binding.rootView) {

    /**
     * Receives the CategoryItem read from the holder's node when a click comes through; clicks on
     * rows holding other content are dropped.
     */
    interface CategoryListener {
        fun onCategoryClick(item: ListItem.CategoryItem)
    }

    init {
        binding.rootView.run {
            // The lifecycle owner is looked up through the attached view tree, so collection
            // starts now if the row is attached, or on its first attach otherwise. With no owner
            // found, clicks are never collected.
            if (ViewCompat.isAttachedToWindow(this)) {
                findViewTreeLifecycleOwner()?.lifecycleScope?.let { scope ->
                    binding.rootView.clicks
                        .throttleFirst(500).onEach {
                            (node?.content as? ListItem.CategoryItem)?.let {
                                listener.onCategoryClick(it)
                            }
                        }.launchIn(scope)
                }
            } else {
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) {
                        // Unregistering first keeps a re-attached, recycled row from starting a
                        // second collector.
                        removeOnAttachStateChangeListener(this)

                        itemView.findViewTreeLifecycleOwner()?.lifecycleScope?.let { scope ->
                            binding.rootView.clicks
                                .throttleFirst(500).onEach {
                                    (node?.content as? ListItem.CategoryItem)?.let {
                                        listener.onCategoryClick(it)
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
        if (node.content is ListItem.CategoryItem) {
            val icon = if (node.expanded) R.drawable.ico_chevron_right_down_24_gr9 else R.drawable.ico_chevron_right_24_gr9
            binding.iconImage.setImageResource(icon)
            binding.iconImage.tag = icon
            // The new drawable already points the right way, so a rotation left over from an
            // earlier animation is cleared.
            binding.iconImage.rotation = 0f

            binding.labelText.text = (node.content as ListItem.CategoryItem).title
        }
    }

    override fun bind(node: TreeNode<ListItem>) {
        // For example, if the tag is the down chevron and the node is now collapsed, the icon
        // turns to 180. If the tag is the right chevron and the node is now expanded, it turns to
        // -180. If state and tag agree, or the tag is unknown, it goes back to 0.
        val before = if (binding.iconImage.tag == R.drawable.ico_chevron_right_down_24_gr9) {
            if (!node.expanded) {
                180f
            } else {
                0f
            }
        } else if (binding.iconImage.tag == R.drawable.ico_chevron_right_24_gr9) {
            if (node.expanded) {
                -180f
            } else {
                0f
            }
        } else {
            0f
        }

        binding.iconImage.animate().rotation(before).start()
    }

    /**
     * Level 0 gives INDENT_PX and level 2 gives 3 × INDENT_PX; maxOf only lifts the value for a
     * negative level.
     */
    override fun applyIndent(node: TreeNode<ListItem>) {
        // 자식 아이템의 레벨을 기반으로 indent 적용
        binding.rootView.setPadding(
            maxOf(INDENT_PX, (node.level + 1) * INDENT_PX),
            binding.rootView.paddingTop,
            binding.rootView.paddingEnd,
            binding.rootView.paddingBottom
        )
    }
}
