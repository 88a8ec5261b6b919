/*
 * Base screen that shows a work place on a map with a distance range picker, for any view model
 * subtype a subclass supplies. The view model's global work place list and current work place are
 * observed for the view's lifecycle, and the back button gets a click listener. After the subclass
 * sets up its listeners and views, the range spinner is filled from the fixed distance list. All
 * work places are then loaded, and only after that is a work place passed in the arguments pushed
 * into the view model. showWorkPlace copies a place into the form and map, and the getters read
 * the spinners back.
 */
package app.hr.ui

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import app.adapter.OptionArrayAdapter
import app.hr.NamedCode
import com.kakao.vectormap.MapView
import io.sentry.util.d_2
import kr.co.solvemex.office.ObserverCallback
import kr.co.solvemex.office.ProjectClickListener
import kr.co.solvemex.office.databinding.FragmentWorkPlaceBinding
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseGlobalWorkPlace
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkPlace
import kr.co.solvemex.office.ui.hr.BaseWorkPlaceViewModel

abstract class BaseWorkPlaceFragment<T : BaseWorkPlaceViewModel> : BaseGpsFragment<FragmentWorkPlaceBinding>() {

    abstract val viewModel: T

    abstract fun setupViews()

    abstract fun setupListeners()

    override fun initViews() {
        viewModel.globalWorkPlaces.observe(viewLifecycleOwner, ObserverCallback(this, 4))

        viewModel.workPlace.observe(viewLifecycleOwner, d_2(this, 3))
    }

    override fun initObservers() {
        binding.btnBack.setOnClickListener(ProjectClickListener(this, 3))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWorkPlaceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun createMapView(): MapView { return binding.workPlaceMapView }

    @SuppressLint("ClickableViewAccessibility")
    override fun onMapReady() {
        // surfaceView may be null, and then no touch listener is attached.
        binding.workPlaceMapView.surfaceView?.setOnTouchListener(WorkPlaceTouchListener(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupViews()

        val spinner = binding.workPlaceRange
        // Codes are the list positions 0 to 4 and labels add a metre suffix, so 25 becomes code 0
        // shown as "25m".
        val items = distanceOptions.mapIndexed { idx, distance ->
            NamedCode(idx, "${distance}m")
        }
        setupSpinner(spinner, items, selectedDistance = defaultDistanceIndex, onSelected = WorkPlaceIndexHandler(this))

        viewModel.getAllWorkPlaces {
            // This runs in the completion callback, so the passed place is set only after the full
            // list has loaded. Android 13 and up use the typed lookup, older versions the untyped
            // one with a safe cast. A missing or mistyped value leaves the view model untouched.
            val workPlace = arguments?.let { b ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    b.getParcelable("workPlace", ResponseWorkPlace::class.java)
                } else b.getParcelable<Parcelable>("workPlace") as? ResponseWorkPlace
            }
            workPlace?.let(::updateWorkPlace)
        }
    }

    fun setupSpinner(
        spinner: Spinner,
        list: List<NamedCode>,
        extraValue: String? = null,
        emptyValue: String? = null,
        selectedDistance: Int? = null,
        onSelected: ((Int) -> Unit)? = null,
    ) {
        // Without an attached context nothing is set up, not even the selection listener.
        context?.let {
            val adapter = OptionArrayAdapter(it, list, extraValue, emptyValue, spinner.isEnabled)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinner.adapter = adapter
            // The extra value is shown as the item after the list entries
            if (extraValue != null && list.isNotEmpty()) {
                spinner.setSelection(adapter.count)
            }
            // This runs after the extra value selection, so a given index overrides it.
            selectedDistance?.let {
                if (list.isNotEmpty()) {
                    spinner.setSelection(selectedDistance)
                }
            }
            spinner.onItemSelectedListener = ItemSelectedListener(onSelected)
        }
    }

    /**
     * Shows the place in the form and on the map with its radius; the range spinner moves to the
     * place's range when it is one of the options.
     */
    fun showWorkPlace(workPlace: ResponseWorkPlace?) {
        workPlace ?: return
        binding.accountNameInput.setText(workPlace.title)
        binding.addressInput.setText(workPlace.address)
        binding.radiusInput.setText(workPlace.range.toString())
        // indexOf gives -1 for a range that is not an option, such as 75, and the spinner then
        // keeps its position.
        distanceOptions.indexOf(workPlace.range).takeIf { it >= 0 }?.let { binding.workPlaceRange.setSelection(it) }
        selectLocation(workPlace.lat, workPlace.lng, workPlace.range.toFloat())
    }

    fun updateWorkPlace(workPlace: ResponseWorkPlace?) {
        viewModel.workPlace.setValue(workPlace);
    }

    fun findGlobalWorkPlace(): ResponseGlobalWorkPlace? {
        return viewModel.globalWorkPlaces.value?.find {
            it.id == selectedRange?.code.toString()
        }
    }

    val selectedRange: NamedCode?
        get() {
            // This reads the work place spinner, not the range spinner that selectedDistance uses.
            val spinner = binding.workPlaceSpinner;
            return spinner.selectedItem as? NamedCode
        }

    val selectedDistance: Int
        get() = distanceOptions.getOrElse(binding.workPlaceRange.selectedItemPosition) { distanceOptions[defaultDistanceIndex] }

    companion object {
        @JvmField
        val distanceOptions = listOf(25, 50, 100, 150, 200)

        @JvmField
        val defaultDistanceIndex = 1
    }
}
