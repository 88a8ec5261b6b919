/*
 * Posts a work time record of the given type for the current location. Permission is checked
 * before any location fetch. A successful post reloads the work info and a failed one shows an
 * error dialog. Mock or unavailable locations only produce a snackbar, and nothing is sent.
 */
package app.hr.ui

import app.attendance.WorkRecordType
import app.support.LocationResult
import app.util3.showSnackbar
import kr.co.solvemex.office.R

suspend fun WorkCheckFragment.requestTimeRecord(timeRecordType: WorkRecordType) {
    if (!currentLocationProvider.hasLocationPermissions()) {
        // Ask for the location permissions and give up on this attempt
        currentLocationProvider.requestLocationPermissions()
        // No record is posted on this call, so the caller must call again once the permissions are
        // granted.
        return
    }
    currentLocationProvider.fetchLocation().let { result ->
        when (result) {
            is LocationResult.Success -> {
                viewModel.postTimeRecord(
                    timeRecordType,
                    result.location,
                    success = {
                        loadWorkInfo(true)
                    },
                    failure = { code, desc ->
                        showErrorDialog(code, desc)
                    }
                )
            }
            is LocationResult.Mock -> {
                this.activity?.showSnackbar(getString(R.string.message_mocking_location))
            }
            is LocationResult.Unavailable -> {
                this.activity?.showSnackbar(getString(R.string.can_not_find_current_location))
            }
        }
    }
}
