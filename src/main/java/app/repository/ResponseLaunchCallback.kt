package app.repository

import android.content.Context
import app.network.NetworkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.solvemex.office.network.model.common.BaseResponse

class ResponseLaunchCallback(
    private val callback: (() -> Unit)?,
    private val service: ContactRepository,
    context: Context
) : NetworkCallback<BaseResponse<*>>(context) {

    override fun onSuccess(response: BaseResponse<*>?) {
        // Each success launches a fresh coroutine not tied to any lifecycle, so it is not
        // cancelled with the caller.
        CoroutineScope(Dispatchers.b).launch {
            service.run { response.run { callback.run(::CreateTagContinuation) } }
        }
    }
}
