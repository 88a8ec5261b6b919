/*
 * Shows the user's position on a map together with work places and remote work location data.
 * onCreateView inflates the layout and builds the binding by hand, and it fails with the id of the
 * first required view it cannot find. When the map is ready, the fragment centres on the current
 * location. It then requests work places and remote location usage through the view model's
 * repositories and starts a periodic location update tied to the view lifecycle. The view model's
 * LiveData results reach the screen through the observers registered in initViews. The view model
 * is created lazily and scoped to this fragment.
 */
package app.hr.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.launch
import app.callbacks.IndexedObserver
import app.callbacks.ViewUpdater
import app.ui.ClickHandler
import com.kakao.vectormap.MapView
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentMyLocationBinding
import kr.co.solvemex.office.databinding.ViewTopSubNavigationBarBinding
import kr.co.solvemex.office.ui.hr.MyLocationViewModel

class MyLocationFragment : HiltSingleTypeBaseFragment<FragmentMyLocationBinding>() {

    private val viewModelLazy = createViewModelLazy(MyLocationViewModel::class, { viewModelStore })

    val myLocationViewModel: MyLocationViewModel
        get() = viewModelLazy.value

    override fun initViews() {
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed.
        myLocationViewModel.workPlaces.observe(viewLifecycleOwner, ViewUpdater(this, 7))
        myLocationViewModel.remoteLocation.observe(viewLifecycleOwner, IndexedObserver(this, 4))
    }

    override fun createMapView(): MapView {
        return binding.myLocationMapView
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment system adds the returned root to the
        // container itself.
        val root = inflater.inflate(R.layout.fragment_my_location, container, false)
        // id of the first required view that is missing
        var missingId = R.id.btn_my_location
        val btn_my_location = ViewBindings.findChildViewById<ImageView>(root, R.id.btn_my_location)
        if (btn_my_location != null) {
            // Each view that is found moves missingId on to the next one. For example, if the
            // button exists but the map does not, the error names map_view.
            missingId = R.id.map_view
            val mapView = ViewBindings.findChildViewById<MapView>(root, R.id.map_view)
            if (mapView != null) {
                missingId = R.id.top_sub_navigation_bar
                val top_sub_navigation_bar =
                    ViewBindings.findChildViewById<View>(root, R.id.top_sub_navigation_bar)
                if (top_sub_navigation_bar != null) {
                    val tvTopSubNavigationBarText =
                        ViewTopSubNavigationBarBinding.bind(top_sub_navigation_bar)
                    // Stores the binding that onViewCreated, initObservers and the map methods
                    // read through binding.
                    binding = FragmentMyLocationBinding(
                        root as ConstraintLayout,
                        btn_my_location,
                        mapView,
                        tvTopSubNavigationBarText
                    )
                    return root
                }
            }
        }

        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
    }

    override fun initObservers() {
        binding.run {
            myLocationButton.setOnClickListener(ClickHandler(this@MyLocationFragment, 3))
        }
    }

    override fun onMapReady() {
        moveToCurrentLocation(false)
        // Both requests hand their results to callbacks built around the view model, not to this
        // fragment.
        myLocationViewModel.locationRepository.requestWorkPlaces(MyLocationListLambda(myLocationViewModel), null)
        myLocationViewModel.repository.requestRemoteWorkLocationUsage(MyLocationObserver(myLocationViewModel))
        // The position is followed every 5 s while the screen is started.
        @Suppress("UNCHECKED_CAST")
        val gpsFragment = this as BaseGpsFragment<ViewBinding>
        // Launched in the view lifecycle scope, so the update loop is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { PeriodicLocationUpdate(gpsFragment).startPeriodicCurrentLocationUpdate() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // Runs after onCreateView, once binding has been assigned.
            viewTopSubNavigationBar.title.text = getString(R.string.my_position)
        }
    }
}
