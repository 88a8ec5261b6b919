package ui.setting

import app.board.model.FileInfo
import app.repository.requestChangeProfileImg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.ui.setting.ChangeMyInfoViewModel

/**
 * A null fileInfo is passed through unchanged. The call runs on the IO dispatcher.
 */
private suspend fun ChangeMyInfoViewModel.requestChangeProfileImg(fileInfo: FileInfo?) =
        withContext(Dispatchers.IO) { userRepository.changeProfileImage(fileInfo) }

/** The picture upload as the profile coroutine calls it: 0 on success, else the message to show. */
internal suspend fun ChangeProfileImgRequester(viewModel: ChangeMyInfoViewModel, fileInfo: FileInfo?): Int =
        viewModel.requestChangeProfileImg(fileInfo)

private suspend fun app.repository.ProfileImageRepository.changeProfileImage(fileInfo: FileInfo?): Int =
        fileInfo?.let { requestChangeProfileImg(it) } ?: 0
