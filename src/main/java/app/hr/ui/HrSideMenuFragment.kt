/*
 * Builds and drives the HR side menu, with the view model's menuItems list as the only source the
 * adapter shows; that list is filled once from the login user's enabled modules. onViewCreated
 * runs the subclass hooks, sets the title and reads back whichever menu the adapter still marks
 * selected so it can be selected again. A click either opens the personal info screen directly or
 * selects the menu and asks MainActivity to swap in the matching screen.
 */
package app.hr.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.approval.ListUtils
import app.attendance.MenuTypes
import app.attendance.Ownership
import app.mail.select.BaseNavFragment
import app.tree.ListItem
import app.tree.TreeNode
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.ui.hr.HrSideMenuViewModel
import ui.setting.UserInfoFragment

open class HrSideMenuFragment<T : ViewBinding> : BaseNavFragment<T>() {
    /**
     * Scoped to this fragment by viewModels(), so the menu tree and its selection outlive a
     * recreated view.
     */
    val mainViewModel: HrSideMenuViewModel by viewModels()

    override fun initViews() {
        // Every new list goes to the adapter; a null value becomes an empty list, so the menu is
        // cleared rather than left with stale rows.
        mainViewModel.menuItems.observe(viewLifecycleOwner, Observer { items ->
            sideMenuAdapter?.submitList(items ?: emptyList())
        })
    }

    /** Sets the screen's result listeners, once the view and its observers exist. */
    open fun initResultListener() {}

    /** Sets the screen's click and change listeners, after the result listeners. */
    open fun addEventHandler() {}

