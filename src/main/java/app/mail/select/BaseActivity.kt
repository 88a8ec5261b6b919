/*
 * Shows screens as fragments in one container and keeps a back stack tagged, by default, by
 * fragment class name. showFragment adds a screen on top and replaceFragment clears the stack
 * first; blockIfRooted can stop either one. handleBackPress is wired to the back dispatcher in
 * onCreate. It lets the top BaseFragment act first, then pops the stack or asks for a second
 * press. Subclasses follow these transitions through onBeforeFragmentShow, onFragmentAdded and
 * onFragmentPopped.
 */
package app.mail.select

import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.util3.getThemeAttr
import app.util3.hideKeyboard
import kr.co.solvemex.office.R

@Suppress("DEPRECATION")
open class BaseActivity<T : ViewBinding> : SessionReceiverActivity() {
    lateinit var binding: T
    /**
     * The first back press with at most one stack entry sets this; a press while it is set
     * finishes the activity.
     */
    var exitPending = false
    var exitToast: Toast? = null
    var exitHandler: Handler? = null
    /**
     * Posted 2000 ms after that first press and removed again in onDestroy.
     */
    val exitResetTask: Runnable = ClearFlagRunnable(this)

    open fun showFragment(fragment: Fragment, enterAnim: Int = R.anim.slide_in_right, exitAnim: Int = R.anim.slide_out_left, tag: String = fragment.javaClass.name,) {
        if (blockIfRooted()) return
        hideKeyboard(this, null)
        onBeforeFragmentShow(fragment)
        // A tag already known to the manager is not added again, though onBeforeFragmentShow has
        // already run for that fragment.
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            // The exit animation fills the pop-exit slot, so it plays when this entry is later
            // popped, not on the fragment underneath.
            supportFragmentManager.beginTransaction().setCustomAnimations(enterAnim, 0, 0, exitAnim).add(R.id.fragmentContainer, fragment, tag).addToBackStack(tag).commit()
            onFragmentAdded(fragment)
        }
    }

    fun showFragmentDefault(fragment: Fragment) = showFragment(fragment, R.anim.slide_in_left, R.anim.slide_out_right)

    fun clearBackStack() {
        // The count is read once and each popBackStack call queues one pop, so every entry present
        // now is removed when the queue runs.
        repeat(supportFragmentManager.backStackEntryCount) {
            supportFragmentManager.popBackStack()
        }
    }

    val currentFragment: Fragment? get() = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

    // A second back press within two seconds finishes the activity
    fun handleExitPress() {
        if (exitPending) {
            exitToast?.cancel()
            finish()
        } else {
            exitPending = true
            exitHandler = Handler(mainLooper).apply {
                postDelayed(exitResetTask, 2000L)
            }
            exitToast = Toast.makeText(this, R.string.toast_back_again_to_exit, Toast.LENGTH_LONG)
            exitToast?.show()
        }
    }

    fun findFragmentByTag(tag: String): Fragment? = supportFragmentManager.findFragmentByTag(tag)

    open fun handleBackPress() {
        // The fragment on top takes the back press first; true means it has handled it.
        if ((currentFragment as? BaseFragment)?.onBackPressed() == true) return
        hideKeyboard(this, null)
        // With one entry, for example only the first screen, nothing is popped and the press goes
        // to the exit check.
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStackImmediate()
            // The pop runs immediately, so the lookup sees the newly revealed fragment. That
            // fragment gets the before-show, popped and added hooks in that order.
            currentFragment?.let { fragment ->
                onBeforeFragmentShow(fragment)
                onFragmentPopped(fragment)
                onFragmentAdded(fragment)
            }
            return
        }
        handleExitPress()
    }

    open fun replaceFragment(fragment: Fragment) {
        if (blockIfRooted()) return
        clearBackStack()
        hideKeyboard(this, null)
        onBeforeFragmentShow(fragment)
        if (supportFragmentManager.findFragmentByTag(fragment.javaClass.name) == null) {
            // Only the enter animation is set, so popping this entry later plays none.
            supportFragmentManager.beginTransaction().setCustomAnimations(R.anim.fade_in_short, 0, 0, 0).replace(R.id.fragmentContainer, fragment, fragment.javaClass.name).addToBackStack(fragment.javaClass.name).commit()
            onFragmentAdded(fragment)
        }
    }

    open fun onFragmentAdded(fragment: Fragment) {}

    open fun onBeforeFragmentShow(fragment: Fragment) {}

    open fun onFragmentPopped(fragment: Fragment) {}

    fun applyStatusBarMode(mode: Int) {
        when (mode) {
            3 -> {
                // The color for mode 3 is applied 250 ms later through the root view, while the
                // icon flag below is set at once.
                binding.root.postDelayed({
                    window.statusBarColor = this@BaseActivity.getThemeAttr(R.attr.colorPrimary)
                }, 250)
            }

            // Raw numbers are the app's color resources
            else -> window.statusBarColor = when (mode) {
                2 -> {
                    getThemeAttr(R.color.text_point_color)
                }
                else -> getThemeAttr(R.color.bg_item_main)
            }
        }
        val nightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Dark icons are requested only outside night mode and when the mode is not 2; assigning 0
        // also clears every other visibility flag.
        window.decorView.systemUiVisibility = if (nightMode != Configuration.UI_MODE_NIGHT_YES && mode != 2) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.addOnBackStackChangedListener(FragmentDismissCallback(this))
        // It is registered with this activity as lifecycle owner and enabled from the start, so
        // back presses reach handleBackPress.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPress()
                }
            }
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes a still-pending reset post so that it does not run after the activity is
        // destroyed.
        exitHandler?.removeCallbacks(exitResetTask)
    }
}
