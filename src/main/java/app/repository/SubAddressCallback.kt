package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.mail.ResponseSubAddress

/**
 * 하위 주소 목록을 정렬해서 전달하는 서비스 응답
 *
 */
class SubAddressCallback(
        private val subAddressesCallback: (List<ResponseSubAddress>) -> Unit,
        context: Context) : NetworkCallback<BaseResponse<List<ResponseSubAddress>>?>(context) {

    /**
     * Nothing is delivered when the result or its data is null.
     */
    override fun onSuccess(result: BaseResponse<List<ResponseSubAddress>>?) {
        result?.let {
            it.data?.let {
                // Main addresses first, so callers receive a new sorted list rather than the
                // server order.
                subAddressesCallback(it.sortedWith(MainAddressComparator<Any>()))
            }
        }
    }
}
