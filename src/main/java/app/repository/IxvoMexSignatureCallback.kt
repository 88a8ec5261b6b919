/*
 * Finds the default signature that belongs to the given account in a list response and passes its
 * content to the callback.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.common.JSONApiResponseAttribute
import kr.co.solvemex.office.network.model.ixvomex.ResponseIxvoMexSignature

class IxvoMexSignatureCallback(
    private val callback: (String) -> Unit,
    private val accountId: String,
    context: Context
) : NetworkCallback<BaseResponse<*>>(context) {

    override fun onSuccess(response: BaseResponse<*>?) {
        // Each entry is read as a JSONApiResponseAttribute holding a ResponseIxvoMexSignature, and
        // account ids are compared as strings. If no entry matches, or the response has no list,
        // the callback receives an empty string.
        val signature = (response?.getData<List<*>>()?.firstOrNull {
            it as JSONApiResponseAttribute<*>
            (it.attribute as ResponseIxvoMexSignature).let {
                it.accountId.toString() == accountId && it.isDefault()
            }
        } as? JSONApiResponseAttribute<*>)?.attribute.let { it as? ResponseIxvoMexSignature }?.content.orEmpty()

        callback(signature)
    }
}
