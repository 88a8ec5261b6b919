/*
 * Adapts the contact list request to a plain callback. The response, with its meta, its data
 * entries with relationships and its included attributes, is handed over whole and unchanged.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponseWithMetaAndInclude
import kr.co.solvemex.office.network.model.common.JSONApiResponseAllData
import kr.co.solvemex.office.network.model.common.JSONApiResponseAttribute
import kr.co.solvemex.office.network.model.common.ResponseMeta
import kr.co.solvemex.office.network.model.contact.ResponseContact
import kr.co.solvemex.office.network.model.contact.ResponseContactInclude
import kr.co.solvemex.office.network.model.contact.ResponseContactRelationship

class ContactListCallback(
    private val callback: (data: BaseResponseWithMetaAndInclude<ResponseMeta, List<JSONApiResponseAllData<ResponseContact, ResponseContactRelationship>>, List<JSONApiResponseAttribute<ResponseContactInclude>>>) -> Unit,
    context: Context
) :
    NetworkCallback<BaseResponseWithMetaAndInclude<ResponseMeta, List<JSONApiResponseAllData<ResponseContact, ResponseContactRelationship>>, List<JSONApiResponseAttribute<ResponseContactInclude>>>>(context) {
    /**
     * The callback runs only for a non-null body. Failures are left to NetworkCallback's own
     * onError, since this class overrides nothing else.
     */
    override fun onSuccess(data: BaseResponseWithMetaAndInclude<ResponseMeta, List<JSONApiResponseAllData<ResponseContact, ResponseContactRelationship>>, List<JSONApiResponseAttribute<ResponseContactInclude>>>?) {
        (data as BaseResponseWithMetaAndInclude<ResponseMeta, List<JSONApiResponseAllData<ResponseContact, ResponseContactRelationship>>, List<JSONApiResponseAttribute<ResponseContactInclude>>>?)?.apply {
            callback.invoke(this)
        }
    }
}
