/*
 * Callback that stores a picked remote work location as the selected location of the work from
 * home place register view model.
 */
package app.hr.ui

import kr.co.solvemex.office.network.model.hrwork.ResponseRemoteWorkLocation
import kr.co.solvemex.office.ui.hr.WorkFromHomePlaceRegisterViewModel

class LocationSelectLambda(
    private val viewModel: WorkFromHomePlaceRegisterViewModel
) : Function1<ResponseRemoteWorkLocation, Unit> {
    override fun invoke(location: ResponseRemoteWorkLocation) {
        viewModel.selectedLocation = location
    }
}
