package ui.setting

import coroutines.core.DialogHolder
import app.util3.showToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.R

suspend fun ChangeMyInfoFragment.EventHandlerCoroutine() {
    EventLaunchCoroutine()
    // This runs only after both updates have completed. If either throws, coroutineScope cancels
    // the other and rethrows, so the dialog, toast and dismissal below are skipped.
    DialogHolder.dialog?.dismiss()
    DialogHolder.dialog = null
    activity?.showToast(R.string.msg_success)
    dismissBottomSheet()
}

// Runs both updates in parallel and returns once both have finished.
private suspend fun ChangeMyInfoFragment.EventLaunchCoroutine() = coroutineScope {

    // SaveMyInfoCoroutine and requestChangeProfile run concurrently on the IO dispatcher, so
    // neither may depend on the other's result.
    launch { UpdateInfoCoroutine() }
    launch { RefreshInfoCoroutine() }
}

private suspend fun ChangeMyInfoFragment.UpdateInfoCoroutine() = withContext(Dispatchers.IO) {
    SaveMyInfoCoroutine()
}

private suspend fun ChangeMyInfoFragment.RefreshInfoCoroutine() = withContext(Dispatchers.IO) {
    coroutineScope { requestChangeProfile(this) }
}
