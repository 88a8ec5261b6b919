/*
 * Supplies member profile pictures to the alarm receiver picker and keeps them in a map keyed by
 * user number. On a miss, the repository is asked with the number as a string, and the bitmap is
 * stored before calling back.
 */
package kr.co.solvemex.office.ui.schedule

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import app.repository.ProfileImageRepository
import app.support.NonNullLiveData

class SelectAlarmReceiverViewModel(
    private val userRepository: ProfileImageRepository
) : ViewModel() {
    val bitmapCache = NonNullLiveData<HashMap<Long, Bitmap>>(hashMapOf())

    /** A member's profile picture: from the cache, else loaded once from the server and kept. */
    fun loadProfileImage(userNo: Long, callback: (Bitmap) -> Unit) {
        val cached = bitmapCache.value[userNo]
        if (cached != null) {
            callback(cached)
            return
        }
        userRepository.loadOfficeUserProfileImage(userNo.toString()) { bitmap ->
            bitmapCache.value[userNo] = bitmap
            callback(bitmap)
        }
    }
}
