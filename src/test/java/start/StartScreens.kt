/*
 * Walks the app from its launcher to the main screen and writes a screenshot at each step. The
 * test signs in through the login screen, opens the side menu and the full menu, then asks for a
 * drive folder's share action and waits for the licence notice. Screens are built only from the
 * intents the app sends, and each capture comes after a wait for the data that screen shows.
 */
package start

import android.app.AlertDialog
import android.widget.TextView
import androidx.core.view.GravityCompat
import app.file.action.FileListFragment
import app.filebrowser.FileListAdapter
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.R
import kr.co.solvemex.office.ui.login.LoginActivity
import office.types.MenuItem
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The start: the app from its launcher (SplashActivity) against the stand-in server, signed in as
 * a seed user, up to the main screen, its side menu, the full menu and the drive's share action
 * refused without its licence. Each screen is written to
 * target/screens/NAME.png. Run with `mvn -B test -pl app -Dtest=StartScreens` (after `mvn -B install`).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
class StartScreens {

    @Test
    fun start() {
        // The server must run before the splash screen is built, because the splash screen reads
        // the push token cache and calls the server.
        AppDriver.startServer()
        val splash = AppDriver.splash()
        AppDriver.shoot(splash.get(), "1-splash")
        // The login screen is built from the intent that the splash screen sent.
        val login = AppDriver.launch(LoginActivity::class.java, AppDriver.nextStarted(splash.get()))
        AppDriver.shoot(login.get(), "2-login")
        val main = AppDriver.launch(MainActivity::class.java, AppDriver.signIn(login.get())).get()
        // The capture waits until the module bar has items; otherwise the picture could show an
        // empty bar.
        AppDriver.waitFor("the module bar") { main.viewModel.mutableMenuLiveData.value?.isNotEmpty() == true }
        AppDriver.shoot(main, "3-main")
        // Without the slide, so that each picture shows the drawer at rest.
        main.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        // The drawer's tree of nodes loads on its own, so the capture waits for the first nodes.
        AppDriver.waitFor("the side menu") { main.treeAdapter!!.displayNodes.isNotEmpty() }
        AppDriver.shoot(main, "4-side-menu")
        // The side menu is closed without animation before the module changes, so the next picture
        // shows no drawer.
        main.setSideMenuOpen(false, false)
        main.changeMenu(MenuItem.TotalMenu)
        AppDriver.shoot(main, "5-full-menu")
        // The drive's share action stays behind its licence, which the stand-in leaves off.
        main.changeMenu(MenuItem.Drive)
        // The list and the row are looked up again on every call, because the drive's fragment and
        // adapter appear only after the module change.
        val list = { main.shown<FileListFragment>()?.binding?.fileListRecyclerView }
        // The index is −1 until the folder with that title is in the adapter's list, and row
        // treats a negative index as not yet there.
        val folder = { (list()?.adapter as FileListAdapter?)?.currentList.orEmpty().indexOfFirst { it.title == "프로젝트" } }
        AppDriver.waitFor("the drive") { folder() >= 0 }
        (row(list()!!, folder) as FileListAdapter.FileViewHolder).views.more.performClick()
        // The row's more button opens an AlertDialog with a list of actions, and the newest dialog
        // is that menu.
        val menu = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // The share entry is found by its label, not by its position; first throws if the menu has
        // no such entry.
        val share = (0 until menu.adapter.count).first { menu.adapter.getItem(it).toString() == main.getString(R.string.setting_share) }
        // The click goes through the list with the item's own view and id, as a tap on that row
        // would.
        menu.performItemClick(menu.adapter.getView(share, null, menu), share, menu.adapter.getItemId(share))
        AppDriver.waitFor("the licence notice") {
            // The notice is found by its message text, so a different dialog that happens to be
            // the newest does not end the wait.
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_message)?.text == main.getString(R.string.message_not_exist_file_license)
        }
        // The notice dialog is passed to shoot so that it is drawn centred over the screen.
        AppDriver.shoot(main, "6-drive-share-licence", ShadowDialog.getLatestDialog())
    }
}
