package kr.co.solvemex.office.ui.setting

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.ProfileImageRepository
import app.repository.requestChangeMyInfo
import app.repository.requestChangeProfileImg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.setting.UpdateUserRequest

/**
 * Holds only the repository and exposes no state of its own.
 */
class ChangeMyInfoViewModel(
    val userRepository: ProfileImageRepository
) : ViewModel() {

    /** The current profile picture, for the screen to show. */
    fun loadImage(onLoaded: (Bitmap) -> Unit) = userRepository.loadProfileImage(onLoaded)

    /** The picture menu's "default picture": runs the delete and shows the blank picture. */
    @JvmField
    val deleteProfileImage = DeleteProfileImage(this)

    /**
     * The server drops the profile picture; once it answers, the blank picture is loaded and
     * handed to [execute]'s callback for the screen.
     */
    class DeleteProfileImage(private val viewModel: ChangeMyInfoViewModel) {
        fun execute(onBlankLoaded: (Bitmap) -> Unit) {
            viewModel.viewModelScope.launch {
                if (runCatching { viewModel.userRepository.deleteProfileImage() }.getOrNull() != null) {
                    viewModel.userRepository.loadBlankProfileImage(onBlankLoaded)
                }
            }
        }
    }

    /**
     * Saves the profile (PUT me), then uploads the new picture when one was chosen; the callback
     * gets whether the profile was saved.
     */
    fun modifyUserInfo(request: UpdateUserRequest, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            val saved = userRepository.requestChangeMyInfo(request.toRequest()).isSuccess
            request.profileImage?.let { withContext(Dispatchers.IO) { userRepository.requestChangeProfileImg(it) } }
            callback(saved)
        }
    }
}
