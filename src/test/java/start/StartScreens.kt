package start

import androidx.core.view.GravityCompat
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.ui.login.LoginActivity
import office.types.MenuItem
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start: the app from its launcher (SplashActivity) against the stand-in server, signed in as
 * a seed user, up to the main screen, its side menu and the full menu. Each screen is written to
 * target/screens/NAME.png. Run with `mvn -B test -pl app -Dtest=StartScreens` (after `mvn -B install`).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = [35], qualifiers = "w411dp-h891dp-xxhdpi")
class StartScreens {

    @Test
    fun start() {
        AppDriver.startServer()
        val splash = AppDriver.splash()
        AppDriver.shoot(splash.get(), "1-splash")
        val login = AppDriver.launch(LoginActivity::class.java, AppDriver.nextStarted(splash.get()))
        AppDriver.shoot(login.get(), "2-login")
        val main = AppDriver.launch(MainActivity::class.java, AppDriver.signIn(login.get())).get()
        AppDriver.waitFor("the module bar") { main.viewModel.mutableMenuLiveData.value?.isNotEmpty() == true }
        AppDriver.shoot(main, "3-main")
        // Without the slide, so that each picture shows the drawer at rest.
        main.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        AppDriver.shoot(main, "4-side-menu")
        main.setSideMenuOpen(false, false)
        main.changeMenu(MenuItem.TotalMenu)
        AppDriver.shoot(main, "5-full-menu")
    }
}
