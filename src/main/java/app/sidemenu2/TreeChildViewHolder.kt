/*
 * Renders an employee row of a tree with an avatar, an optional secondary name and a name whose
 * search keyword is highlighted. The listener supplies the avatar loading, the keyword through
 * getLabelText and the click handling.
 */
package app.sidemenu2

import android.widget.ImageView
import app.tree.TreeItem
import app.tree.TreeItem.EmployeeTreeItem
import app.tree.TreeNode
import app.util3.TextUtils2
import app.util3.TextUtils2.highlightKeyword
import kr.co.solvemex.office.databinding.ItemTreeChildBinding

class TreeChildViewHolder(
    override val binding: ItemTreeChildBinding,
    @JvmField val listener: TreeChildListener
) : TreeViewHolder<TreeItem, ItemTreeChildBinding>(binding.root) {

    interface TreeChildListener {
        fun onItemClick(item: EmployeeTreeItem)
        fun loadProfileImage(memberId: Long, imageView: ImageView)
        fun getLabelText(): String?

    }

    init {
        binding.root.setOnClickListener {
            // Clicks before the first bind find no node and are ignored. After that, the content
            // must be an EmployeeTreeItem, or the cast throws.
            this.node?.let { node ->
                listener.onItemClick(node.content as EmployeeTreeItem)
            }
        }
    }

    /**
     * A null subName shows empty text; otherwise it is followed by three spaces to separate it
     * from the title. A null keyword becomes an empty string.
     */
    override fun onBindContent(node: TreeNode<TreeItem>) {
        (node.content as? EmployeeTreeItem)?.let { employee ->
            listener.loadProfileImage(employee.id.toLong(), binding.childAvatar)

            // 보조 이름 표시
            binding.childName.text = employee.subName?.run {
                "$this   "
            } ?: ""

            // 사용자 이름 표시 (검색어 하이라이트)
            binding.title.text = ((node.content as TreeItem).name).highlightKeyword(
                binding.title.context,
                listener.getLabelText() ?: ""
            )
        }
    }

    /**
     * INDENT_DP is passed to setPadding without conversion, so each level adds 30 pixels, for
     * example 60 at level 2. The other sides are fixed at 3 pixels.
     */
    override fun applyIndent(node: TreeNode<TreeItem>) {
        // 레벨에 따른 들여쓰기 적용
        binding.root.setPadding(INDENT_DP * node.level, 3, 3, 3)
    }

    companion object {
        const val ZERO = 0
        private const val INDENT_DP = 30 // 들여쓰기 단위
    }
}
