/*
 * Screen that shows the registered work-from-home location and opens the register screen.
 * onCreateView inflates the layout and binds it by hand, failing fast when a required child is
 * missing. onViewCreated sets the title and requests the location from the repository, posting it
 * into remoteWorkLocation, which initViews observes for the view's lifetime. Request errors become
 * snackbars through ToastIntHandler, and a back press first unwinds the register screen when it is
 * present.
 */
package app.hr.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import app.observer.LiveDataObserver
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentWorkFromHomeSettingBinding
import kr.co.solvemex.office.databinding.ItemWorkPlaceBinding
import kr.co.solvemex.office.databinding.ViewTopSubNavigationBarBinding
import kr.co.solvemex.office.ui.hr.WorkFromHomeSettingViewModel

/**
 * 재택근무 장소 조회 화면
 */
class WorkFromHomeSettingFragment : HiltListFragment<FragmentWorkFromHomeSettingBinding>() {
    /**
     * Built from this fragment's own viewModelStore, so the view model lives and dies with the
     * fragment rather than the activity. A null factoryProducer falls back to the default factory.
     */
    private val viewModel: WorkFromHomeSettingViewModel by createViewModelLazy(WorkFromHomeSettingViewModel::class,
            { viewModelStore },
            factoryProducer = null)

    override fun initViews() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed even if the
        // fragment itself remains.
        viewModel.remoteWorkLocation.observe(viewLifecycleOwner,
                LiveDataObserver(this, 9))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val v: View = inflater.inflate(R.layout.fragment_work_from_home_setting, container, false)
        // Id of the view currently being looked up, reported if it is missing
        var rid1: Int = R.id.viewTopSubNavigationBar
        val viewTopSubNavigationBar1: View? = v.findViewById(R.id.viewTopSubNavigationBar)
        // The included navigation bar is bound only when found. A null result falls through to the
        // exception below with rid1 still naming it.
        val topSubNavigationBar: ViewTopSubNavigationBarBinding? = viewTopSubNavigationBar1.let { it ->
            if (it != null) {
                ViewTopSubNavigationBarBinding.bind(it)
            } else {
                null
            }
        }
        // Each nested check runs only if the previous view was found. For example, when
        // textViewPlaceEmpty is absent, rid1 holds R.id.textViewPlaceEmpty and the thrown message
        // names that id.
        if (topSubNavigationBar != null) {
            rid1 = R.id.textViewCount
            val textViewCount: TextView? = v.findViewById(R.id.textViewCount)
            if (textViewCount != null) {
                rid1 = R.id.textViewPlaceEmpty
                val textViewPlaceEmpty: TextView? = v.findViewById(R.id.textViewPlaceEmpty)
                if (textViewPlaceEmpty != null) {
                    rid1 = R.id.textViewRequestRegister
                    val textViewRequestRegister2: TextView? = v.findViewById(R.id.textViewRequestRegister)
                    if (textViewRequestRegister2 != null) {
                        rid1 = R.id.viewItemWorkPlace
                        val viewItemWorkPlace1: View? = v.findViewById(R.id.viewItemWorkPlace)
                        val itemWorkPlaceBinding: ItemWorkPlaceBinding? = viewItemWorkPlace1.let {
                            if (it != null) {
                                ItemWorkPlaceBinding.bind(it)
                            } else {
                                null
                            }
                        }
                        if (itemWorkPlaceBinding != null) {
                            // The root must be a ConstraintLayout or the cast throws. The binding
                            // is kept in the inherited field because onViewCreated and
                            // initObservers read it later.
                            binding = FragmentWorkFromHomeSettingBinding((v as ConstraintLayout),
                                    topSubNavigationBar, textViewCount, textViewPlaceEmpty, textViewRequestRegister2,
                                    itemWorkPlaceBinding)
                            return binding!!.root
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message is
        // readable.
        val missingId = v.resources.getResourceName(rid1)
        val fmt = "Missing required view with ID: %s".format(missingId)
        throw NullPointerException(fmt)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null assertion depends on onCreateView having stored the binding before this
        // runs.
        binding!!.viewTopSubNavigationBar.title.setText(getString(R.string.work_from_home_setting))
        val errorHandler = ToastIntHandler(this)
        // postValue may be called off the main thread, so the success lambda does not depend on
        // which thread the repository calls it from.
        viewModel.repository.requestRemoteWorkLocation({ viewModel.remoteWorkLocation.postValue(it) }, errorHandler)
    }

    override fun onBackPressed(): Boolean {
        // Looks up the register screen by its class-name tag. When it is found, the call pops back
        // to that tag and returns true; otherwise it returns false.
        val fragment = findFragmentByTag(WorkFromHomePlaceRegisterFragment::class.java.name)
        return if (fragment == null) {
            false
        } else {
            popBackStackToTag(WorkFromHomePlaceRegisterFragment::class.java.name)
            true
        }
    }

    /** The register button opens the screen that picks the home location on the map. */
    override fun initObservers() {
        binding.textViewRequestRegister.setOnClickListener { showFragmentWithTag(WorkFromHomePlaceRegisterFragment()) }
    }
}
