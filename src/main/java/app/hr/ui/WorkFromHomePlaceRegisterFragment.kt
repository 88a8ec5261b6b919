/*
 * Lets the user register a remote work location on a Kakao map. A location reaches
 * viewModel.setLocation either from a tapped map label that has an address or from the result that
 * WorkPlaceSearchFragment sends back. The registerRequest and workPlaces LiveData drive the screen
 * through observer objects, and initObservers wires the sub-navigation buttons and the register
 * button. Loading the saved remote location and the work places waits until the map reports that
 * it is ready.
 */
package app.hr.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.approval.LiveDataObserver2
import app.mail2.ActionClickListener2
import app.mail2.ClickDispatcher
import app.mail2.SheetClickListener
import app.observers.ViewStateObserver
import app.util3.showIfHidden
import app.util3.showSnackbar
import com.kakao.vectormap.LatLng
import com.kakao.vectormap.MapView
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentWorkFromHomePlaceRegisterBinding
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkPlace
import kr.co.solvemex.office.ui.hr.WorkFromHomePlaceRegisterViewModel

class WorkFromHomePlaceRegisterFragment : HiltBaseFragment<FragmentWorkFromHomePlaceRegisterBinding>() {

    val viewModel: WorkFromHomePlaceRegisterViewModel by viewModels()

    companion object {
        const val DEFAULT_ARG = 0
    }

    override fun initViews() {
        viewModel.registerRequest.observe(viewLifecycleOwner, LiveDataObserver2(this, 7))
        viewModel.workPlaces.observe(viewLifecycleOwner, ViewStateObserver(this, 6))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWorkFromHomePlaceRegisterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun createMapView(): MapView = binding.workFromHomeSettingMapView

    /**
     * Both requests start only once the map exists, after the camera has been moved to the current
     * position.
     */
    override fun onMapReady() {
        moveToCurrentLocation(false)
        viewModel.requestRemoteWorkLocation(ShowToastIdLambda(this))
        viewModel.requestWorkPlaces(ShowErrorToastLambda(this))
    }

    override fun onLabelTapped(location: LatLng, address: String?) {
        // A tap without an address is not stored; the user sees a restricted-location snackbar
        // instead.
        if (address != null) {
            viewModel.setLocation(address, location.latitude, location.longitude)
        } else {
            activity?.showSnackbar(R.string.restricted_location)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val subNaviView = binding.subNavigationBar
        subNaviView.title.text = getString(R.string.apply_work_from_home_title)
        subNaviView.buttonOne.showIfHidden()
        subNaviView.buttonOne.text = getString(R.string.action_label_search)
        subNaviView.subNavigationRightBtn2.showIfHidden()
        subNaviView.subNavigationRightBtn2.text = getString(R.string.add)
    }

    override fun initObservers() {
        binding.subNavigationBar.buttonOne.setOnClickListener(SheetClickListener(this, 5))
        binding.subNavigationBar.subNavigationRightBtn2.setOnClickListener(ClickDispatcher(this, 8))
        binding.registerButton.setOnClickListener(ActionClickListener2(this, 7))
    }

    override fun onFragmentStart() {
        // The result key is the search fragment's simple class name, so the side that sets the
        // result must use that same key or this listener never fires.
        setFragmentResultListener(WorkPlaceSearchFragment::class.java.simpleName) { _, bundle ->
            val result: ResponseWorkPlace?
            if (Build.VERSION.SDK_INT >= 33) {
                result = bundle.getParcelable("searchedWorkPlace", ResponseWorkPlace::class.java)
            } else {
                @Suppress("DEPRECATION")
                result = bundle.getParcelable<ResponseWorkPlace>("searchedWorkPlace") as? ResponseWorkPlace
            }
            // A bundle without searchedWorkPlace yields null and leaves the location unchanged.
            result?.run {
                viewModel.setLocation(address, lat, lng)
            }
        }
    }

}
