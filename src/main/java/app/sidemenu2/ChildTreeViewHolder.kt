/*
 * Shows an employee leaf row in the tree: avatar, sub name, highlighted name, and a check button
 * whose state comes from the ChildListener. Root and button clicks go to OnClickDispatcher with
 * their own codes. Every bind reads the checked and enabled state again.
 */
package app.sidemenu2

import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.tree.TreeItem
import app.tree.TreeNode
import kr.co.solvemex.office.OnClickDispatcher as ActionClickListener
import app.util3.TextUtils2.highlightKeyword
import app.util3.showIfHidden
import kr.co.solvemex.office.OnClickDispatcher
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ItemTreeChildBinding

class ChildTreeViewHolder(
    override val binding: ItemTreeChildBinding,
    @JvmField val listener: ChildListener,
) : TreeViewHolder<TreeItem, ItemTreeChildBinding>(binding.root) {

    /**
     * Answers checked and enabled state, loads avatars and holds the search text, all per bind.
     */
    interface ChildListener {
        val searchText: String?
        fun onChildClick(node: TreeItem.EmployeeTreeItem)
        fun loadProfileImage(employeeId: Long, imageView: ImageView)
        fun isChecked(node: TreeNode<TreeItem>): Boolean
        fun isItemEnabled(item: TreeItem.EmployeeTreeItem): Boolean
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        with(binding) {
            // ActionClickListener is an import alias of OnClickDispatcher, so both clicks go
            // through the same class, with code 10 for the row and 11 for the button.
            root.setOnClickListener(OnClickDispatcher(this@ChildTreeViewHolder, 10))
            button.setOnClickListener(ActionClickListener(this@ChildTreeViewHolder, 11))
        }
    }

    override fun applyIndent(node: TreeNode<TreeItem>) {
        with(binding) {
            root.run {
                val padding: Int = node.level * 30     // 각 레벨마다 30px씩 추가
                setPadding(padding, 3, 3, 3)
            }
        }
    }

    override fun onBindContent(node: TreeNode<TreeItem>) {
        // Non-employee content returns early and leaves the previous row contents in place.
        val employee = node.content as? TreeItem.EmployeeTreeItem ?: return
        val employeeId = employee.id.toLong()
        val checked = listener.isChecked(node)
        with(binding) {
            listener.loadProfileImage(employeeId, childAvatar)
            // A null subName gives empty text. Otherwise three spaces are appended.
            childName.text = employee.subName?.plus("   ") ?: ""
            title.text = employee.name.highlightKeyword(context, listener.searchText ?: "")

            with(button) {
                showIfHidden()
                isEnabled = listener.isItemEnabled(employee)
                isSelected = checked
            }
            // The light blue background needs both checked and an enabled button. A checked but
            // disabled row stays white.
            root.setBackgroundColor(ContextCompat.getColor(context, if (checked && binding.button.isEnabled) R.color.veryLightBlue else R.color.white))
        }
    }

}
