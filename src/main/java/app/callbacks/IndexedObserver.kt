/*
 * Untyped LiveData observer that picks its handling by index. Only index 4 acts, and any other
 * index ignores every value.
 */
package app.callbacks

import androidx.lifecycle.Observer
import app.hr.ui.MyLocationFragment
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.hrwork.ResponseRemoteWorkLocation

/**
 * Observer shared by screens under one name; [index] says which screen [target] is and how the
 * value is shown. 4: my position screen marks the remote-work location on the map.
 */
class IndexedObserver(private val target: Any, private val index: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (index) {
            4 -> {
                // A null value or one of another type is dropped. So is a location missing either
                // coordinate, and then nothing is drawn.
                val location = value as? ResponseRemoteWorkLocation ?: return
                val latitude = location.latitude ?: return
                val longitude = location.longitude ?: return
                (target as MyLocationFragment).moveOrCreateLabel(R.drawable.ic_map_work_place, latitude, longitude, "remote_label", 1L)
            }
        }
    }
}
