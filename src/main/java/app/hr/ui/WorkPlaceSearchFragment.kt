/*
 * Wires a result list, a scroll listener and a search field to the view model. onViewCreated
 * builds them and opens the search bar, and initViews observes the results. The list's callbacks,
 * the scroll listener and the editor listener each hold this fragment. A pick ends in
 * navigateBack, which hides the keyboard before popping.
 */
package app.hr.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.WorkPlaceAdapter
import app.workplace.ObserverAdapter
import kr.co.solvemex.office.databinding.FragmentWorkPlaceSearchBinding
import kr.co.solvemex.office.ui.hr.WorkPlaceSearchViewModel

/**
 * Finds a place by name or address (local search) for a work place or the work-from-home
 * location. The chosen place goes back under this class's simple name ("searchedWorkPlace").
 */
class WorkPlaceSearchFragment : HiltEventFragment<FragmentWorkPlaceSearchBinding>() {

    val viewModel: WorkPlaceSearchViewModel by viewModels()

    /**
     * The base's binding property holds it for the later binding!! reads.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentWorkPlaceSearchBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            // The same manager goes to both the recycler and the scroll listener.
            val manager = LinearLayoutManager(workPlaceRecyclerView.context)
            workPlaceRecyclerView.layoutManager = manager
            workPlaceRecyclerView.adapter = WorkPlaceAdapter(WorkPlaceCallbacks(this@WorkPlaceSearchFragment))
            workPlaceRecyclerView.addOnScrollListener(WorkPlaceScrollListener(manager, this@WorkPlaceSearchFragment))
            topNavigationBarBinding.searchField.setOnEditorActionListener(WorkPlaceSearchEditorListener(this@WorkPlaceSearchFragment))
        }
        // Runs after the views are bound, so the screen opens with the search bar already open.
        openSearchBar()
    }

    override fun initViews() {
        // Observed through the view lifecycle, so the observer goes away with the view.
        viewModel.results.observe(viewLifecycleOwner, ObserverAdapter(this, 1))
    }

    /** Leaves the screen after a pick: popped directly, as a back press would only close its search bar. */
    fun navigateBack() {
        hideKeyboard()
        popBackStack()
    }
}
