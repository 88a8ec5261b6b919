package app.repository

import android.content.Context
import app.network.NetworkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kr.co.solvemex.office.network.model.common.BaseResponseWithMeta

class MetaResponseCallback(
    private val repository: ContactRepository,
    private val onDone: () -> Unit,
    context: Context,
) : NetworkCallback<BaseResponseWithMeta>(context) {
    /**
     * Saving runs in a new coroutine, so this returns before the tags are stored; data may be null
     * and is passed on as is.
     */
    override fun onSuccess(data: BaseResponseWithMeta?) {
        // The scope is not tied to any lifecycle, so the save continues after the caller is gone.
        CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
            contactTagSaveCoroutine(repository, data, onDone)
        }
    }
}
