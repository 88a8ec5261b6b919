package ui.setting

import app.board.model.FileInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.ui.setting.ChangeMyInfoViewModel

/**
 * A null fileInfo is passed through unchanged. The call runs on the IO dispatcher.
 */
private suspend fun ChangeMyInfoViewModel.requestChangeProfileImg(fileInfo: FileInfo?) =
        withContext(Dispatchers.IO) { userRepository.changeProfileImage(fileInfo) }
