/*
 * Splits a Kakao place search reply into a meta object and a place list for the caller, and routes
 * every failure to one generic message.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.kakao.KakaoBaseResponseWithMeta
import kr.co.solvemex.office.network.model.kakao.ResponseKakaoAddressPlace
import kr.co.solvemex.office.network.model.kakao.ResponseMetaForKakaoPlace

class KakaoPlaceCallback (
    private val placesCallback: (ResponseMetaForKakaoPlace, List<ResponseKakaoAddressPlace>) -> Unit,
    private val errorCallback: (String) -> Unit,
    context: Context
) : NetworkCallback<KakaoBaseResponseWithMeta<List<ResponseKakaoAddressPlace>>>(context) {

    /**
     * The code, message and body are ignored, so network errors and incomplete replies both
     * produce fail_message.
     */
    override fun onError(code: Int, message: String?, data: Any?) {
        errorCallback(context.getString(R.string.fail_message))
    }

    override fun onSuccess(data: KakaoBaseResponseWithMeta<List<ResponseKakaoAddressPlace>>?) {
        data?.also { response ->
            val meta = response.meta
            val places: List<ResponseKakaoAddressPlace>? = response.documents
            // A reply lacking either meta or documents goes through the error path as a 400
            // instead of passing partial data on.
            if (meta == null || places == null)
                onError(400, null, null)
            else
                placesCallback(meta, places)
        }
    }
}
