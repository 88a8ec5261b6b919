package ui.setting

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.ui.setting.ChangeMyInfoViewModel

/**
 * Runs the delete on the IO dispatcher and returns the repository's result.
 */
private suspend fun ChangeMyInfoViewModel.requestDeleteProfileImg() =
        withContext(Dispatchers.IO) { userRepository.deleteProfileImage() }

/** The picture delete as the profile coroutine calls it: whether the server answered. */
internal suspend fun DeleteProfileImgRequester(viewModel: ChangeMyInfoViewModel): Boolean =
        viewModel.requestDeleteProfileImg() != null
