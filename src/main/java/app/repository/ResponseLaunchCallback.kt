/*
 * On a successful contact tag response, runs createTagContinuation on the IO dispatcher, then
 * invokes the optional callback on the main thread.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.network.model.common.JSONApiResponseAttribute
import kr.co.solvemex.office.network.model.contact.ResponseContactTag
import kr.co.solvemex.office.network.model.common.BaseResponse

class ResponseLaunchCallback(
    private val callback: (() -> Unit)?,
    private val service: ContactRepository,
    context: Context
) : NetworkCallback<BaseResponse<JSONApiResponseAttribute<ResponseContactTag>>?>(context) {

    override fun onSuccess(response: BaseResponse<JSONApiResponseAttribute<ResponseContactTag>>?) {
        // The caller's callback runs only after createTagContinuation returns, and it is switched
        // to the main dispatcher; a null callback is skipped.
        CoroutineScope(Dispatchers.IO).launch {
            createTagContinuation(response, {}, service)
            withContext(Dispatchers.Main) { callback?.invoke() }
        }
    }
}
