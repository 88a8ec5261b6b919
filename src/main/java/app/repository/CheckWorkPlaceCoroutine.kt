/*
 * Decides whether a location is within range of any registered work place or of the user's remote
 * work location. The remote-location request is started only after the remote-work usage request
 * answers, while the work-place list request runs alongside it, and each result completes its own
 * deferred. Any request error cancels the enclosing coroutine scope, so the pending await fails
 * with cancellation instead of the function returning false.
 */
package app.repository

import android.location.Location
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.cancel
import kotlinx.coroutines.coroutineScope
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkPlace
import kr.co.solvemex.office.network.model.hrwork.ResponseRemoteWorkLocation

suspend fun HrTimeCheckRepository.checkCurrentLocationInRegisteredWorkPlace(currentLocation: Location): Boolean =
    coroutineScope {
        val remoteLocation = CompletableDeferred<ResponseRemoteWorkLocation?>()
        val workPlaces = CompletableDeferred<List<ResponseWorkPlace>>()
        // The remote work location is only requested once the usage request has answered
        mainRepository.requestRemoteWorkLocationUsage(
            {
                mainRepository.requestRemoteWorkLocation(
                    callback = { remoteLocation.complete(it) },
                    onError = { cancel() }
                )
            },
            { cancel() }
        )
        requestWorkPlaces(
            callback = { workPlaces.complete(it) },
            errorCallback = { cancel() }
        )

        // Both awaits suspend until the callbacks complete their deferreds; a null remote location
        // adds nothing to the list.
        val remoteWorkLocation = remoteLocation.await()
        val workPlaceList = ArrayList<ResponseWorkPlace>(workPlaces.await())
            .apply {
                remoteWorkLocation?.let {
                    add(ResponseWorkPlace(it))
                }
            }

        // distanceBetween writes the distance in meters into results[0]; for example, a place 80 m
        // away with a range of 100 matches, so any returns true.
        return@coroutineScope workPlaceList.any {
            val results = FloatArray(1)
            Location.distanceBetween(
                currentLocation.latitude,
                currentLocation.longitude,
                it.lat,
                it.lng,
                results
            )
            results[0] <= it.range
        }
    }
