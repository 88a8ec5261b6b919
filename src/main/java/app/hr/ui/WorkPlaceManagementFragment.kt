/*
 * Lists work places, with an Add button in the navigation bar. onViewCreated sets up the list and
 * its row selection listener, then asks the view model for the list, whose workPlaces LiveData
 * initViews observes. When the register or detail screen sends back a fragment result with
 * workPlaceListUpdateFlag set to true, the list is requested again through a new callback on the
 * same view model.
 */
package app.hr.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.WorkPlaceAdapter
import app.ui.ResultHandler
import app.util3.RecyclerViewUtil
import app.util3.showIfHidden
import kr.co.solvemex.office.ActionClickListener
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentWorkPlaceManagementBinding
import kr.co.solvemex.office.ui.hr.WorkPlaceManagementViewModel

class WorkPlaceManagementFragment: HiltWorkPlaceManagementFragment<FragmentWorkPlaceManagementBinding>() {

    private val viewModel: WorkPlaceManagementViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentWorkPlaceManagementBinding.inflate(inflater, container, false).let {
            binding = it
            it.root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding!!.subNavigationBar) {
            title.text = getString(R.string.work_place_approval)
            buttonOne.showIfHidden()
            buttonOne.text = getString(R.string.add)
        }
        with(binding!!.workPlaceList) {
            layoutManager = LinearLayoutManager(context)
            // Row taps go through a listener that holds this fragment.
            adapter = WorkPlaceAdapter(WorkPlaceSelectionListener(this@WorkPlaceManagementFragment))
            // Adds a divider between rows through RecyclerViewUtil.
            RecyclerViewUtil.addDivider(this)
        }

        viewModel.getWorkPlaceList(WorkPlaceManagementListCallback(viewModel))
    }

    override fun initObservers() {
        binding!!.subNavigationBar.buttonOne.setOnClickListener(ActionClickListener(this, 6))
    }

    override fun initViews() {
        viewModel.workPlaces.observe(viewLifecycleOwner, ResultHandler(this, 2))
    }

    override fun onFragmentStart() {
        // Results are keyed by the simple class names of the sending fragments, so those screens
        // must send under the same keys; registering again under a key replaces the earlier
        // listener.
        setFragmentResultListener(WorkPlaceRegisterFragment::class.java.simpleName) { _, result ->
            refreshIfListUpdated(result)
        }
        setFragmentResultListener(WorkPlaceFragment::class.java.simpleName) { _, result ->
            refreshIfListUpdated(result)
        }
    }

    private fun refreshIfListUpdated(bundle: Bundle) {
        // A result without the flag defaults to false and triggers no reload.
        if (bundle.getBoolean("workPlaceListUpdateFlag", false)) {
            // Repeats the initial load request with a fresh callback.
            viewModel.getWorkPlaceList(WorkPlaceManagementListCallback(viewModel))
        }
    }

    companion object {
        const val INITIAL_POSITION = 0
    }

}
