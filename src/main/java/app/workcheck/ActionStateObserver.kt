package app.workcheck

import androidx.lifecycle.Observer
import app.hr.ui.ChangeWorkCheckRequestDetailFragment
import office.types.ViewType

/**
 * Follows the attachments' view mode on the correction request's detail screen ([kind] 4, the only
 * one): the switch shows the mode (its change listener lays the list out) and the list is shown
 * again for it.
 */
class ActionStateObserver(private val target: Any, private val kind: Int) : Observer<ViewType> {
    override fun onChanged(value: ViewType) {
        val fragment = target as ChangeWorkCheckRequestDetailFragment
        fragment.binding.toggleSwitch.isChecked = value == ViewType.ALBUM
        fragment.viewModel.updateLiveData()
    }
}
