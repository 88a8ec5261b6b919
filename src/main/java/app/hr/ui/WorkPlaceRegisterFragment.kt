/*
 * Lets the user register a new work place or change an existing one on a map, in the mode read
 * from the fragment arguments (ADD when none is given). The view model's workPlace value holds the
 * draft. A map label tap or a place picked in WorkPlaceSearchFragment rebuilds the draft with a
 * new address and coordinates, keeping its id, the chosen global work place, the typed name and
 * selectedDistance. The right navigation button then turns the draft into a RequestWorkPlace and
 * either registers it (ADD) or sends it as a change (MODIFY).
 */
package app.hr.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.attendance.EditMode
import app.mail.select.BaseFragment
import app.mail2.ActionClickListener
import app.util3.show
import app.util3.showSnackbar
import app.util3.showToast
import com.kakao.vectormap.LatLng
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.hrtimecheck.RequestWorkPlace
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkPlace
import kr.co.solvemex.office.ui.hr.WorkPlaceRegisterViewModel

class WorkPlaceRegisterFragment : HiltWorkPlaceListFragment<WorkPlaceRegisterViewModel>() {

	override val viewModel: WorkPlaceRegisterViewModel by viewModels()

	override fun onMapReady() {
		super.onMapReady()
		// Only a new place starts at the device location; in MODIFY mode the camera is not moved
		// here.
		if (viewType == EditMode.ADD) {
			moveToCurrentLocation(false)
		}

	}

	override fun onLabelTapped(latLng: LatLng, pName: String?) {
		val globalWp = findGlobalWorkPlace()
		// A label without a name can't become the address, so the tap is rejected with a snackbar
		// and the draft stays unchanged.
		val pLabel = pName ?: run {
			activity?.let { it.showSnackbar(R.string.msg_error_require_location_name) }
			return
		}

		// The tap only refines an existing draft. The id is kept, the global work place prefers
		// the one selected now and falls back to the draft's, and the title comes from the name
		// input; with no draft the same snackbar is shown.
		viewModel.workPlace.value?.let { garbageSelectedWp ->
			val selectedId = garbageSelectedWp.id
			val selectedGpId = globalWp?.id ?: garbageSelectedWp.globalWorkPlaceId
			val selectedGpName = globalWp?.placeName ?: globalWp?.placeName ?: garbageSelectedWp.globalWorkPlaceName
			val selectedPName = binding.accountNameInput.text.toString()
			val selectedPLabel = pLabel
			val selectedLat = latLng.latitude
			val selectedLng = latLng.longitude
			val selectedDist = selectedDistance

			val workPlace = ResponseWorkPlace(
				id = selectedId,
				globalWorkPlaceId = selectedGpId,
				globalWorkPlaceName = selectedGpName,
				title = selectedPName,
				address = selectedPLabel,
				lat = selectedLat,
				lng = selectedLng,
				range = selectedDist
			)
			viewModel.workPlace.value = workPlace
		} ?: activity?.let { it.showSnackbar(R.string.msg_error_require_location_name) }
	}

	override fun setupViews() {
		binding.accountNameInput.isEnabled = true
		// The global work place can only be changed when adding; name and radius stay editable in
		// both modes.
		binding.workPlaceSpinner.isEnabled = viewType == EditMode.ADD
		binding.radiusInput.isEnabled = true
	}

	override fun setupListeners() {
		binding.topSubNavigationBar.apply {
			buttonOne.show()
			buttonOne.text = getString(R.string.regard_search_location)

			subNavigationRightBtn2.show()

			when (viewType) {
				EditMode.ADD -> {
					title.text = getString(R.string.regard_register_company_location)
					subNavigationRightBtn2.text = getString(R.string.regard_register_work_place)
				}
				EditMode.MODIFY -> {
					title.text = getString(R.string.regard_correcting_company_location)
					subNavigationRightBtn2.text = getString(R.string.modify)
				}
				else -> {}
			}
		}
	}

	fun buildWorkPlaceRequest(): RequestWorkPlace? {
		// Each check below stops the build and returns null; only a missing selectedRange does so
		// without a snackbar. The range sent is selectedDistance, while address and coordinates
		// come from the draft, not from the inputs.
		selectedRange ?: return null
		val garbageSelectedWp = viewModel.workPlace.value ?: run {
			activity?.let { it.showSnackbar(getString(R.string.select_work_place)) }
			return null
		}

		if (!garbageSelectedWp.isHaveLocationInfo) {
			activity?.let { it.showSnackbar(getString(R.string.select_work_place)) }
			return null
		}

		val selectedPName = binding.accountNameInput.text
		if (selectedPName.isBlank()) {
			activity?.let { it.showSnackbar(getString(R.string.insert_work_place_gps_title)) }
			return null
		}
		// Id and name of the global work place come from findGlobalWorkPlace here, not from the
		// values stored in the draft.
		val theGlobalWp = findGlobalWorkPlace() ?: run {
			activity?.let { it.showSnackbar(getString(R.string.select_global_work_place)) }
			return null
		}
		return RequestWorkPlace(
			globalWorkPlaceId = theGlobalWp.id,
			globalWorkPlaceName = theGlobalWp.placeName,
			title = selectedPName.toString(),
			address = garbageSelectedWp.address,
			lng = garbageSelectedWp.lng,
			lat = garbageSelectedWp.lat,
			range = selectedDistance
		)
	}

