/*
 * Runs the app's start-up screen. When startApp runs, it asks Firebase Messaging for a token and,
 * on Android 13 and later, asks for notification permission before it checks the app version.
 * Start-up continues along one of three paths: at once, from onRequestPermissionsResult, or from
 * pendingAction on the next onResume. Each path ends in requestAppVersion. When the version check
 * passes, SplashViewModel chooses the next activity and this screen finishes.
 */
package kr.co.solvemex.office.ui.splash

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import helper.checkAppVersion
import helper.requestPermission
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.ActivitySplashBinding

class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding>() {

    /**
     * Runs once on the next onResume and is then cleared, so coming back to this screen resumes
     * start-up a single time.
     */
    var pendingAction: (() -> Unit)? = null

    companion object {
        const val ZERO = 0
    }

    private val viewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // draw the layout behind a transparent status bar
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        setContentView(R.layout.activity_splash_layout)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // An empty result array gets no handling here and does not start the version check;
        // without this guard, grantResults[ZERO] below would throw.
        if (grantResults.isEmpty()) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            return
        }
        when (requestCode) {
            // notification permission request
            1010 -> {
                // Only the first result is read, because request 1010 asks for a single
                // permission. A denial is only recorded in prefs, and the version check runs
                // whether or not the permission was granted.
                if (grantResults[ZERO] != PERMISSION_GRANTED) {
                    OfficeApp.prefs.deniedAlarmPermission = true
                }
                this@SplashActivity.requestAppVersion()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The action is invoked before it is cleared, and the clearing keeps a later onResume from
        // repeating it.
        pendingAction?.invoke()
        pendingAction = null
    }

    /** 앱 시작 */
    override fun startApp() {
        FirebaseMessaging.getInstance()
            .token
            .addOnCompleteListener(OnCompleteListener { task: Task<String> ->
                val token = task.result
            })

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // go straight to the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val result = requestPermission(
                activity = this,
                permission = Manifest.permission.POST_NOTIFICATIONS,
                requestCode = 1010,
                showMessage = false
            ) {
                // push permission granted 설정하고 다시 돌아 왔을때 실행됨
                pendingAction = {
                    this.requestAppVersion()
                }
            }
            // When the helper returns true, the check starts now; otherwise it waits for
            // onRequestPermissionsResult or pendingAction to continue.
            if (result) {
                this.requestAppVersion()
            }
            // Returning here stops the unconditional call below from starting a second version
            // check.
            return
        }
        requestAppVersion()
    }

    /**
     * Hands the server response to the checkAppVersion helper and navigates only when that helper
     * returns true; finish() takes the splash screen out of the back stack, so Back does not
     * return to it.
     */
    fun requestAppVersion() {
        viewModel.checkAppVersion(onComplete = { response ->

            if (checkAppVersion(activity = this@SplashActivity, response = response)) {
                // 결과가 나오면 gotoNextPage 를 호출해서 화면 이동을 한다
                viewModel.gotoNextPage(navigate = { activityClass ->
                    startActivity(Intent(this@SplashActivity, activityClass))
                    finish()
                })
            }
        })
    }
}
