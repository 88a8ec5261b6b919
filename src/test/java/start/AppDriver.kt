/*
 * Runs the whole app under Robolectric against StandInServer, from the launcher through sign-in to
 * the main screen. startServer must be called first: it starts the server, fills the push token
 * cache and grants the notification permission that the first screens need. launch builds an
 * activity, nextStarted polls for the intent that an activity sends, and signIn and toMain chain
 * these steps from screen to screen. Every wait goes through waitFor, which idles the main looper,
 * checks its condition under the server's lock and fails after a timeout. shoot, row and
 * pickFirstPhoto then act on screens that are already shown.
 */
package start

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.mediapicker.MediaSelectAdapter
import app.mediapicker.MediaSelectBottomSheet
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.ui.login.LoginActivity
import kr.co.solvemex.office.ui.splash.SplashActivity
import office.types.MenuItem
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.server.StandInServer

/**
 * Drives the app the way a person would, for the start and the tests: the stand-in server runs,
 * the launcher activity starts, each started activity is built from the intent the previous one
 * sent. The sign-in page does not load under Robolectric, so its redirect (with the code) comes
 * from the stand-in and goes to the app's own WebViewClient.
 */
object AppDriver {

    fun startServer(): StandInServer {
        // The server is started before anything reads StandInServer.current(), so the instance
        // returned at the end is the one just started.
        StandInServer.startForApp()
        standInPushToken()
        // The permission is granted before any activity is built, so the app is not refused when
        // it posts notifications that later tests count.
        shadowOf(ApplicationProvider.getApplicationContext<OfficeApp>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        return StandInServer.current()
    }

    /**
     * Push messaging needs Google Play services, which Robolectric doesn't have: the Firebase app
     * gets stand-in options, and the device's cached push token is there, so the splash screen's
     * token request answers from that cache.
     */
    private fun standInPushToken() {
        val app = ApplicationProvider.getApplicationContext<OfficeApp>()
        // The Firebase app is set up only when none exists yet, so calling startServer again in
        // the same process does not register a second default app.
        if (FirebaseApp.getApps(app).isEmpty()) {
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1000:android:standin")
                .setApiKey("standin").setProjectId("standin").setGcmSenderId("1000").build())
        }
        // The cached token records the app's version code; the deprecated int field is read and
        // stored as text, so versionCode 12 becomes "12".
        @Suppress("DEPRECATION")
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode
        val token = JSONObject().put("token", "standin-device-token").put("appVersion", version.toString())
            .put("timestamp", System.currentTimeMillis())
        // commit writes to disk before it returns, so the token is in the cache before the splash
        // screen asks for it.
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit().putString("|T|1000|*", token.toString()).commit()
    }