	/**
	 * Read again on every access. No arguments, or a missing or non-EditMode value, gives ADD;
	 * from API 33 the typed getSerializable overload is used, before that a cast.
	 */
	val viewType: EditMode
		get() = arguments?.run {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				getSerializable("workPlaceViewType", EditMode::class.java)
			} else {
				getSerializable("workPlaceViewType") as? EditMode
			}
		} ?: EditMode.ADD

	override fun initObservers() {
		super.initObservers()
		binding.topSubNavigationBar.buttonOne.setOnClickListener {
			// Search needs a global work place first; otherwise a toast asks for one and nothing
			// opens.
			findGlobalWorkPlace()?.let {
				navigateToFragment(WorkPlaceSearchFragment())
			} ?: run {
				requireContext().showToast(getText(R.string.regard_select_global_work_place_before_search_location))
			}
		}

		binding.topSubNavigationBar.subNavigationRightBtn2.setOnClickListener(ActionClickListener {
			when (this@WorkPlaceRegisterFragment.viewType) {
				EditMode.ADD -> buildWorkPlaceRequest()?.let { save(it) }
				// In MODIFY mode the request comes from the view model and is sent under the
				// draft's id, or an empty id when there is no draft.
				EditMode.MODIFY -> viewModel.updateWorkPlace()?.let {
					modify(viewModel.workPlace.value?.id.orEmpty(), it)
				}
				else -> {}
			}
		})
	}

	override fun onFragmentStart() {
		// The key is WorkPlaceSearchFragment's simple class name, so the search screen's result
		// must be set under it; a bundle without a ResponseWorkPlace under searchedWorkPlace is
		// ignored.
		setFragmentResultListener(WorkPlaceSearchFragment::class.java.simpleName) { _, bundle ->
			val searchedWp = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				bundle.getParcelable("searchedWorkPlace", ResponseWorkPlace::class.java)
			} else {
				bundle.getParcelable<Parcelable>("searchedWorkPlace") as? ResponseWorkPlace
			} ?: return@setFragmentResultListener

			val globalWp = findGlobalWorkPlace()
			// Same merge as a label tap, but the address and coordinates come from the searched
			// place; without a draft the result is dropped silently.
			viewModel.workPlace.value?.let { garbageWp ->
				val selectedId = garbageWp.id
				val selectedGpId = globalWp?.id ?: garbageWp.globalWorkPlaceId
				val selectedGpName = globalWp?.placeName ?: garbageWp.globalWorkPlaceName
				val selectedPName = binding.accountNameInput.text.toString()
				val selectedPLabel = searchedWp.address
				val selectedLat = searchedWp.lat
				val selectedLng = searchedWp.lng
				val selectedDist = selectedDistance

				ResponseWorkPlace(
					id = selectedId,
					globalWorkPlaceId = selectedGpId,
					globalWorkPlaceName = selectedGpName,
					title = selectedPName,
					address = selectedPLabel,
					lat = selectedLat,
					lng = selectedLng,
					range = selectedDist
				)
			}?.let {
				updateWorkPlace(it)
			}
		}
	}

	/** Registers the new work place (`POST gps/locations`). */
	private fun save(request: RequestWorkPlace) =
		viewModel.register(request, WorkPlaceRegisterResultHandler(this))

	/**
	 * Sends the changed work place under its id (`PUT gps/locations/{id}`), with the name and range
	 * as they stand in the inputs.
	 */
	private fun modify(workPlaceId: String, request: RequestWorkPlace) {
		val changed = request.copy(title = binding.accountNameInput.text.toString(), range = selectedDistance)
		viewModel.update(workPlaceId, changed, WorkPlaceUpdateHandler(this, workPlaceId, changed))
	}

	companion object Launcher {
		fun launch(fragment: Fragment, type: EditMode, workPlace: ResponseWorkPlace) {
			// The tag joins class name and mode, for example WorkPlaceRegisterFragmentMODIFY, so
			// add and modify screens get different tags; if fragment is not a BaseFragment nothing
			// is shown.
			val launchFragment = WorkPlaceRegisterFragment().apply {
				arguments = Bundle().apply {
					putSerializable("workPlaceViewType", type)
					putParcelable("workPlace", workPlace)
				}
			}
			(fragment as? BaseFragment)?.showFragmentWithTag(
				launchFragment, "${WorkPlaceRegisterFragment::class.java.simpleName}${type.name}"
			)
		}
	}
}
