/*
 * Posts an extra time record of the chosen type at the device's current location. Mock or missing
 * locations are reported by snackbar instead of being posted.
 */
package app.hr.ui

import app.support.LocationResult
import app.util3.showSnackbar
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseETCTimeRecordType

suspend fun WorkCheckFragment.ETCTimeRecordRequestCoroutine(selectedType: ResponseETCTimeRecordType) {
    if (!currentLocationProvider.hasLocationPermissions()) {
        currentLocationProvider.requestLocationPermissions()
        // Without permissions it only asks for them and stops, so no record is posted in this
        // call.
        return
    }

    val locationResult = currentLocationProvider.fetchLocation()
    when (locationResult) {
        is LocationResult.Success -> {
            // Failures are passed to the fragment's showErrorDialog.
            viewModel.requestPostETCTimeRecord(
                selectedType,
                locationResult.location,
                this::showErrorDialog
            )
        }
        is LocationResult.Mock -> {
            activity?.showSnackbar(getString(R.string.cannot_use_mock_location))
        }

        is LocationResult.Unavailable -> {
            activity?.showSnackbar(getString(R.string.can_not_find_current_location))
        }
        else -> {}
    }
}