    /**
     * Runs the main looper until [done] holds; network answers arrive from other threads. [done]
     * runs between the stand-in's requests, so it never sees one half done.
     */
    fun waitFor(what: String, timeoutMs: Long = 30_000, done: () -> Boolean) {
        // The deadline is absolute. With the default 30 000 ms and 20 ms sleeps, that comes to
        // roughly 1 500 polls.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // The looper is idled before each check, so work posted to the main thread runs first,
            // including Retrofit callbacks posted there by ShadowRetrofitPlatform.
            shadowOf(Looper.getMainLooper()).idle()
            // When no server is current, the lock falls back to the driver object, so waitFor also
            // works before startServer.
            if (synchronized(StandInServer.current() ?: this) { done() }) return
            // The time is checked only after the condition has been tried, so a condition that
            // holds right at the deadline still passes.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            // The sleep gives the server's and the network's threads time to move between polls.
            Thread.sleep(20)
        }
    }

    /** The next activity that [activity] starts. */
    fun nextStarted(activity: Activity): Intent {
        var intent: Intent? = null
        waitFor("an activity started by ${activity.javaClass.simpleName}") {
            // nextStartedActivity takes the intent off the shadow's queue, so the first one found
            // is kept with ?: and later polls do not overwrite it with null.
            intent = intent ?: shadowOf(activity).nextStartedActivity
            intent != null
        }
        // The intent cannot be null here, because waitFor returns only once one was found and
        // otherwise throws.
        return intent!!
    }

    /**
     * setup() takes the activity through create, start and resume, and visible() attaches its
     * window, so the views get sizes that taps and shoot rely on.
     */
    fun <A : Activity> launch(type: Class<A>, intent: Intent? = null): ActivityController<A> =
        Robolectric.buildActivity(type, intent).setup().visible()

    fun splash(): ActivityController<SplashActivity> = launch(SplashActivity::class.java)

    /** Signs the seed user in on the login screen; returns the intent of the screen that follows. */
    fun signIn(login: LoginActivity, userId: String = "minjun", password: String = "minjun1!"): Intent {
        // This WebView is the one whose client receives the redirect below.
        val web = login.findViewById<WebView>(R.id.web_view)
        // The server checks the credentials and returns the redirect URL that the sign-in page
        // would have loaded, made for the app's own code challenge.
        val redirect = StandInServer.current().signIn(userId, password, OfficeApp.codeChallenge)
        @Suppress("DEPRECATION")
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, redirect)
        // After sign-in, LoginActivity starts the next screen; its intent is returned so that the
        // caller can launch that screen.
        return nextStarted(login)
    }

    /** From the launcher to the main screen with its module bar loaded. */
    fun toMain(): ActivityController<MainActivity> {
        // Each screen is launched from the intent the previous one sent, so any extras they pass
        // along are kept.
        val splash = splash()
        val login = launch(LoginActivity::class.java, nextStarted(splash.get()))
        // MainActivity is launched before the earlier screens are destroyed.
        val main = launch(MainActivity::class.java, signIn(login.get()))
        // The finished screens leave as on a device; Robolectric would keep them resumed.
        splash.pause().stop().destroy()
        // The login screen is torn down like the splash screen, so only MainActivity is left
        // resumed.
        login.pause().stop().destroy()
        // The module bar is the data the tests start from. A null list and an empty list both
        // count as not loaded yet.
        waitFor("the module bar") { main.get().viewModel.mutableMenuLiveData.value?.isNotEmpty() == true }
        return main
    }

    /** To the main screen as [toMain], opening [module] first, as the app does with the module used last. */
    fun toModule(module: MenuItem): ActivityController<MainActivity> {
        // commit writes synchronously, so the module's name is stored before the main screen reads
        // its start module during launch.
        OfficeApp.prefs.prefs.edit().putString(OfficeApp.prefs.startMenuKey, module.name).commit()
        return toMain()
    }

    /** Writes what the activity shows, with [dialog] over it in the middle, to target/screens/NAME.png. */
    fun shoot(activity: Activity, name: String, dialog: Dialog? = null): File {
        // Pending work on the main thread runs first, so the capture shows the screen after its
        // latest layout.
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.window.decorView
        // A window that has not been laid out has zero width or height, and createBitmap throws on
        // zero, so each side is at least 1.
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        dialog?.window?.decorView?.let {
            // The dialog is drawn centred on the screen. For example, a 1080×1920 window with a
            // 900×600 dialog puts the dialog's corner at (90, 660).
            canvas.translate((view.width - it.width) / 2f, (view.height - it.height) / 2f)
            it.draw(canvas)
        }
        val file = File("target/screens/$name.png")
        // The path is relative to the working directory; mkdirs does nothing when the folder
        // already exists.
        file.parentFile.mkdirs()
        // use closes the stream even when compress throws. For PNG the quality argument has no
        // effect.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}

/** The newest fragment of type [F] that the main screen holds, or null while there is none. */
inline fun <reified F : Fragment> MainActivity.shown(): F? = supportFragmentManager.fragments.filterIsInstance<F>().lastOrNull()

/** Row [position] of [list], scrolled to and laid out, as a tap finds it; a negative position waits for the row to come. */
fun row(list: RecyclerView, position: () -> Int): RecyclerView.ViewHolder {
    var holder: RecyclerView.ViewHolder? = null
    AppDriver.waitFor("a row of ${list.resources.getResourceEntryName(list.id)}") {
        // The position is asked for again on each poll, because the adapter's contents change
        // while the test waits.
        val at = position()
        // Only a real position is scrolled to. A negative value means the row is not in the data
        // yet.
        if (at >= 0) list.scrollToPosition(at)
        // The list is measured and laid out by hand at 1080×1920 on each poll, so it binds a
        // holder for the scrolled row even when nothing else has laid it out.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        // A negative position gives null, so waitFor keeps polling.
        holder = if (at < 0) null else list.findViewHolderForAdapterPosition(at)
        holder != null
    }
    // The holder cannot be null here, because waitFor returns only after it was found.
    return holder!!
}

/** Ticks the first photo of the media sheet that the main screen shows and confirms the sheet. */
fun MainActivity.pickFirstPhoto() {
    // The sheet's binding exists only once its view has been made, so the wait covers both the
    // sheet being added and its view being created.
    AppDriver.waitFor("the photo sheet") { shown<MediaSelectBottomSheet>()?.binding != null }
    val sheet = shown<MediaSelectBottomSheet>()!!.binding!!
    (row(sheet.recyclerView) { if ((sheet.recyclerView.adapter?.itemCount ?: 0) > 0) 0 else -1 } as MediaSelectAdapter.MediaSelectViewHolder).binding.checkBox.performClick()
    // The confirm button is pressed after the tick, so the sheet hands back the photo that was
    // just checked.
    sheet.button.performClick()
}
