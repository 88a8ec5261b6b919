/*
 * On true, requests the remote work location through the view model's repository with a
 * MyLocationCallback on that model; false is ignored.
 */
package app.hr.ui

import kr.co.solvemex.office.ui.hr.MyLocationViewModel

class MyLocationObserver(private val locationModel: MyLocationViewModel) : Function1<Boolean, Unit> {

    override fun invoke(authorized: Boolean) {
        if (authorized) {
            locationModel.repository.requestRemoteWorkLocation(MyLocationCallback(locationModel))
        }
    }
}
