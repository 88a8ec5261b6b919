/*
 * Network callback that hands a zip code list to the caller when the response is not null.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.setting.ResponseZipCodeList

internal class ZipCodeCallback(private val callback: (ResponseZipCodeList) -> Unit, context: Context) : NetworkCallback<Any?>(context) {
    /**
     * Unlike the other callbacks here, data is cast straight to ResponseZipCodeList with no
     * BaseResponse wrapper.
     */
    override fun onSuccess(data: Any?) {
        (data as ResponseZipCodeList?)?.let(callback)
    }
}
