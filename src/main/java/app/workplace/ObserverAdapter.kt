/*
 * Adapts one object to three listener interfaces, with target and kind choosing the behavior.
 * register queues change events on a ChangeBroker target, and onChanged pushes observed values
 * into one of two fragments. Each path casts target to the type it expects, so a mismatched target
 * throws ClassCastException.
 */
package app.workplace

import androidx.lifecycle.Observer

import app.adapter.WorkPlaceAdapter
import change.ChangeEvent
import change.ChangeListener
import change.PendingState
import app.util3.goneIfVisible
import app.util3.showIfHidden
import observe.ObservableValue
import app.hr.ui.SetWorkCheckDeviceFragment
import app.hr.ui.WorkPlaceSearchFragment

import kr.co.solvemex.office.databinding.FragmentWorkPlaceSearchBinding
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkPlace

// Shared callback; [kind] selects which target and handling is used.
class ObserverAdapter(
    val target: Any,
    val kind: Int
) :
    ChangeListener,
    ObservableValue.Observer,
    Observer<Any?> {
    override fun register(event: ChangeEvent) {
        val broker = target as ChangeBroker

        // Holding the broker's lock keeps the pending list and the state's registration in step.
        // While the state is pending, the event is both queued and registered.
        synchronized(broker) {
            if (broker.state is PendingState) broker.pending.add(event)
            broker.state.register(event)
        }
    }

    override fun onChanged(value: Any?) {
        when (kind) {
            // Kind 2 expects a Boolean. Any other kind is treated as a list of searched places.
            2 -> {
                val fragment = target as SetWorkCheckDeviceFragment

                fragment.refreshRegistrationState(value as Boolean)
            }

            else -> {
                val fragment = target as WorkPlaceSearchFragment

                val searchedPlaces = value as List<ResponseWorkPlace>

                // binding!! throws if the fragment's binding is null, so this should only fire
                // while the view exists.
                with(fragment.binding!! as FragmentWorkPlaceSearchBinding) {

                    val adapter = workPlaceRecyclerView.adapter as WorkPlaceAdapter

                    adapter.apply {
                        places.clear()
                        places.addAll(searchedPlaces)
                        notifyDataSetChanged()
                    }

                    // The empty group shows only when a keyword search returned nothing, so an
                    // empty list before any search keeps it hidden.
                    if (searchedPlaces.isEmpty() && fragment.viewModel.keywordSearched)
                        (fragment.binding!! as FragmentWorkPlaceSearchBinding).workPlaceSearchEmptyGroup.showIfHidden()
                    else
                        (fragment.binding!! as FragmentWorkPlaceSearchBinding).workPlaceSearchEmptyGroup.goneIfVisible()
                }
            }
        }
    }
}
