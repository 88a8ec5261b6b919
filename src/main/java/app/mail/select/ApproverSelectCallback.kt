/*
 * Listens to employee rows in the tree of ApproverSelectFragment and answers every question about
 * enabled state, checked state and toggling from the fragment's view model, so the rows always
 * follow its selection state.
 */
package app.mail.select

import android.view.View
import android.widget.ImageView
import app.sidemenu2.ChildTreeViewHolder
import app.tree.TreeItem
import app.tree.TreeNode
import office.types.ShareType

class ApproverSelectCallback(val fragment: ApproverSelectFragment): ChildTreeViewHolder.ChildListener {
    override fun onChildClick(item: TreeItem.EmployeeTreeItem) {
        // Clicks on rows that the view model does not allow are ignored.
        if (fragment.viewModel.isSelectable(item)) {
            val model = fragment.viewModel
            // toggles the selection of the employee
            model.updateSelection(item, !model.selectedItems.containsKey(item.id.toLong()))
        }
    }

    override fun isItemEnabled(content: TreeItem.EmployeeTreeItem): Boolean =
        fragment.viewModel.isSelectable(content)

    override fun isChecked(item: TreeNode<TreeItem>): Boolean =
        fragment.viewModel.isSelected(item)

    override fun loadProfileImage(employeeNo: Long, imageView: ImageView) {
        // For the Tag share type the image view is hidden and no bitmap is loaded.
        if (fragment.contactType == ShareType.Tag)
            imageView?.visibility = View.GONE
        else
            fragment.viewModel.loadBitmap(employeeNo) {
                imageView?.setImageBitmap(it)
            }
    }

    override val searchText: String?
        get() = fragment.binding!!.selectApproverSearchEdit.text.toString()
}
