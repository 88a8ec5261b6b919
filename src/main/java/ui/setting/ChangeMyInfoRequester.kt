/*
 * Saves the user's profile info off the main thread and reports whether it worked. The entry
 * function hands the request to a view-model extension, which switches to the IO dispatcher and
 * asks the user repository.
 */
package ui.setting

import app.repository.requestChangeMyInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.network.model.account.RequestChangeMyInfo
import kr.co.solvemex.office.ui.setting.ChangeMyInfoViewModel

/**
 * The IO switch keeps the network call off the caller's thread, so the save coroutine can run on
 * the main thread.
 */
private suspend fun ChangeMyInfoViewModel.requestChangeMyInfo(requestChangeMyInfo: RequestChangeMyInfo) =
        withContext(Dispatchers.IO) { userRepository.changeMyInfo(requestChangeMyInfo) }

/** The profile save as the save coroutine calls it: whether the server took the change. */
internal suspend fun ChangeMyInfoRequester(viewModel: ChangeMyInfoViewModel, request: RequestChangeMyInfo): Boolean =
        viewModel.requestChangeMyInfo(request)

/**
 * The answer is true only when the repository result reports isSuccess.
 */
private suspend fun app.repository.ProfileImageRepository.changeMyInfo(request: RequestChangeMyInfo): Boolean =
        requestChangeMyInfo(request).isSuccess
