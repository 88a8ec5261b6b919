/*
 * Starts account requests for profile pictures and user info, and hands each result to a lambda
 * through a network callback. The image and info calls are asynchronous through enqueue, while the
 * delete is a suspend function that waits on an IO thread. The dark-mode flag is read from the
 * context on every call, so a theme change affects the next request.
 */
package app.repository

import android.content.Context
import android.graphics.Bitmap
import api.office.AccountApi
import app.util3.isDarkMode
import app.util.CallUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.network.model.account.ResponseUserInfo
import kr.co.solvemex.office.network.model.common.BaseResponse

/**
 * Wraps the account endpoints, and every image request sends the current dark-mode state as a "Y"
 * or "N" flag.
 */
class ProfileImageRepository(val context: Context, val accountService: AccountApi) {

    fun loadBlankProfileImage(callback: (Bitmap) -> Unit) {
        val isDarkMode = if (context.isDarkMode()) "Y" else "N"
        // Requests a 150-pixel image.
        val call = accountService.getBlankProfileImage(isDarkMode, 150)
        call.enqueue(ProfileBitmapCallback(callback, context))
    }

    fun loadProfileImage(callback: (Bitmap) -> Unit) {
        val isDarkMode = if (context.isDarkMode()) "Y" else "N"
        // Same size as the blank image request.
        val call = accountService.getProfileImage(isDarkMode, 150)
        call.enqueue(ProfileBitmapCallback(callback, context))
    }

    /** The picture of another user of the office. */
    fun loadProfileImage(userNo: String, callback: (Bitmap) -> Unit) = loadOfficeUserProfileImage(userNo, callback)

    /**
     * No size is sent here, unlike the two requests above; the office number is added to the user
     * number.
     */
    fun loadOfficeUserProfileImage(userNo: String, callback: (Bitmap) -> Unit) {
        val isDarkMode = if (context.isDarkMode()) "Y" else "N"
        // Scoped to the logged-in user's office, which is read when the call is made.
        val call = accountService.getOfficeUserProfileImage(
                OfficeApp.loginUserData.officeNo, userNo, isDarkMode)
        call.enqueue(ProfileBitmapCallback(callback, context))
    }

    fun loadUserProfileImage(userNo: String, callback: (Bitmap) -> Unit) {
        val isDarkMode = if (context.isDarkMode()) "Y" else "N"
        // This request sends neither the office number nor a size; the user is addressed by number
        // alone.
        val call = accountService.getUserProfileImage(userNo, isDarkMode)
        call.enqueue(ProfileBitmapCallback(callback, context))
    }

    fun loadUserInfo(callback: (ResponseUserInfo) -> Unit) {
        // No dark-mode flag is sent, because this call returns user data and not an image.
        accountService.getUserInfo().enqueue(UserInfoCallback(callback, context))
    }

    /**
     * Runs the blocking await on the IO dispatcher, so callers may suspend from the main thread.
     */
    suspend fun deleteProfileImage(): BaseResponse<String>? = withContext(Dispatchers.IO) {
        val call = accountService.deleteProfileImage()
        CallUtil.await(call)
    }
}
