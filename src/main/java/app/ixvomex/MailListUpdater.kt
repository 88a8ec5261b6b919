/*
 * Rebuilds the mailbox tree for the list screen. Custom folders come first, then a divider, then
 * one titled header that holds every other mailbox. The tree is published to mutableTreeItems, and
 * then a mailbox is selected.
 */
package app.ixvomex

import android.app.Application
import app.board.model.MailBox
import app.tree.ListItem
import app.tree.TreeNode
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.ui.ixvomex.IxvoMexListViewModel

class MailListUpdater(
  private val viewModel: IxvoMexListViewModel,
) : (List<MailBox>) -> Unit {
  override fun invoke(mailBoxes: List<MailBox>) {
    // The stored list is replaced, not merged, so mailboxes missing from the new result drop out
    // of both the list and the tree.
    viewModel.mailBoxes.clear()
    viewModel.mailBoxes.addAll(mailBoxes)
    val context = viewModel.getApplication<Application>()
    val headers = mutableListOf<TreeNode<ListItem>>()
    val menuItems = mutableListOf<TreeNode<ListItem>>()
    viewModel.mailBoxes.forEach { mailBox ->
      // 사용자 지정 메일함만 상단에 노출되고 나머지는 접힘 항목에 모두 담긴다.
      if (mailBox.isCustomFolder()) {
        ListItem.SelectableItem.MailMenuItem(mailBox).apply { addItem(headers) }
      } else {
        ListItem.SelectableItem.MailMenuItem(mailBox).apply { addItem(menuItems) }
      }
    }

    val items = buildList<TreeNode<ListItem>> {
      addAll(headers)
      add(TreeNode(ListItem.DividerItem))
      TreeNode<ListItem>(ListItem.TitleHeader(context.getString(R.string.mail_box_label))).also {
        // 접어두거나 모두 펼쳐진 상태로 보이거나.
        it.expanded = OfficeApp.prefs.expandIxvoMexLabel
        // Non-custom mailboxes exist only as children of this header, so they show only when it is
        // expanded.
        it.addChildren(menuItems)
        add(it)
      }
    }

    viewModel.mutableTreeItems.value = items

    // Keeps the current selection if there is one. Otherwise it reads index 0, so it needs at
    // least one mailbox when currentMailBoxId is null.
    viewModel.also { viewModel ->
      viewModel.selectMailBox(viewModel.currentMailBoxId ?: viewModel.mailBoxes[0].id)
    }

  }
}
