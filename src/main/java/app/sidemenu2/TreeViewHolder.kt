/*
 * Base holder for tree rows. bindNode records the context and node, then runs the subclass hooks
 * in a fixed order: indent first, then content. bind is a lighter rebind that subclasses may
 * narrow.
 */
package app.sidemenu2

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.tree.Identifiable
import app.tree.TreeNode
import app.util4.ViewUtils

abstract class TreeViewHolder<T : Identifiable, VB : ViewBinding>(
    parent: View,
) : RecyclerView.ViewHolder(parent) {

    /**
     * Assigned only in bindNode. Reading it before the first bind throws.
     */
    lateinit var context: Context
    @JvmField
    var node: TreeNode<T>? = null
    abstract val binding: VB

    companion object {
        val INDENT_PX = ViewUtils.dpToPx(20)
    }

    /**
     * Each call overwrites node, so click handlers that read node see this value.
     */
    fun bindNode(node: TreeNode<T>) {
        context = binding.root.context
        this.node = node
        applyIndent(node)
        onBindContent(node)
    }

    abstract fun applyIndent(node: TreeNode<T>)

    abstract fun onBindContent(node: TreeNode<T>)

    /**
     * Skips applyIndent. The default just redraws the content.
     */
    open fun bind(node: TreeNode<T>) {
        onBindContent(node)
    }

}
