/*
 * Hosts every module in one activity. The module bar lists the modules from the view model's menu
 * LiveData, and a pick runs changeMenu and then handleMenuItem, which marks the module current,
 * saves it as the start module and opens its first fragment by class name. A fragment lifecycle
 * callback records each fragment's module and who owns the top bar's button, so uncovering a
 * screen restores both. The button's meaning comes from shared state: navButtonOwner, isPickMode
 * and its tag (true means back). Adapters are built before the menu observer because the first
 * list calls changeMenu.
 */
package kr.co.solvemex.office

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ChoiceDialog
import app.mail.select.BaseNavFragment
import app.support.SwipeDragCallback
import app.tree.ListItem
import app.tree.TreeNode
import app.tree.adapter.SideMenuAdapter
import app.ui.click.MenuNavigationAdapter
import java.util.WeakHashMap
import kotlinx.coroutines.launch
import kr.co.solvemex.office.databinding.ActivityMainBinding
import kr.co.solvemex.office.databinding.ViewTopNavigationBarBinding
import kr.co.solvemex.office.network.model.menu.ResponseMenu
import office.types.MenuItem

/**
 * Main screen: the selected module's screen between the top bar and the module bar, the module's
 * side menu in the drawer. Module screens are created by class name, so this activity does not wait
 * for every module to compile.
 */
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(), MenuNavigationAdapter.NavigationListener {

    /**
     * Created on first access and scoped to this activity's store; the three lambdas supply the
     * store, the factory and the creation extras that ViewModelLazy needs.
     */
    val viewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class, ViewModelStoreLambda(this), ViewModelFactoryLambda(this), ViewModelExtrasLambda(null, this)
    )

    /** Side menu of the current module; the module screens fill it through createOrUpdateSideMenuNodes. */
    var treeAdapter: SideMenuAdapter? = null

    /** Module bar in the bottom bar. */
    private lateinit var menuAdapter: MenuNavigationAdapter

    /** While true the module bar can be reordered by dragging. */
    private var editMode = false

    /**
     * Within this class it changes only in openDrawer, showMainContent and setSideMenuOpen; the
     * drawer listener does not touch it, so a swipe leaves it as it was.
     */
    var isSideMenuOpen = false

    /**
     * Set through activateSelectMode; while it is true, the navigation button goes to the action
     * dispatcher and the module bar stays hidden.
     */
    var isPickMode = false
        private set

    /**
     * Made by showLoading on first use and kept for reuse.
     */
    private var loadingDialog: Dialog? = null

    /** The screen that has given the top bar's button a job of its own (and its logo), while its view lasts. */
    private var navButtonOwner: Fragment? = null

    /** The module that was current when each screen was made. */
    private val screenMenus = WeakHashMap<Fragment, MenuItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The adapter starts empty, and handleMenuItem empties it again on every module change.
        treeAdapter = SideMenuAdapter(
            mutableListOf(),
            MainActivityHeaderListener(this),
            MainActivitySubHeaderListener(this),
            MainActivityCategoryListener(this),
            MainActivityChildListener(this),
            MainActivityProjectListener(this),
        )
        binding.sideMenuRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.sideMenuRecyclerView.adapter = treeAdapter

        menuAdapter = MenuNavigationAdapter(this)
        binding.rvMenu.adapter = menuAdapter
        // The same listener class is also run by hand after each submitMenus, so whatever it
        // derives from the scroll position is right without a scroll.
        binding.rvMenu.addOnScrollListener(MainActivityScrollListener(this))
        // Drags change the bar's order; setEditMode saves the order the menu list holds when
        // editing ends.
        ItemTouchHelper(SwipeDragCallback(MainActivitySwipeActions(this))).attachToRecyclerView(binding.rvMenu)
        binding.ivScrollUp.setOnClickListener { binding.rvMenu.smoothScrollToPosition(0) }
        // With no list yet, the size falls back to 1, so the target is position 0 and never -1.
        binding.ivScrollDown.setOnClickListener { binding.rvMenu.smoothScrollToPosition((viewModel.mutableMenuLiveData.value?.size ?: 1) - 1) }
        // Goes through changeMenu like a bar item, but handleMenuItem never saves TotalMenu as the
        // start module.
        binding.totalMenuButton.setOnClickListener { changeMenu(MenuItem.TotalMenu) }
        binding.topBar.navigationButton.setOnClickListener { onNavButtonClick() }
        // Module screens clear the bar's button as their view is made (BaseNavFragment); it opens
        // the side menu again unless the screen set its own, which lasts as long as that screen's
        // view (shared mail's account picker and logo are not left to the settings). Each screen
        // keeps the module it was opened in, for when it is uncovered (onFragmentPopped).
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // Registered with recursive false, so only the activity's own fragments are seen. Each
            // one is tagged with the module current at its creation, and the weak map lets
            // finished fragments drop out.
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                screenMenus[f] = viewModel.currentMenu
            }

            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                val button = binding.topBar.navigationButton
                // Only BaseNavFragment views decide ownership: a listener present now was set by
                // the screen itself, so that screen becomes the owner, and no listener means the
                // owner is cleared.
                if (f is BaseNavFragment<*>) navButtonOwner = f.takeIf { button.hasOnClickListeners() }
                // A screen that cleared the button and set nothing gets the side-menu listener
                // back at once.
                if (!button.hasOnClickListeners()) button.setOnClickListener { onNavButtonClick() }
                updateNavigationIcon()
            }

            override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                // Identity check: another view ending, even one of a BaseNavFragment, leaves the
                // owner's button alone.
                if (f !== navButtonOwner) return
                navButtonOwner = null
                // Back to the defaults: side-menu listener, no logo, no drawable beside the title,
                // then the icon for the cleared owner.
                binding.topBar.navigationButton.setOnClickListener { onNavButtonClick() }
                binding.topBar.logoImage.visibility = View.GONE
                binding.topBar.titleText.setCompoundDrawables(null, null, null, null)
                updateNavigationIcon()
            }
        }, false)
        // The bar's side-menu button gives way where the screen's own bar shows one.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            // The current screen's own bar button, or null when the screen is not a
            // BaseNavFragment or has no bar binding.
            val own = ((currentFragment as? BaseNavFragment<*>)?.topNavigationBar as ViewTopNavigationBarBinding?)?.imageButtonSix
            // The bar's button acts as the side-menu button only when there is no owner, pick mode
            // is off and back mode (tag true) is off.
            val sideMenu = navButtonOwner == null && !isPickMode && binding.topBar.navigationButton.tag != true
            // Recomputed on every layout pass; INVISIBLE rather than GONE keeps the button's space
            // in the bar.
            binding.topBar.navigationButton.visibility = if (sideMenu && own?.isShown == true) View.INVISIBLE else View.VISIBLE
        }
        // The side menu is brought up to date (e.g. the approval box counts) each time it opens.
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            // Runs however the drawer opens, by swipe or by openDrawer; screens that are not
            // BaseNavFragment get no refresh.
            override fun onDrawerOpened(drawerView: View) {
                (currentFragment as? BaseNavFragment<*>)?.refreshMenu()
            }
        })
        // The select-mode confirm button pastes into the folder the drive shows.
        binding.selectModeConfirmButton.setOnClickListener(clickDispatcher("kr.co.solvemex.office.ApprovalClickListener"))

        supportFragmentManager.addOnBackStackChangedListener {
            // Posted, so the handler runs after the back stack change has finished rather than in
            // the middle of it.
            binding.root.post(FragmentAttachRunnable(this))
        }

        // Every list goes to the bar, but a module opens only for the first non-empty list, while
        // currentMenu is still Nothing.
        viewModel.mutableMenuLiveData.observe(this) { menus ->
            submitMenus(menus)
            // The first list opens the module used last, or the first one of the bar.
            if (menus.isNotEmpty() && viewModel.currentMenu == MenuItem.Nothing) {
                val last = OfficeApp.prefs.prefs.getString(OfficeApp.prefs.startMenuKey, null)
                // Example: if Contact is stored and the list holds Contact, Contact opens. A
                // stored name missing from the list opens the first item's module, or Setting if
                // that item has none.
                val start = menus.firstOrNull { it.menu?.name == last }?.menu ?: menus.first().menu ?: MenuItem.Setting
                changeMenu(start)
            }
        }

        viewModel.requestUserInfo()
        viewModel.requestMobileSecurity(MainActivitySecuritySettingCallback(this))
        viewModel.requestMenus()
        // Runs last, once bindings, adapters, listeners and observers are all in place.
        MainActivityOnCreateAction(this).invoke()
    }

    override fun onDestroy() {
        // Dismissed before the window goes, so a dialog left showing does not outlive the
        // activity.
        loadingDialog?.dismiss()
        super.onDestroy()
    }

    private fun submitMenus(menus: List<ResponseMenu>) {
        // Fewer than five modules share the bar's width; more scroll sideways.
        val manager = binding.rvMenu.layoutManager
        // Example: 3 modules give a 3-span grid, a third of the width each, and an empty list
        // still gets 1 span. A grid that already has the right span count is kept.
        if (menus.size < 5 && (manager !is GridLayoutManager || manager.spanCount != maxOf(menus.size, 1))) {
            binding.rvMenu.layoutManager = GridLayoutManager(this, maxOf(menus.size, 1))
        } else if (menus.size >= 5 && (manager == null || manager is GridLayoutManager)) {
            // With five or more modules the bar becomes a horizontal list, made only when it is a
            // grid or has no manager, so an existing list keeps its scroll.
            binding.rvMenu.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        }
        menuAdapter.submitList(menus)
        // Redraws every item, whatever submitList found to change.
        menuAdapter.notifyDataSetChanged()
        // Posted so the listener sees the new layout; zero offsets mean no scroll, only a
        // re-check.
        binding.rvMenu.post { MainActivityScrollListener(this).onScrolled(binding.rvMenu, 0, 0) }
    }

    // ---- module bar ----

    override fun getSelectedMenu(): MenuItem = viewModel.currentMenu

    override fun setSelectedMenu(menuItem: MenuItem) {
        // Taps are ignored while the bar is being reordered.
        if (!editMode) changeMenu(menuItem)
    }

    override fun isEditMode(): Boolean = editMode

    /**
     * Edit mode lets the module bar be dragged into a new order, which is kept when edit mode ends.
     */
    fun setEditMode(edit: Boolean) {
        // Only leaving edit mode saves: the module names in bar order, comma-joined (for example
        // Mail,Board,Drive), with items that have no module skipped.
        if (editMode && !edit) {
            viewModel.mutableMenuLiveData.value?.let { menus ->
                OfficeApp.prefs.bottomNaviMenu = menus.mapNotNull { it.menu?.name }.joinToString(",")
            }
        }
        editMode = edit
        menuAdapter.notifyDataSetChanged()
    }

    /**
     * Marks the module as the current one in the bar, without opening it.
     */
    fun selectMenu(menuItem: MenuItem) {
        // Opens nothing and leaves the back stack alone; handleMenuItem and onFragmentPopped call
        // it.
        viewModel.currentMenu = menuItem
        // The drive's storage bar in the side menu is the drive's alone; its screen shows it.
        if (menuItem != MenuItem.Drive) binding.fileUsage.usageLayout.visibility = View.GONE
        menuAdapter.notifyDataSetChanged()
    }

    /**
     * Opens a module chosen by the user; the approval module first checks the office's licence.
     */
    fun changeMenu(menuItem: MenuItem) {
        if (menuItem == MenuItem.Approval) {
            // changeMenu does not open approval itself; the licence callback is handed the item.
            viewModel.requestApprovalLicense(MainActivityApprovalLicenseCallback(this, menuItem))
        } else {
            handleMenuItem(menuItem)
        }
    }

    /**
     * Opens the first screen of the module and remembers it as the module to start with.
     */
    fun handleMenuItem(menuItem: MenuItem) {
        // Marked current first, so fragments created below are recorded under this module in
        // screenMenus.
        selectMenu(menuItem)
        // Every module except the all-modules page becomes the start module, including settings
        // and alarms.
        if (menuItem != MenuItem.TotalMenu) {
            OfficeApp.prefs.prefs.edit().putString(OfficeApp.prefs.startMenuKey, menuItem.name).apply()
        }
        // Emptied so the previous module's entries never show under the new one.
        treeAdapter?.submitList(emptyList())
        // A first screen shows the drawer button and lets the drawer be swiped in.
        applyOptions(showBack = false, showDrawer = true)
        // The bar names the module until its screen sets a title of its own.
        binding.topBar.titleText.text = moduleTitle(menuItem)
        binding.topBar.subtitleText.text = ""
        when (menuItem) {
            MenuItem.Mail -> openScreen("app.mail.MailListFragment")
            MenuItem.IxvoMex -> openScreen("app.ixvomex.IxvoMexListFragment")
            MenuItem.Board -> openScreen("app.ui.PostListFragment")
            MenuItem.Drive -> openScreen("app.file.action.FileListFragment")
            MenuItem.Schedule -> openScreen("app.schedule.ui.ScheduleFragment")
            MenuItem.Contact -> openScreen("app.contact.ui.ContactListFragment")
            MenuItem.Approval -> openScreen("app.approval.DocumentListFragment2")
            MenuItem.HR -> lifecycleScope.launch {
                // Opened from lifecycleScope after requestHrServiceUsage returns, with isMuted
                // choosing the work-check screen or the organization screen. If the activity is
                // destroyed first, the scope is cancelled and nothing opens.
                viewModel.requestHrServiceUsage()
                openScreen(if (OfficeApp.loginUserData.isMuted) "app.hr.ui.WorkCheckFragment" else "app.hr.ui.OrganizationFragment")
            }
            // The receiver of new alarms finds the open alarm list under these tags.
            MenuItem.TotalAlarm -> openScreen("app.alarm.AlarmListFragment", "EmptyAlarmDetailFragment", Bundle().apply { putString("type", "office") })
            // A tag that differs from the class name sends openScreen down its clear-and-add
            // branch.
            MenuItem.MailAlarm -> openScreen("app.alarm.AlarmListFragment", "EmptyAlarmFragment", Bundle().apply { putString("type", "mail") })
            // The settings show the alarm and mail sections only for the modules the user has.
            MenuItem.Setting -> openScreen("ui.setting.SettingFragment", args = Bundle().apply {
                // The current list as an array, which is empty before any list arrives.
                putParcelableArray("menuList", viewModel.mutableMenuLiveData.value.orEmpty().toTypedArray())
            })
            MenuItem.TotalMenu -> openScreen("menu.MenuFragment", args = Bundle().apply {
                // Copied into an ArrayList, the type that putParcelableArrayList takes.
                putParcelableArrayList("menus", ArrayList(viewModel.mutableMenuLiveData.value.orEmpty()))
            })
            else -> {}
        }
    }

    /**
     * Replaces everything in the container with a new instance of the named fragment.
     */
    private fun openScreen(className: String, tag: String = className, args: Bundle? = null) {
        // Built by name through the fragment factory; a class name that cannot be found throws.
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, className)
        fragment.arguments = args
        // The default tag equals the class name and goes to replaceFragment; a custom tag clears
        // the back stack and adds the screen to it under that tag.
        if (tag == className) {
            replaceFragment(fragment)
        } else {
            clearBackStack()
            supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment, tag).addToBackStack(tag).commit()
        }
    }

    /**
     * A fragment by tag, or by the simple name of its class.
     */
    fun findFragment(tag: String?): Fragment? =
        supportFragmentManager.findFragmentByTag(tag) ?: supportFragmentManager.fragments.lastOrNull { it.javaClass.simpleName == tag }

    /**
     * Everything was popped: the current module opens again.
     */
    fun handleNoFragment(reload: Boolean) {
        // Nothing opens without reload, or while no module has been chosen yet.
        if (reload && viewModel.currentMenu != MenuItem.Nothing) handleMenuItem(viewModel.currentMenu)
    }

    /**
     * A screen was uncovered: the module it was opened in is current again, with its name in the bar.
     */
    override fun onFragmentPopped(fragment: Fragment) {
        // A screen missing from the map leaves everything as it is; the same module also returns
        // early, so the screen keeps its own title.
        val menu = screenMenus[fragment] ?: return
        if (menu == viewModel.currentMenu) return
        selectMenu(menu)
        binding.topBar.titleText.text = moduleTitle(menu)
    }

    /** The module's name for the top bar; the settings title themselves in their own bar. */
    private fun moduleTitle(menu: MenuItem): String = if (menu == MenuItem.Setting) "" else ResponseMenu(menu = menu).getMenuName(this)

    // ---- side menu ----

    fun createOrUpdateSideMenuNodes(items: List<TreeNode<ListItem>>) {
        treeAdapter?.submitList(items)
    }

    /**
     * Closes the side menu so the module's screen shows.
     */
    fun showMainContent() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        isSideMenuOpen = false
    }

    fun openDrawer() {
        binding.drawerLayout.openDrawer(GravityCompat.START)
        isSideMenuOpen = true
    }

    /**
     * Select and search modes close the side menu (false) and give it back when they end (true):
     * given back, it stays closed until it is opened.
     */
    fun setSideMenuOpen(open: Boolean, animation: Boolean) {
        // With animation false the drawer closes at once; passing true only sets the flag.
        if (!open) binding.drawerLayout.closeDrawer(GravityCompat.START, animation)
        isSideMenuOpen = open
    }

    // ---- top bar ----

    /**
     * The navigation button goes back or opens the side menu; the side menu can be swiped in only
     * where it is offered.
     */
    fun applyOptions(showBack: Boolean, showDrawer: Boolean) {
        // The tag stores back mode as true; updateNavigationIcon, onNavButtonClick and the layout
        // listener all read it.
        binding.topBar.navigationButton.tag = showBack
        updateNavigationIcon()
        // Locked closed, the drawer cannot be swiped open, though openDrawer still opens it.
        binding.drawerLayout.setDrawerLockMode(if (showDrawer) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * The button shows what it does: a screen's own job (shared mail's account picker, the
     * schedule's calendars: a pick), back, or the side menu.
     */
    private fun updateNavigationIcon() = binding.topBar.navigationButton.setImageResource(
        when {
            // A screen's own button takes precedence over back mode.
            navButtonOwner != null -> R.drawable.ic_arrow_down_gray
            binding.topBar.navigationButton.tag == true -> android.R.drawable.ic_menu_revert
            else -> android.R.drawable.ic_menu_sort_by_size
        }
    )

    fun onNavButtonClick() {
        // Pick mode is checked first; if the dispatcher cannot be loaded, the tap does nothing.
        if (isPickMode) clickDispatcher("kr.co.solvemex.office.ActionClickListener")?.onClick(binding.topBar.navigationButton)
        else if (binding.topBar.navigationButton.tag == true) handleBackPress() else openDrawer()
    }

    /**
     * Mode 0 of one of the app's shared click dispatchers, bound to this activity; they are looked
     * up by name because they reach into every module.
     */
    private fun clickDispatcher(className: String): View.OnClickListener? = runCatching {
        // Needs a public (Object, int) constructor; any failure to find or build it yields null,
        // and the caller then gets no listener.
        Class.forName(className).getConstructor(Any::class.java, Int::class.javaPrimitiveType).newInstance(this, 0) as View.OnClickListener
    }.getOrNull()

    /**
     * Mode 0 shows the top bar and the module bar; mode 1 (selection or search in the screen's
     * own bar) hides them.
     */
    fun setActionBarMode(mode: Int) {
        // Any mode other than 0 hides the bars; in pick mode the module bar stays hidden even in
        // mode 0, since the confirm button stands in its place.
        val visibility = if (mode == 0) View.VISIBLE else View.GONE
        binding.topBar.root.visibility = visibility
        binding.bottomNavigationLayout.visibility = if (isPickMode) View.GONE else visibility
    }

    /**
     * Picking a target (e.g. the folder to paste into): the module bar gives way to a confirm
     * button with the given title.
     */
    fun activateSelectMode(active: Boolean, title: String?) {
        isPickMode = active
        binding.selectModeConfirmButton.text = title
        binding.selectModeConfirmButton.visibility = if (active) View.VISIBLE else View.GONE
        // Ending pick mode always shows the module bar, even if setActionBarMode had hidden it.
        binding.bottomNavigationLayout.visibility = if (active) View.GONE else View.VISIBLE
    }

    // ---- counts, loading, devices ----

    fun showLoading() {
        // Made on first use, then reused for every later call.
        val dialog = loadingDialog ?: Dialog(this).apply {
            setContentView(ProgressBar(context))
            setCancelable(false)
        }.also { loadingDialog = it }
        dialog.show()
    }

    fun onDialogDismissed(dialog: Any?) {
        // The argument is not read; the dialog is only dismissed, and kept for reuse.
        loadingDialog?.dismiss()
    }

    /**
     * The navigation menu button may have moved (left or right handed): the bar is laid out again.
     */
    fun updateNavigationMenuPosition() {
        // Right to left mirrors the bar, which moves the menu button to the other side.
        binding.bottomNavigationLayout.layoutDirection =
            if (OfficeApp.prefs.isBottomNaviBtnPosition) View.LAYOUT_DIRECTION_LTR else View.LAYOUT_DIRECTION_RTL
    }

    /**
     * Signing out of this device: after confirmation the device is removed, the tokens are revoked
     * and the app starts again at the splash screen.
     */
    fun showRegisteredOtherDevices() {
        ChoiceDialog(this, message = getString(R.string.logout), buttonCount = 2, cancelable = true) {
            // The device work goes through the ping request, with
            // MainActivityDeleteDeviceInfoAction as its callback.
            viewModel.applicationRepository.ping(MainActivityDeleteDeviceInfoAction(this))
        }.show()
    }

    /**
     * Asks once for read access to shared storage, which attachments and the drive need.
     */
    fun askStoragePermission() {
        // From TIRAMISU on, image access is asked for as READ_MEDIA_IMAGES; older releases use
        // READ_EXTERNAL_STORAGE.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE
        // Asked only while the permission is not granted and has never been refused; the flag that
        // onRequestPermissionsResult saves stops every later request.
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED
            && !OfficeApp.prefs.prefs.getBoolean(OfficeApp.prefs.deniedReadPermissionKey, false)) {
            requestPermissions(arrayOf(permission), STORAGE_PERMISSION_REQUEST)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result, as when the request is cancelled, also counts as a refusal, since
        // firstOrNull then gives null.
        if (requestCode == STORAGE_PERMISSION_REQUEST && grantResults.firstOrNull() != PackageManager.PERMISSION_GRANTED) {
            OfficeApp.prefs.prefs.edit().putBoolean(OfficeApp.prefs.deniedReadPermissionKey, true).apply()
        }
    }

    // ---- board links ----

    fun hasPendingBoardIntent(intent: Intent?): Boolean = intent?.getLongExtra("boardId", 0L)?.let { it > 0 } == true

    /**
     * A board link opened the app: the post (or the board) shows, and the link is used once.
     */
    fun handleBoardIntent(intent: Intent) {
        val boardId = intent.getLongExtra("boardId", 0L)
        val postId = intent.getLongExtra("postId", 0L)
        // Only boardId is removed, so hasPendingBoardIntent is false for this intent afterwards
        // and the link opens once.
        intent.removeExtra("boardId")
        // A post id above 0 opens the post, otherwise the board's list; 0, the extra's default,
        // means no post.
        val fragment = supportFragmentManager.fragmentFactory.instantiate(
            classLoader, if (postId > 0) "app.ui.PostReadFragment" else "app.ui.PostListFragment"
        )
        fragment.arguments = Bundle().apply {
            putLong("boardId", boardId)
            if (postId > 0) putLong("postId", postId)
        }
        showFragment(fragment)
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult to tell this request from others.
         */
        const val STORAGE_PERMISSION_REQUEST = 1020

        /**
         * Checks the app version, then registers the device if needed and syncs the data.
         */
        @JvmStatic
        fun requestSyncData(activity: MainActivity) {
            // Only starts the chain; RequestSyncDataCallback receives the version answer.
            activity.viewModel.applicationRepository.requestAppVersion(RequestSyncDataCallback(activity))
        }
    }
}