    override fun onItemClicked(item: ListItem.SelectableItem) {
        // The personal info entry swaps no screen: it opens UserInfoFragment for the user's own
        // data with no detail record and returns before any menu is selected, so the highlight
        // stays where it was.
        if (item.id == MenuTypes.getMenuId(MenuTypes.TYPE_MY_INFO)) {
            // 인사정보수정
            showFragmentWithTag(UserInfoFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("userInfoViewType", Ownership.MINE)
                    putParcelable("detailUserInfo", null)
                }
            })
            return
        }
        // 메뉴 클릭 처리
        mainViewModel.selectMenu(item.id)
        // Maps the clicked id back to a menu type; any type not listed below throws
        // NoWhenBranchMatchedException instead of being ignored.
        val selectedIndex = MenuTypes.getMenuType(item.id)
        val mainFragment = when (selectedIndex) {
            MenuTypes.TYPE_ORG -> OrganizationFragment()
            MenuTypes.TYPE_WORK_CHECK -> WorkCheckFragment()
            MenuTypes.TYPE_WORK_STATUS -> WorkStatusFragment()
            MenuTypes.TYPE_WORK_REQUEST -> WorkRequestListFragment()
            MenuTypes.TYPE_VACATION -> VacationListFragment()
            MenuTypes.TYPE_PAY -> PayListFragment()
            MenuTypes.TYPE_CERTIFICATE -> CertificateListFragment()
            MenuTypes.TYPE_MY_INFO -> null
            else -> throw NoWhenBranchMatchedException()
        }
        // The class name is compared with the current fragment's tag; when they match, the shown
        // screen stays, and a null fragment replaces nothing.
        val fragmentTag = mainFragment?.let { it::class.java.name }
        (activity as? MainActivity)?.let { mainActivity ->
            // 현재 화면과 다른 메뉴일 때만 교체
            if (mainActivity.currentFragment?.tag != fragmentTag) {
                mainFragment?.let(mainActivity::replaceFragment)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initResultListener()
        addEventHandler()
        // 사이드 메뉴 레이블 요청
        setTitleText(getString(R.string.hr))
        context?.let { context ->
            // 이전 선택 메뉴 정보 리턴받음
            val selectedMenuId = (if ((this as? BaseNavFragment<*>)?.sideMenuAdapter != null) {
                MenuTypes.getAllMenuTypes().firstNotNullOfOrNull {
                    val item = (this as BaseNavFragment<*>).sideMenuAdapter!!
                        .findNodeById(MenuTypes.getMenuId(it))?.content as? ListItem
                    if ((item as? ListItem.SelectableItem.MailMenuItem?)?.selected == true) it else null
                }
            } else {
                null
            })?.let {
                MenuTypes.getMenuId(it)
            }
            // 사이드 메뉴 생성
            if (mainViewModel.menuItems.value == null) {
                // Work entries are collected first, in getAllMenuTypes order, and only for the
                // four work types when the user has the work module; any other type falls through
                // the when and is skipped.
                val workMenuItems = ArrayList<TreeNode<ListItem>>().apply {
                    // 근태
                    if (OfficeApp.loginUserData.isWorkEnabled) {
                        MenuTypes.getAllMenuTypes().forEach {
                            when (it) {
                                MenuTypes.TYPE_WORK_CHECK,
                                MenuTypes.TYPE_WORK_STATUS,
                                MenuTypes.TYPE_WORK_REQUEST,
                                MenuTypes.TYPE_VACATION -> ListUtils.addItem(
                                    ListItem.SelectableItem.MailMenuItem(
                                        id = MenuTypes.getMenuId(it),
                                        iconResId = MenuTypes.getIconResId(it),
                                        title = context.getString(MenuTypes.getTitleResourceId(it))
                                    ), this
                                )
                            }
                        }
                    }
                }
                // Fixed order: organization, my info, divider, then the work group, pay and
                // certificate sections, each optional section followed by its own divider.
                mainViewModel.menuItems.value = buildList<TreeNode<ListItem>> {
                    // 조직도
                    add(TreeNode(ListItem.SelectableItem.MailMenuItem(
                        id = MenuTypes.getMenuId(MenuTypes.TYPE_ORG),
                        iconResId = MenuTypes.getIconResId(MenuTypes.TYPE_ORG),
                        title = context.getString(MenuTypes.getTitleResourceId(MenuTypes.TYPE_ORG))
                    )))
                    // 내 정보
                    add(TreeNode(ListItem.SelectableItem.MailMenuItem(
                        id = MenuTypes.getMenuId(MenuTypes.TYPE_MY_INFO),
                        iconResId = MenuTypes.getIconResId(MenuTypes.TYPE_MY_INFO),
                        title = context.getString(MenuTypes.getTitleResourceId(MenuTypes.TYPE_MY_INFO))
                    )))
                    add(TreeNode(ListItem.DividerItem))
                    // 근태
                    if (workMenuItems.isNotEmpty()) {
                        // The work group is a header node holding the work entries as children;
                        // its expanded state comes from preferences and is expanded when no value
                        // is stored.
                        add(TreeNode<ListItem>(ListItem.TitleHeader(context.getString(R.string.text_work))).apply {
                            val preferences = OfficeApp.prefs
                            expanded = preferences.prefs.getBoolean(preferences.expandHrWorkKey, true)
                            addChildren(workMenuItems)
                        })
                        add(TreeNode(ListItem.DividerItem))
                    }
                    // 급여
                    if (OfficeApp.loginUserData.isPayEnabled) {
                        add(TreeNode(ListItem.SelectableItem.MailMenuItem(
                            id = MenuTypes.getMenuId(MenuTypes.TYPE_PAY),
                            iconResId = MenuTypes.getIconResId(MenuTypes.TYPE_PAY),
                            title = context.getString(MenuTypes.getTitleResourceId(MenuTypes.TYPE_PAY))
                        )))
                        add(TreeNode(ListItem.DividerItem))
                    }
                    // 증명서
                    if (OfficeApp.loginUserData.isCertificateEnabled) {
                        add(TreeNode(ListItem.SelectableItem.MailMenuItem(
                            id = MenuTypes.getMenuId(MenuTypes.TYPE_CERTIFICATE),
                            iconResId = MenuTypes.getIconResId(MenuTypes.TYPE_CERTIFICATE),
                            title = context.getString(MenuTypes.getTitleResourceId(MenuTypes.TYPE_CERTIFICATE))
                        )))
                        add(TreeNode(ListItem.DividerItem))
                    }
                }
                // Reselects the menu found above if there was one; otherwise work check when the
                // work module is on, else the organization chart.
                mainViewModel.selectMenu(selectedMenuId ?: let {
                    if (OfficeApp.loginUserData.isWorkEnabled) MenuTypes.getMenuId(MenuTypes.TYPE_WORK_CHECK)
                    else MenuTypes.getMenuId(MenuTypes.TYPE_ORG)
                })
            }
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
