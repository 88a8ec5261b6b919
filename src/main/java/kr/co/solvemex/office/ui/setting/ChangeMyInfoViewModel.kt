package kr.co.solvemex.office.ui.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.AccountRepository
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
    val userRepository: AccountRepository
) : ViewModel() {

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
