/*
 * Forwards each non-null remote work location to the view model's remoteLocation through postValue
 * and ignores null values.
 */
package app.hr.ui

import kr.co.solvemex.office.network.model.hrwork.ResponseRemoteWorkLocation
import kr.co.solvemex.office.ui.hr.MyLocationViewModel

class LocationObserver(private val viewModel: MyLocationViewModel) : (ResponseRemoteWorkLocation?) -> Unit {
    override fun invoke(value: ResponseRemoteWorkLocation?) {
        value?.let { viewModel.remoteLocation.postValue(it) }
    }
}
