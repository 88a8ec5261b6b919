/*
 * Handles a contact-list response by starting a sync on the IO dispatcher. The response may be
 * null. It is passed, along with the success callback, the request params and the repository, to
 * ContactListSyncCoroutine, whose sync runs inside a new coroutine. onSuccess returns before that
 * sync finishes, and errors use the inherited onError.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kr.co.solvemex.office.network.model.common.BaseResponseWithMetaAndInclude
import kr.co.solvemex.office.network.model.common.JSONApiResponseAllData
import kr.co.solvemex.office.network.model.common.JSONApiResponseAttribute
import kr.co.solvemex.office.network.model.common.ResponseMeta
import kr.co.solvemex.office.network.model.contact.ResponseContact
import kr.co.solvemex.office.network.model.contact.ResponseContactInclude
import kr.co.solvemex.office.network.model.contact.ResponseContactRelationship

class ContactStarCallback(
    private val successCallback: () -> Unit,
    private val params: HashMap<String, String>,
    private val contactRepository: ContactRepository,
    context: Context
) : NetworkCallback<BaseResponseWithMetaAndInclude<ResponseMeta, List<JSONApiResponseAllData<ResponseContact, ResponseContactRelationship>>, List<JSONApiResponseAttribute<ResponseContactInclude>>>?>(context) {
    override fun onSuccess(result: BaseResponseWithMetaAndInclude<ResponseMeta, List<JSONApiResponseAllData<ResponseContact, ResponseContactRelationship>>, List<JSONApiResponseAttribute<ResponseContactInclude>>>?) {
        // A fresh CoroutineScope is created for each response and is not stored, so nothing in
        // this class can cancel the launched job.
        CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
            // Here `this` is the launched coroutine's own scope, which is handed to the sync
            // object.
            ContactListSyncCoroutine(this, result, successCallback, params, contactRepository).sync()
        }
    }
}
