package app.repository

import android.content.Context
import app.network.NetworkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kr.co.solvemex.office.network.model.common.BaseResponseWithMetaAndInclude

class ContactStarCallback(
    private val successCallback: () -> Unit,
    private val params: HashMap<String, String>,
    private val contactRepository: ContactRepository,
    context: Context
) : NetworkCallback<BaseResponseWithMetaAndInclude<ResponseContactIndexMeta, List<ResponseContact>, ResponseContactIndexInclude>>(context) {
    override fun onSuccess(result: BaseResponseWithMetaAndInclude<ResponseContactIndexMeta, List<ResponseContact>, ResponseContactIndexInclude>?) {
        // Syncing runs in a new coroutine scope off the network callback; the response is passed
        // even if null, so the sync step must handle that.
        CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
            ContactListSyncCoroutine(result, successCallback, params, contactRepository).run()
        }
    }
}
