/*
 * Result callback that pushes a fetched remote-work location into the view model's observable
 * value.
 */
package app.hr.ui

import kr.co.solvemex.office.network.model.hrwork.ResponseRemoteWorkLocation
import kr.co.solvemex.office.ui.hr.MyLocationViewModel

/**
 * Publishes the remote-work location; none registered leaves the map without it.
 */
class MyLocationCallback(private val model: MyLocationViewModel) : (ResponseRemoteWorkLocation?) -> Unit {
    override fun invoke(location: ResponseRemoteWorkLocation?) {
        // A null result is ignored, so the last published location stays.
        location?.let { model.remoteLocation.value = it }
    }
}
