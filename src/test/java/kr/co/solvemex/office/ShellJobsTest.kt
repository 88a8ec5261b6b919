package kr.co.solvemex.office

import android.app.Dialog
import android.content.Intent
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.ItemTouchHelper
import kr.co.solvemex.office.ui.login.LoginActivity
import kr.co.solvemex.office.ui.splash.SplashActivity
import office.types.MenuItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ui.setting.SettingAdapter
import ui.setting.SettingFragment
import start.AppDriver
import standin.server.Json
import standin.server.StandInServer

/**
 * The jobs of the start, the sign-in and the main screen, each from the launcher against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ShellJobsTest {

    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        // A new server for each test means no tokens or devices carry over between tests.
        server = AppDriver.startServer()
    }

    /**
     * Compared by class name, so a null component gives null and fails the equality.
     */
    private fun target(intent: Intent) = intent.component?.className

    /** The next screen [activity] starts, past the system's permission prompts (the main screen asks for storage). */
    private fun nextScreen(activity: android.app.Activity): Intent {
        var intent: Intent
        // Permission requests are started as Intents too, so they are skipped until a screen
        // Intent comes.
        do intent = AppDriver.nextStarted(activity) while (intent.action == "android.content.pm.action.REQUEST_PERMISSIONS")
        return intent
    }

    private fun okButton(dialog: Dialog): View = dialog.findViewById(R.id.btn_ok)

    // 1. Start: the stored tokens decide where the splash screen goes.
    @Test
    fun withoutTokensTheSplashScreenAsksToSignIn() {
        val splash = AppDriver.splash()
        // With no stored tokens, the splash screen goes straight to sign-in.
        assertEquals(LoginActivity::class.java.name, target(AppDriver.nextStarted(splash.get())))
    }

    @Test
    fun aSignedInUserStartsOnTheMainScreenAndAnExpiredTokenIsRefreshed() {
        // Signed in, with no main screen whose requests would refresh the token too.
        AppDriver.signIn(AppDriver.launch(LoginActivity::class.java, AppDriver.nextStarted(AppDriver.splash().get())).get())
        // Once signed in, a fresh splash screen goes to the main screen.
        assertEquals(MainActivity::class.java.name, target(nextScreen(AppDriver.splash().get())))

        val prefs = OfficeApp.prefs
        val oldAccess = prefs.accessToken
        // Storing an expiry stamp in the past makes the next splash screen refresh the token.
        prefs.prefs.edit().putString(prefs.tokenExpireDateKey, "20000101000000").apply()
        assertEquals(MainActivity::class.java.name, target(nextScreen(AppDriver.splash().get())))
        assertNotEquals(oldAccess, prefs.accessToken)
        // The stamps are fixed-width digit strings, so comparing them as strings follows their
        // time order.
        assertTrue(prefs.prefs.getString(prefs.tokenExpireDateKey, "")!! > "20000101000000")

        // A refresh token the server no longer takes leads to the sign-in.
        prefs.prefs.edit().putString(prefs.tokenExpireDateKey, "20000101000000").putString(prefs.refreshTokenKey, "revoked").apply()
        // The refresh is refused, so the splash screen sends the user to sign-in.
        assertEquals(LoginActivity::class.java.name, target(nextScreen(AppDriver.splash().get())))
    }

    // 2. Log in: the code from the sign-in page becomes the stored tokens, then the main screen.
    @Test
    fun signingInStoresTheTokensAndOpensTheMainScreen() {
        val login = AppDriver.launch(LoginActivity::class.java, AppDriver.nextStarted(AppDriver.splash().get()))
        // signIn completes the sign-in page and returns the Intent it starts next.
        val next = AppDriver.signIn(login.get())
        assertEquals(MainActivity::class.java.name, target(next))
        // The stored access token has to belong to a user in the server's token table.
        assertNotNull(server.tokens.userOf(OfficeApp.prefs.accessToken))
        assertTrue(OfficeApp.prefs.refreshToken.isNotEmpty())
    }

    // 3. Main screen: the user's data is loaded and this device is registered for push.
    @Test
    fun theMainScreenLoadsTheUserAndRegistersTheDevice() {
        AppDriver.toMain()
        // Registration happens after the main screen loads, so the test waits for the device row.
        AppDriver.waitFor("the device registration") { server.store.where("devices", "user_no", "1").isNotEmpty() }
        assertEquals("minjun", OfficeApp.loginUserData.userId)
        assertEquals("4", Json.str(server.store.where("devices", "user_no", "1")[0], "application_uid"))
    }

    // 4. Module bar and side menu: a tap on the bar opens that module; the side menu shows its tree.
    @Test
    fun aTapOnTheModuleBarOpensThatModule() {
        val main = AppDriver.toMain().get()
        // Modules are found by their menu value, so the test does not depend on the bar's order.
        val menus = main.viewModel.mutableMenuLiveData.value!!
        val board = menus.indexOfFirst { it.menu == MenuItem.Board }
        // Scrolling first lets the holder for that position be created.
        main.binding.rvMenu.scrollToPosition(board)
        AppDriver.waitFor("the board item") { main.binding.rvMenu.findViewHolderForAdapterPosition(board) != null }
        main.binding.rvMenu.findViewHolderForAdapterPosition(board)!!.itemView.performClick()
        // The board screen is checked by its simple class name.
        AppDriver.waitFor("the board screen") { main.currentFragment?.javaClass?.simpleName == "PostListFragment" }
        assertEquals(MenuItem.Board, main.viewModel.currentMenu)

        (main.currentFragment as app.mail.select.BaseNavFragment<*>).topNavigationBar.imageButtonSix.performClick()
        // The drawer slides in as it is drawn.
        val frame = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888))
        // Advances the main looper and draws a frame, because the drawer moves forward only as it
        // is drawn.
        val sideMenuOpen = {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            main.window.decorView.draw(frame)
            main.binding.drawerLayout.isDrawerOpen(androidx.core.view.GravityCompat.START)
        }
        // The side menu counts only once it is open and its tree has rows.
        AppDriver.waitFor("the board's side menu") { sideMenuOpen() && (main.treeAdapter?.itemCount ?: 0) > 0 }

        // HR's first screen hides its own side-menu button: the top bar's opens the side menu,
        // without the drive's storage bar.
        main.setSideMenuOpen(false, false)
        // Showing the drive first puts its storage bar on screen, so its hiding under HR is a real
        // change.
        main.changeMenu(MenuItem.Drive)
        AppDriver.waitFor("the drive's storage bar") { main.binding.fileUsage.usageLayout.visibility == View.VISIBLE }
        main.changeMenu(MenuItem.HR)
        AppDriver.waitFor("the HR screen") { main.currentFragment?.javaClass?.simpleName == "OrganizationFragment" }
        main.binding.topBar.navigationButton.performClick()
        // A longer timeout gives the drawer time to slide in.
        AppDriver.waitFor("the HR side menu", 3_000) { sideMenuOpen() }
        assertEquals(View.GONE, main.binding.fileUsage.usageLayout.visibility)

        // Shared mail gives the top bar's button and logo jobs of its own; the settings get them back.
        main.setSideMenuOpen(false, false)
        // Shared mail is reached once its list shows and the top bar's logo is visible.
        main.changeMenu(MenuItem.IxvoMex)
        AppDriver.waitFor("the shared mail") {
            main.currentFragment?.javaClass?.simpleName == "IxvoMexListFragment" && main.binding.topBar.logoImage.visibility == View.VISIBLE
        }
        main.changeMenu(MenuItem.Setting)
        AppDriver.waitFor("the settings") { main.currentFragment is SettingFragment }
        main.binding.topBar.navigationButton.performClick()
        AppDriver.waitFor("the settings' side menu", 3_000) { sideMenuOpen() }
        // After settings takes the top bar back, opening its side menu leaves the logo hidden.
        assertEquals(View.GONE, main.binding.topBar.logoImage.visibility)
    }

    // 5. Reorder: in edit mode a drag moves a module, and the bar keeps the order.
    @Test
    fun draggingReordersTheModuleBar() {
        val main = AppDriver.toMain().get()
        // The first two modules of the bar before the drag.
        val first = main.viewModel.mutableMenuLiveData.value!![0].menu
        val second = main.viewModel.mutableMenuLiveData.value!![1].menu
        main.binding.totalMenuButton.performClick()
        AppDriver.waitFor("the full menu") { main.currentFragment is menu.MenuFragment }
        val edit = (main.currentFragment as menu.MenuFragment).binding!!.editButton
        // The full menu's edit button puts the bar into edit mode.
        edit.performClick()
        // The bar's drag helper, as a long press and a move hand it the rows.
        val bar = main.binding.rvMenu
        // ItemTouchHelper attaches itself as an item decoration, so it is found there, and its
        // callback is read by reflection from the mCallback field.
        val drag = (0 until bar.itemDecorationCount).map { bar.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
            .let { helper -> ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback }
        // Dragging starts on a long press in edit mode.
        assertTrue(drag.isLongPressDragEnabled)
        // Both rows from one layout: a count update in between would leave the first without a position.
        val target = start.row(bar) { 1 }
        // Taken right after the same layout as target, so both holders have valid positions.
        val picked = bar.findViewHolderForAdapterPosition(0)!!
        drag.onMove(bar, picked, target)
        // clearView ends the drag the way the helper does on release, and the new order is kept
        // from there.
        drag.clearView(bar, picked)
        // The bar's list has to show the second module first before edit mode is left.
        AppDriver.waitFor("the new order") { main.viewModel.mutableMenuLiveData.value!![0].menu == second }
        edit.performClick()
        assertEquals(listOf(second, first), main.viewModel.mutableMenuLiveData.value!!.take(2).map { it.menu })
        // The saved order begins with the two swapped names, separated by commas.
        assertTrue(OfficeApp.prefs.bottomNaviMenu.startsWith("${second!!.name},${first!!.name}"))
    }

    // 6. Full menu: every module with its new-item count.
    @Test
    fun theFullMenuShowsTheCounts() {
        val main = AppDriver.toMain().get()
        main.binding.totalMenuButton.performClick()
        // The mail module's count arrives with the full menu's data, so the wait is for a positive
        // badge.
        AppDriver.waitFor("the mail count") {
            (main.currentFragment as? menu.MenuFragment)?.viewModel?.menuList?.value
                ?.firstOrNull { it.menu == MenuItem.Mail }?.badgeCount?.let { it > 0 } == true
        }
        // The bar's own list carries the same count.
        assertTrue(main.viewModel.mutableMenuLiveData.value!!.first { it.menu == MenuItem.Mail }.badgeCount > 0)
    }

    // 7. Session expiry: the 401 broadcast clears the user's data and leads to the sign-in.
    @Test
    fun anExpiredSessionLeadsBackToTheSignIn() {
        val main = AppDriver.toMain().get()
        // setPackage limits the broadcast to this app.
        main.sendBroadcast(Intent("kr.co.solvemex.office.SESSION_EXPIRE").setPackage(main.packageName))
        AppDriver.waitFor("the session dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The token is already cleared while the dialog is still showing.
        assertEquals("", OfficeApp.prefs.accessToken)
        okButton(ShadowDialog.getLatestDialog()).performClick()
        // Tapping OK in the dialog leads to sign-in.
        assertEquals(LoginActivity::class.java.name, target(nextScreen(main)))
    }

    // 8. Log out: the device is removed, the tokens revoked, and the app starts again.
    @Test
    fun loggingOutRemovesTheDeviceAndRevokesTheTokens() {
        val main = AppDriver.toMain().get()
        // The device must be registered before logout, so its removal can be checked.
        AppDriver.waitFor("the device registration") { server.store.where("devices", "user_no", "1").isNotEmpty() }
        // The token is kept to check afterwards that the server no longer knows it.
        val token = OfficeApp.prefs.accessToken
        main.changeMenu(MenuItem.Setting)
        AppDriver.waitFor("the settings") { (main.currentFragment as? SettingFragment)?.binding?.recyclerView?.adapter != null }
        val settings = (main.currentFragment as SettingFragment).binding.recyclerView
        // The logout row is found by its icon, since rows are identified by drawable.
        start.row(settings) { (settings.adapter as SettingAdapter).items.indexOfFirst { it.drawableLeftResId == R.drawable.ic_boramail_logout } }
            .itemView.performClick()
        // Logging out asks for confirmation first.
        okButton(ShadowDialog.getLatestDialog()).performClick()
        assertEquals(SplashActivity::class.java.name, target(nextScreen(main)))
        assertTrue(server.store.where("devices", "user_no", "1").isEmpty())
        assertNull(server.tokens.userOf(token))
        // The refresh token key is removed from the preferences, not just emptied.
        assertFalse(OfficeApp.prefs.prefs.contains(OfficeApp.prefs.refreshTokenKey))
    }

    /**
     * Takes any nullable value and forwards it to JUnit's assertNotNull.
     */
    private fun assertNotNull(value: Any?) = org.junit.Assert.assertNotNull(value)
}
