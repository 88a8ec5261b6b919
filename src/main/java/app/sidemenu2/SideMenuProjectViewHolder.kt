/*
 * Renders a project row whose button shows the project's theme color. The button has a 1 dp
 * outline, and it is filled when the project is selected and white when it is not. Clicks start
 * being collected when the row first has a lifecycle owner. They pass through throttleFirst(500)
 * and reach onProjectClick with whatever ProjectItem is bound at that moment. applyIndent gives at
 * least one indent step and more for deeper levels.
 */
package app.sidemenu2

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.view.ViewCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.tree.ListItem
import app.tree.TreeNode
import app.util3.clicks
import app.util3.getThemeAttr
import app.util3.throttleFirst
import app.util4.ViewUtils.dpToPx
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemSideMenuProjectBinding

class SideMenuProjectViewHolder(
    override val binding: ItemSideMenuProjectBinding,
    private val listener: ProjectListener,
) : TreeViewHolder<ListItem, ItemSideMenuProjectBinding>(binding.root) {

    interface ProjectListener {
        fun onProjectClick(item: ListItem.SelectableItem.ProjectItem)
    }

    init {
        binding.root.run {
            // An already-attached row starts collecting at once. Otherwise a one-shot attach
            // listener starts it, and if no lifecycle owner is found, clicks are never delivered.
            if (ViewCompat.isAttachedToWindow(this)) {
                findViewTreeLifecycleOwner()?.lifecycleScope?.let { scope ->
                    binding.root.clicks
                        .throttleFirst(500).onEach {
                            (node?.content as? ListItem.SelectableItem.ProjectItem)?.let {
                                listener.onProjectClick(it)
                            }
                        }.launchIn(scope)
                }
            } else {
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(view: View) {
                        removeOnAttachStateChangeListener(this)

                        itemView.findViewTreeLifecycleOwner()?.lifecycleScope?.let { scope ->
                            binding.root.clicks
                                .throttleFirst(500).onEach {
                                    (node?.content as? ListItem.SelectableItem.ProjectItem)?.let {
                                        listener.onProjectClick(it)
                                    }
                                }.launchIn(scope)
                        }
                    }

                    override fun onViewDetachedFromWindow(view: View) {}
                })
            }
        }
    }

    /**
     * project.color is a theme attribute and is resolved to a color before both the stroke and the
     * fill use it.
     */
    override fun onBindContent(node: TreeNode<ListItem>) {
        (node.content as? ListItem.SelectableItem.ProjectItem)?.let { project ->
            binding.title.text = project.name

            // 버튼 배경의 테두리와 채움 색상 적용
            val color = context.getThemeAttr(project.color)

            // mutate() gives this view its own drawable state, so recoloring does not affect other
            // views that load the same background. The current layer must be a GradientDrawable,
            // or the cast throws ClassCastException.
            binding.button.background.mutate().current.let {
                (it as GradientDrawable).apply {
                    setStroke(dpToPx(1), color)

                    // Both branches set a fill, so a recycled row never keeps the fill of the
                    // project it showed before.
                    if (project.selected)
                        setColor(color)
                    else
                        setColor(context.getColor(R.color.white))
                }
            }
        }
    }

    override fun applyIndent(node: TreeNode<ListItem>) {
        // 프로젝트는 최소 한 단계 또는 레벨에 따른 들여쓰기
        val startPadding = maxOf(INDENT_PX, node.level * INDENT_PX)

        // Levels 0 and 1 both give INDENT_PX, and level 4 gives 4 × INDENT_PX.
        binding.root.setPadding(
            startPadding,
            binding.root.paddingTop,
            binding.root.paddingEnd,
            binding.root.paddingBottom
        )
    }
}
