/*
 * Takes a page of contact tags with metadata and saves them off the main thread through
 * ContactTagSaveCoroutine, which receives onDone. onSuccess returns at once, and the work runs in
 * a new IO-dispatched scope.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kr.co.solvemex.office.network.model.common.BaseResponseWithMeta
import kr.co.solvemex.office.network.model.common.JSONApiResponseAllData
import kr.co.solvemex.office.network.model.common.ResponseMeta
import kr.co.solvemex.office.network.model.contact.ResponseContactTag
import kr.co.solvemex.office.network.model.contact.ResponseContactTagRelationship

class MetaResponseCallback(
    private val repository: ContactRepository,
    private val onDone: () -> Unit,
    context: Context,
) : NetworkCallback<BaseResponseWithMeta<ResponseMeta, List<JSONApiResponseAllData<ResponseContactTag, ResponseContactTagRelationship>>>?>(context) {
    override fun onSuccess(data: BaseResponseWithMeta<ResponseMeta, List<JSONApiResponseAllData<ResponseContactTag, ResponseContactTagRelationship>>>?) {
        // The scope is new and has no parent job, so the save is not cancelled along with the
        // caller. The launch scope is passed as the first argument.
        CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
            // data may be null here; it is forwarded unchanged.
            ContactTagSaveCoroutine(this, repository, data, onDone).run()
        }
    }
}
