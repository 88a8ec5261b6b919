/*
 * Handles a side-menu header click in three steps: it toggles the header's tree node, calls
 * removeItem, and then flips the stored expanded flag that matches the header's title. The title
 * is checked against string resources in a fixed if/else chain, so the first match wins. A title
 * that matches none of them changes only the tree and leaves the preferences alone.
 */
package kr.co.solvemex.office

import app.sidemenu2.SideMenuHeaderViewHolder
import app.tree.ListItem
import kr.co.solvemex.office.ui.views.MyDrawerLayout

class MainActivityHeaderListener(private val activity: MainActivity) :
    SideMenuHeaderViewHolder.HeaderListener {
    override fun onHeaderClick(item: ListItem.TitleHeader) {
        // With no tree adapter the click does nothing, and no preference changes either.
        val adapter = activity.treeAdapter ?: return

        //item 확장, 축소
        adapter.findNodeByItem(item)?.let { adapter.toggleNode(it) }

        //child item show 상태 전환
        adapter.removeItem(item)
        // The header's title text is the only input used to choose which preference to flip.
        val key = item.title
        // Each string resource is tied to exactly one key in this chain. For example,
        // state_progress maps to expandApprovalIngDocumentKey and side_menu_title_cal_task maps to
        // expandApprovalDepartmentDocumentKey. A new header needs its own branch here, or its
        // state is never saved.
        if (activity.binding.root.isResource(R.string.side_menu_title_mail_personal, key)) {
            togglePreference(OfficeApp.prefs.expandMailPrivateKey)
        } else if (activity.binding.root.isResource(R.string.side_menu_title_mail_approval, key)) {
            togglePreference(OfficeApp.prefs.expandMailApprovalKey)
        } else if (activity.binding.root.isResource(R.string.side_menu_title_mail_inbox, key)) {
            togglePreference(OfficeApp.prefs.expandMailForwardingKey)
        } else if (activity.binding.root.isResource(R.string.side_menu_title_mail_tag, key)) {
            togglePreference(OfficeApp.prefs.expandIxvoMexLabelKey)
        } else if (activity.binding.root.isResource(R.string.private_contact, key)) {
            togglePreference(OfficeApp.prefs.expandContactPrivateKey)
        } else if (activity.binding.root.isResource(R.string.shared_contact, key)) {
            togglePreference(OfficeApp.prefs.expandContactShareKey)
        } else if (activity.binding.root.isResource(R.string.org_board, key)) {
            togglePreference(OfficeApp.prefs.expandBoardOrgKey)
        } else if (activity.binding.root.isResource(R.string.group_board, key)) {
            togglePreference(OfficeApp.prefs.expandBoardGroupKey)
        } else if (activity.binding.root.isResource(R.string.side_menu_title_board_public, key)) {
            togglePreference(OfficeApp.prefs.expandBoardUserKey)
        } else if (activity.binding.root.isResource(R.string.state_progress, key)) {
            togglePreference(OfficeApp.prefs.expandApprovalIngDocumentKey)
        } else if (activity.binding.root.isResource(R.string.title_checked, key)) {
            togglePreference(OfficeApp.prefs.expandApprovalMyDocumentKey)
        } else if (activity.binding.root.isResource(R.string.side_menu_title_cal_task, key)) {
            togglePreference(OfficeApp.prefs.expandApprovalDepartmentDocumentKey)
        } else if (activity.binding.root.isResource(R.string.complete, key)) {
            togglePreference(OfficeApp.prefs.expandApprovalEtcDocumentKey)
        } else if (activity.binding.root.isResource(R.string.side_menu_title_cal_mobile, key)) {
            togglePreference(OfficeApp.prefs.expandHrWorkKey)
        } else if (activity.binding.root.isResource(R.string.side_menu_title_cal_indiv, key)) {
            togglePreference(OfficeApp.prefs.expandMyCalendarKey)
        } else if (activity.binding.root.isResource(R.string.side_menu_title_cal_dept, key)) {
            togglePreference(OfficeApp.prefs.expandSharedCalendarKey)
        }
    }

    // 저장된 펼침 상태(기본값 true)를 반전
    private fun togglePreference(key: String) {
        val preferences = OfficeApp.prefs.prefs
        // On the first click of a header that has never been toggled, the read returns the default
        // true and false is stored; a second click stores true again.
        val expanded = !preferences.getBoolean(key, true)
        // apply() updates the in-memory value at once and writes to disk in the background, so the
        // click is not blocked.
        preferences.edit().putBoolean(key, expanded).apply()
    }
}

// True when the header's key is the text of the given string resource.
private fun MyDrawerLayout.isResource(resId: Int, key: String): Boolean = StringHelper.matchesResource(this, resId, key)
