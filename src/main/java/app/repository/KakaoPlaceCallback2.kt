/*
 * Turns a keyword place search response into the meta and documents pair for onSuccess, and
 * reports every failure to onError as the localized fail message.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.kakao.KakaoBaseResponseWithMeta
import kr.co.solvemex.office.network.model.kakao.ResponseKakaoKeywordPlace
import kr.co.solvemex.office.network.model.kakao.ResponseMetaForKakaoPlace

class KakaoPlaceCallback2(
    private val onSuccess: (ResponseMetaForKakaoPlace, List<ResponseKakaoKeywordPlace>) -> Unit,
    private val onError: (String) -> Unit,
    context: Context
) : NetworkCallback<KakaoBaseResponseWithMeta<List<ResponseKakaoKeywordPlace>>>(context) {
    override fun onSuccess(value: KakaoBaseResponseWithMeta<List<ResponseKakaoKeywordPlace>>?) {
        // A null value triggers neither callback. When meta or documents is missing, onError is
        // called with code 400, and that code is ignored below.
        value?.let {
            if (it.meta != null && it.documents != null)
                onSuccess.invoke(it.meta, it.documents)
            else
                onError(400, null, null)
        }
    }

    override fun onError(code: Int, message: String?, obj: Any?) {
        // The code, message and obj are discarded, and only R.string.fail_message is reported.
        context.getString(R.string.fail_message)
            .let { onError.invoke(it) }
    }
}
