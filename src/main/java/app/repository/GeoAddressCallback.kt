/*
 * Turns a geolocation response into one address string for the callback. It prefers the road
 * address of the first document, falls back to its plain address, and gives null otherwise or on
 * error.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.network.model.kakao.ResponseKakaoGeoLocation

class GeoAddressCallback(
    private val callback: (String?) -> Unit,
    context: Context
) : NetworkCallback<ResponseKakaoGeoLocation>(context) {

    override fun onSuccess(data: ResponseKakaoGeoLocation?) {
        val response = data
        if (response == null) {
            callback(null)
        } else {
            // getOrNull(0) makes an empty documents list yield null instead of throwing.
            val addressFromRoad = response.documents
                .getOrNull(0)
                ?.roadAddress
                ?.addressName
            val addressFromLoad = response.documents
                .getOrNull(0)
                ?.address
                ?.addressName
            // Example: road address null and plain address present gives the plain address. Both
            // null gives null.
            when {
                addressFromRoad != null -> callback(addressFromRoad)
                addressFromLoad != null -> callback(addressFromLoad)
                else -> callback(null)
            }
        }
    }

    override fun onError(errorCode: Int, failReason: String?, data: Any?) {
        callback(null)
    }
}
