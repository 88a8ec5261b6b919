/*
 * One observer class serves several screens, told apart by kind. Only kind 9 acts: it switches
 * between an empty-state text and a single location card.
 */
package app.observer

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.hr.ui.WorkFromHomeSettingFragment
import app.util3.goneIfVisible
import app.util3.showIfHidden
import kr.co.solvemex.office.databinding.FragmentWorkFromHomeSettingBinding
import kr.co.solvemex.office.network.model.hrwork.ResponseRemoteWorkLocation

/**
 * Observer of a screen's data; [kind] names the screen. 9: the work-from-home screen shows the
 * registered home location, or that none is registered.
 */
class LiveDataObserver(private val target: Fragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind != 9) return
        // Returns without a change when the screen's binding is gone.
        val binding = (target as WorkFromHomeSettingFragment).binding as FragmentWorkFromHomeSettingBinding? ?: return
        // A null value counts the same as a location without a name.
        val location = value as ResponseRemoteWorkLocation?
        // A location without a name counts as none registered.
        val name = location?.locationName
        // The count is always 0 or 1, because at most one home location is shown.
        binding.textViewCount.text = if (name == null) "0" else "1"
        if (name == null) {
            binding.textViewPlaceEmpty.showIfHidden()
            binding.viewItemWorkPlace.root.goneIfVisible()
        } else {
            binding.textViewPlaceEmpty.goneIfVisible()
            binding.viewItemWorkPlace.root.showIfHidden()
            binding.viewItemWorkPlace.name.text = name
            // The card shows the coordinates as "latitude, longitude", for example "37.5, 127.0".
            binding.viewItemWorkPlace.address.text = "${location.latitude}, ${location.longitude}"
        }
    }
}
