/*
 * Handles the result of a remote-work location load. A null result passes the invalid-location
 * guide string ID to callback. Any other result is posted to the view model's remoteWorkLocation
 * LiveData, and postValue allows the call from a background thread.
 */
package app.hr.ui

import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.hrwork.ResponseRemoteWorkLocation
import kr.co.solvemex.office.ui.hr.WorkFromHomeSettingViewModel

internal class LocationLoadCallback(
    private val callback: (Int) -> Unit,
    private val viewModel: WorkFromHomeSettingViewModel
) : (ResponseRemoteWorkLocation?) -> Unit {
    override fun invoke(result: ResponseRemoteWorkLocation?) {
        if (result == null) {
            callback(R.string.hrwork_guide_invalid_location_setting)
        } else {
            viewModel.remoteWorkLocation.postValue(result)
        }
    }
}
