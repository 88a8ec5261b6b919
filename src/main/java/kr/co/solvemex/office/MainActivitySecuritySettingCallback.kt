/*
 * Applies the mobile security settings: it stores the file-download permission on the logged-in
 * user data, and it allows screen capture only when screenCapture is true, adding FLAG_SECURE to
 * the window otherwise.
 */
package kr.co.solvemex.office

import android.view.WindowManager
import kr.co.solvemex.office.network.model.offcesecurity.ResponseMobileSecurity

class MainActivitySecuritySettingCallback(private val activity: MainActivity) :
    (ResponseMobileSecurity) -> Unit {

    override fun invoke(security: ResponseMobileSecurity) {
        OfficeApp.loginUserData.fileDownload = security.fileDownload
        if (security.screenCapture) {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }
}
