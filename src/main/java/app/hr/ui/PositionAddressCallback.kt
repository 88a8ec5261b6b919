/*
 * Keeps a map position so that a later address lookup result, which may be null, is passed with it
 * to owner.onLabelTapped.
 */
package app.hr.ui

import androidx.viewbinding.ViewBinding
import com.kakao.vectormap.LatLng

class PositionAddressCallback(
    private val owner: BaseGpsFragment<*>,
    private val position: LatLng
) : Function1<String?, Unit> {
    override fun invoke(address: String?) {
        owner.onLabelTapped(position, address)
    }
}
