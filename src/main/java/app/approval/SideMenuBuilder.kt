/*
 * Builds the approval side-menu tree once the approval config arrives. The tree has three sections
 * of menu items, each under a title header, with dividers between them, and each header's
 * expansion state comes from saved preferences. Only the in-progress items carry a count from the
 * view model, and a config flag decides whether the department-view entry appears. After
 * publishing the tree to documentTree, it selects a document box, keeping the current one or
 * falling back to Waiting.
 */
package app.approval

import android.content.Context
import app.tree.ListItem
import app.tree.TreeNode
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.enumeration.approval.SideDocumentStatusType
import kr.co.solvemex.office.network.model.approval.ResponseApprovalConfig
import kr.co.solvemex.office.ui.approval.DocumentListViewModel

class SideMenuBuilder(private val context: Context, private val model: DocumentListViewModel) : (ResponseApprovalConfig) -> Unit {

	override fun invoke(config: ResponseApprovalConfig) {
		val progressItems = mutableListOf<ListItem.SelectableItem>()
		val myItems = mutableListOf<ListItem.SelectableItem>()
		val otherItems = mutableListOf<ListItem.SelectableItem>()
		// A status missing from statusCounts shows 0. Counts above 999 are capped for display, so
		// 1200 gives "999+" while 999 stays "999".
		SideDocumentStatusType.inProgressItems.forEach {
			progressItems.add(
				ListItem.SelectableItem.MailMenuItem(
					id = it.toString(),
					name = context.getString(it.titleResId),
					mailCount = (model.statusCounts[it] ?: 0).let { count -> if (count > 999) "999+" else count.toString() },
					titleColor = it.documentCountTextColor,
					icon = it.icon,
				)
			)
		}
		// My-document items carry no count.
		SideDocumentStatusType.myItems.forEach {
			myItems.add(
				ListItem.SelectableItem.MailMenuItem(
					id = it.toString(),
					name = context.getString(it.titleResId),
					icon = it.icon
				)
			)
		}
		SideDocumentStatusType.otherItems.forEach {
			// Every other item is always added; DepartmentView is added only when the config
			// enables department viewing.
			if (it != SideDocumentStatusType.Other.DepartmentView || config.isEnabledViewableDepartment) {
				otherItems.add(
					ListItem.SelectableItem.MailMenuItem(
						id = it.toString(),
						name = context.getString(it.titleResId),
						icon = it.icon
					)
				)
			}
		}
		// The result holds five top-level nodes in this order: in-progress header, divider, my
		// header, divider, other header.
		val treeNodes = buildList<TreeNode<ListItem>> {
			add(
				TreeNode<ListItem>(ListItem.TitleHeader(context.getString(R.string.ing_document)))
					.apply {
						expanded = OfficeApp.prefs.isExpandApprovalIngDocument
						addChildren(progressItems.map { TreeNode<ListItem>(it) })
					}
			)
			add(TreeNode(ListItem.DividerItem))
			add(
				TreeNode<ListItem>(ListItem.TitleHeader(context.getString(R.string.document_list_header_my)))
					.apply {
						expanded = OfficeApp.prefs.isExpandApprovalMyDocument
						addChildren(myItems.map { TreeNode<ListItem>(it) })
					}
			)
			add(TreeNode(ListItem.DividerItem))
			add(
				TreeNode<ListItem>(ListItem.TitleHeader(context.getString(R.string.etc_document)))
					.apply {
						expanded = OfficeApp.prefs.isExpandApprovalEtcDocument
						addChildren(otherItems.map { TreeNode<ListItem>(it) })
					}
			)
		}
		model.documentTree.setValue(treeNodes)
		// With no box selected yet, Waiting is chosen and loaded; the reading-authority box is
		// not asked for.
		model.selectedBoxId.let {
			model.selectDocumentBox(it ?: SideDocumentStatusType.Progress.Waiting.toString(), false)
		}
	}
}
