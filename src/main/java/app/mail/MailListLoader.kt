package app.mail

import android.app.Application
import android.content.Context
import app.approval.ListUtils
import app.board.model.MailBox
import app.tree.ListItem
import app.tree.TreeNode
import app.util4.ViewUtils
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.mail.ResponseMailBox
import kr.co.solvemex.office.ui.mail.MailListViewModel
import office.types.MailBoxCode

/**
 * Builds the mail box list and the side-menu tree from the server's box list, then selects a box;
 * invoked with each fetched list.
 */
class MailListLoader(private val viewModel: MailListViewModel, private val context: Context) : (List<ResponseMailBox>) -> Unit {
    override fun invoke(list: List<ResponseMailBox>) {
        val menuItems = ArrayList<MailBox>()
        var totalUnread = 0
        for (item in list) {
            val itemUnread = viewModel.getUnreadCount(item.no)
            // The total counts only the server boxes; forwarding and sub-address unread counts are
            // not added to the badge.
            totalUnread += itemUnread
            val mailBox = MailBox(context, item, itemUnread)
            menuItems.add(mailBox)
            // A read-receipt entry is inserted right after the sent box, so it keeps that position
            // in the menu order.
            if (item.no == MailBoxCode.SEND.code)
                menuItems.add(MailBox(
                        id = MailBoxCode.READ_RECEIPT.code,
                        name = context.getString(R.string.read_receipt)))
        }
        // The approval boxes are added only while isLoading is true, and only when an "a0" count
        // entry exists.
        if (viewModel.isLoading) {
            // approval box counts are stored under the "a0" key
            val approval = viewModel.mailBoxCounts?.get("a0")
            if (approval != null) {
                val unread: Int = approval.unread
                // Only the waiting-for-approval box carries an unread count; the other three
                // approval boxes start without one.
                menuItems.add(MailBox(
                        id = MailBoxCode.WATINGFORAPPRIVAL.code,
                        name = context.getString(R.string.mail_box_waiting_for_approval),
                        order = 0,
                        unreadCount = unread
                ))
                menuItems.add(MailBox(
                        id = MailBoxCode.APPROVAL.code,
                        name = context.getString(R.string.mail_box_approval),
                        order = 1))
                menuItems.add(MailBox(
                        id = MailBoxCode.REJECT.code,
                        name = context.getString(R.string.mail_box_reject),
                        order = 2))
                menuItems.add(MailBox(
                        id = MailBoxCode.WITHDRAW.code,
                        name = context.getString(R.string.mail_box_withdraw),
                        order = 3))
            }
        }
        val otherMailBoxes = viewModel.forwardingMailBoxes
        if (otherMailBoxes != null && otherMailBoxes.isNotEmpty()) {
            // The view-all entry sums its children's unread counts, e.g. forwarding boxes with 2
            // and 3 unread give it 5.
            val allMailBox = MailBox(
                    id = MailBoxCode.ForwardingAll.code,
                    name = context.getString(R.string.view_all))
            menuItems.add(allMailBox)
            for (mailBox in otherMailBoxes) {
                // Forwarding boxes are keyed with an "m" prefix so their unread lookup and id
                // differ from the server box numbers.
                val id = "m${mailBox.no}"
                val unread = viewModel.getUnreadCount(id)
                menuItems.add(MailBox(
                        id = id,
                        name = mailBox.name,
                        unreadCount = unread,
                        forwardOfficeUserNo = mailBox.forwardOfficeUserNo,
                        forwarderMailId = mailBox.forwarderMailId
                ))
                allMailBox.unreadCount += unread
            }
        }
        // The list is replaced rather than merged, so boxes missing from this response disappear.
        viewModel.mailBoxes.clear()
        viewModel.mailBoxes.addAll(menuItems)
        viewModel.mutableMailCount.value = totalUnread
        // With no boxes, the tree and the selection keep their previous values.
        if (viewModel.mailBoxes.isNotEmpty()) {
            val app = viewModel.getApplication<Application>()
            val mailBoxTypes = ArrayList<TreeNode<ListItem>>()
            val othersGroup = ArrayList<TreeNode<ListItem>>()
            val watingForApprovalGroup = ArrayList<TreeNode<ListItem>>()
            val processedGroup = ArrayList<TreeNode<ListItem>>()
            val subMailBoxes = ArrayList<MailBox>()
            for (mailBox in viewModel.mailBoxes) {
                val menuItem = ListItem.SelectableItem.MailMenuItem(mailBox)
                if (mailBox.isCustomFolder()) {
                    val treeNode = TreeNode<ListItem>(menuItem)
                    mailBoxTypes.add(treeNode)
                    if (mailBox.id == MailBoxCode.RECEIVE.code) {
                        val subAddresses = viewModel.subAddresses
                        // Sub-addresses appear under the receive box only when there are at least
                        // two; a single address adds nothing.
                        if (subAddresses != null && subAddresses.size >= 2) {
                            for (subAddr in subAddresses) {
                                val subItem = ListItem.SelectableItem.SubHeaderItem(
                                        subAddr.addressNo.toString(),
                                        subAddr.address,
                                        ViewUtils.formatCount(viewModel.getUnreadCount("s" + subAddr.addressNo.toString()))
                                )
                                treeNode.addChild(TreeNode<ListItem>(subItem))
                                subMailBoxes.add(MailBox(
                                        id = subAddr.addressNo.toString(),
                                        name = subAddr.address,
                                        type = R.layout.item_side_menu_sub_header
                                ))
                            }
                        }
                    }
                } else {
                    if (mailBox.isConfirmMailBox()) {
                        ListUtils.addItem(menuItem, watingForApprovalGroup)
                    } else if (mailBox.isSendLog()) {
                        ListUtils.addItem(menuItem, processedGroup)
                    } else {
                        menuItem.titleRightDrawableRes = if (mailBox.isLocked()) R.drawable.ic_lock else 0
                        ListUtils.addItem(menuItem, othersGroup)
                    }
                }
            }
            // Sub-address boxes are appended after the tree is built, so they come after every
            // menu box in mailBoxes but stay out of the groups.
            viewModel.mailBoxes.addAll(subMailBoxes)

            val newTreeItems = buildList<TreeNode<ListItem>> {
                addAll(mailBoxTypes)
                add(TreeNode<ListItem>(ListItem.DividerItem))
                if (!othersGroup.isEmpty()) {
                    val private = app.getString(R.string.mail_box_my)
                    val item1 = TreeNode<ListItem>(ListItem.TitleHeader(private))
                    val prefs = OfficeApp.prefs
                    // Each group's expanded state is read from preferences and defaults to
                    // expanded.
                    item1.expanded = prefs.prefs.getBoolean(prefs.expandMailPrivateKey, true)
                    item1.addChildren(othersGroup)
                    add(item1)
                    add(TreeNode<ListItem>(ListItem.DividerItem))
                }
                if (!watingForApprovalGroup.isEmpty()) {
                    val approval = app.getString(R.string.mail_box_approval)
                    val item2 = TreeNode<ListItem>(ListItem.TitleHeader(approval))
                    val prefs = OfficeApp.prefs
                    item2.expanded = prefs.prefs.getBoolean(prefs.expandMailApprovalKey, true)
                    item2.addChildren(watingForApprovalGroup)
                    add(item2)
                    add(TreeNode<ListItem>(ListItem.DividerItem))
                }
                // The last group gets no trailing divider, unlike the two groups before it.
                if (!processedGroup.isEmpty()) {
                    val forwarding = app.getString(R.string.mail_box_forwarding)
                    val item3 = TreeNode<ListItem>(ListItem.TitleHeader(forwarding))
                    val prefs = OfficeApp.prefs
                    item3.expanded = prefs.prefs.getBoolean(prefs.expandMailForwardingKey, true)
                    item3.addChildren(processedGroup)
                    add(item3)
                }
            }
            viewModel.mutableTreeItems.value = newTreeItems
            var mailBoxId = viewModel.currentMailBoxId
            if (mailBoxId == null)
                // Without a current box, the first entry is selected; the list is known to be
                // non-empty here.
                mailBoxId = viewModel.mailBoxes[0].id
            viewModel.selectMailBox(mailBoxId)
        }
    }

}
