/*
 * Bottom sheet for choosing how a schedule repeats: a list of repeat kinds, an end option and a
 * date picker for the end date. Choices are written into SelectRepeatViewModel, whose LiveData is
 * observed back into the views. Picking the custom kind opens CustomRepeatBottomSheet, and its
 * result is read back in onSheetStart and applied to the view model. Apply sends the built repeat
 * as a fragment result and dismisses the sheet. Back compares the built repeat with the initial
 * one and shows an options dialog when they differ.
 */
package app.schedule.ui

import app.util3.toLong
import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.approval.ButtonClickListener
import app.approval.FragmentClickListener
import app.approval.OptionClickListener
import app.file.action.FocusChangeListener
import app.mail2.ViewStateObserver
import app.ui.MultiScreenObserver
import app.ui.ResultHandler
import app.ui.ResultObserver
import app.schedule.ScheduleLabelAdapter
import app.util3.FragmentActions
import app.util3.BottomSheetLauncher
import app.util3.RecyclerViewUtil
import app.util3.hideKeyboard
import app.util3.CalendarUtils
import app.widget.DatePickerUtils
import calendar.model.RepeatRule
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.time.LocalDate
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.BottomSheetSelectRepeatBinding
import kr.co.solvemex.office.network.model.schedule.ScheduleRepeat
import kr.co.solvemex.office.ui.schedule.SelectRepeatViewModel

class SelectRepeatBottomSheet : HiltDatePickerBase<BottomSheetSelectRepeatBinding>() {
	/**
	 * When true, back dismisses at once without comparing the repeat to its initial value.
	 */
	@JvmField
	var hasPendingChanges = false
	val viewModel by viewModels<SelectRepeatViewModel>()
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		binding = BottomSheetSelectRepeatBinding.bind(
			inflater.inflate(R.layout.bottom_sheet_select_repeat, container, false)
		)
		return binding?.root
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding?.let { binding ->
			val behavior = (dialog as? BottomSheetDialog)?.behavior
			// Scroll changes of the content are handed to BottomSheetScrollListener with the
			// sheet's behavior. This is skipped when the dialog is not a BottomSheetDialog.
			behavior?.let { this.binding?.scrollView?.setOnScrollChangeListener(BottomSheetScrollListener(it)) }
			binding.titleLayout.title.text = getString(R.string.repeat_title)
			binding.titleLayout.secondaryButton.run {
				visibility = View.VISIBLE
				text = getString(R.string.apply)
			}
			binding.selectRepeatList.apply {
				RecyclerViewUtil.addDivider(this)
				layoutManager = LinearLayoutManager(context)
				adapter = ScheduleLabelAdapter(
					object : ScheduleLabelAdapter.LabelListener {
						override fun getSelectedLabel(): RepeatRule = viewModel.resolveKind()
						
						// With no start date the label cannot be built and is left empty.
						override fun getLabel(kind: RepeatRule): String =
							localDate?.let { kind.getDisplayText(requireContext(), it, false) }.orEmpty()
						
						override fun onLabelSelected(kind: RepeatRule) {
							hideKeyboard()
							// The custom kind opens CustomRepeatBottomSheet with the start date,
							// the repeat built from the current state and the first day of the
							// week. Its answer returns through the listener registered in
							// onSheetStart.
							if (kind == RepeatRule.CUSTOM) {
								viewModel.isCustom = true
								val bundle = Bundle()
								bundle.putSerializable("localDate", localDate)
								bundle.putParcelable("repeatInfo", viewModel.buildRepeat())
								bundle.putSerializable("firstDayOfWeek", viewModel.firstDayOfWeek)
								val customRepeatSheet = CustomRepeatBottomSheet()
								customRepeatSheet.arguments = bundle
								activity?.let { BottomSheetLauncher.show(it, customRepeatSheet) }
							} else {
								with(viewModel) {
									isCustom = false
									kindData.value = kind
									if (kind != RepeatRule.CUSTOM) {
										freq = 1
										kindValue = ""
									}
									// Choosing no repeat resets the end option to its defaults: a
									// count of 10, range -1 and the default end date.
									if (kind == RepeatRule.NONE) {
										rangeCountData.value = 10
										rangeData.value = -1
										endDateData.value = defaultEndDate
									}
								}
							}
						}
						
						// Only the custom kind gets a summary text. It is null for other kinds, or
						// when no start date was passed.
						override fun getCustomLabel(): String? {
							val kind = viewModel.resolveKind()
							return if (kind == RepeatRule.CUSTOM) {
								viewModel.buildRepeat()?.makeFrequencyString(
									context = requireContext(),
									date = localDate ?: return null
								)
							} else null
						}
					}
				)
			}
			val datePicker = binding.datePicker
			DatePickerUtils.disableEditText(datePicker)
			// The picker starts at the current end date, or at the start date when no end date is
			// set. With neither, setup stops here and the picker is left uninitialized. The start
			// date also becomes the picker's minimum.
			val endDate = viewModel.endDate.value ?: localDate ?: return
			localDate?.let { datePicker.minDate = it.toLong() }
			// DatePicker months are zero-based, so 2024-03-15 is passed as 2024, 2, 15.
			datePicker.init(
				endDate.year, endDate.monthValue - 1, endDate.dayOfMonth,
				RepeatDateChangedListener(this)
			)
		}
	}
	
	override fun onViewReady() {
		binding?.let { binding ->
			binding.titleLayout.back.setOnClickListener { onBackPressed() }
			binding.titleLayout.secondaryButton.setOnClickListener { returnRepeatResult() }
			binding.kindOptionLayout.setOnClickListener { hideKeyboard() }
			binding.contentLayout.setOnClickListener { hideKeyboard() }
			binding.selectRepeatEndAfterRepeatEdit.setOnFocusChangeListener(FocusChangeListener(binding, 1))
			binding.clearButton.setOnClickListener { binding.selectRepeatEndAfterRepeatEdit.setText("") }
			binding.selectRepeatEndAfterRepeatEdit.addTextChangedListener(object : TextWatcher {
				override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
				override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
				override fun afterTextChanged(editable: Editable?) {
					// An empty or blank field counts as zero repetitions
					viewModel.rangeCountData.value = editable?.toString()?.takeIf { it.isNotBlank() }?.toInt()
						?: 0
				}
			})
			binding.dateOptionLayout.setOnClickListener { hideKeyboard() }
			// How the repeat ends: no end (-1), after the typed count, until the end date (0).
			binding.noRepeatOption.setOnClickListener(OptionClickListener(this, 9))
			binding.repeatCountOption.setOnClickListener(app.approval.ClickDispatcher(this, 9))
			binding.infiniteRepeatOption.setOnClickListener(ButtonClickListener(this, 14))
			binding.dateText.setOnClickListener(FragmentClickListener(this, 9))
		}
	}
	
	override fun onSheetStart() {
		setFragmentResultListener(
			CustomRepeatBottomSheet::class.java.simpleName
		) { _, bundle ->
			val repeat = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				bundle.getParcelable("repeatInfo", ScheduleRepeat::class.java)
			} else {
				@Suppress("DEPRECATION")
				bundle.getParcelable<Parcelable>("repeatInfo") as? ScheduleRepeat
			}
			// A missing result clears the custom flag, and the repeat built from the current state
			// is applied again.
			if (repeat == null) {
				viewModel.isCustom = false
			}
			// 커스텀 선택바텀 시트 ===========> 선택한 값 적용
			viewModel.applyRepeat(repeat ?: viewModel.buildRepeat())
		}
	}
	
	/**
	 * Returns true only while the options dialog is shown. Otherwise the sheet is dismissed and
	 * false is returned, except when there is no context: then false is returned without
	 * dismissing.
	 */
	override fun onBackPressed(): Boolean {
		return if (hasPendingChanges) {
			dismiss()
			false
		} else if (viewModel.initialRepeat != viewModel.buildRepeat()) {
			val ctx = context ?: return false
			AlertDialog.Builder(ctx, R.style.AlertDialogStyle)
				.setTitle(getString(R.string.repeat_setup))
				.setItems(R.array.repeat_close_options, ClickDispatcher(this, 1))
				.setCancelable(true)
				.show()
			true
		} else {
			dismiss()
			false
		}
	}
	
	override fun setupViews() {
		// Each LiveData is observed with the view lifecycle, so updates stop once the view is
		// destroyed.
		viewModel.kinds.observe(viewLifecycleOwner, MultiScreenObserver(this, 4))
		viewModel.kind.observe(viewLifecycleOwner, ResultHandler(this, 3))
		viewModel.range.observe(viewLifecycleOwner, app.callbacks.ViewStateObserver(this, 7))
		viewModel.rangeCount.observe(viewLifecycleOwner, ResultObserver(this, 3))
		viewModel.endDate.observe(viewLifecycleOwner, ViewStateObserver(this, 6))
	}
	
	fun returnRepeatResult() {
		// The result key is this class's simple name, so the receiver must listen on that same
		// key.
		FragmentActions.setResult(
			this,
			SelectRepeatBottomSheet::class.java.simpleName,
			bundleOf("repeatInfo" to viewModel.buildRepeat())
		)
		dismiss()
	}
	
	/**
	 * Does nothing without a binding. The keyboard is hidden only when hosted in MainActivity, but
	 * the repeat-count field loses focus in either case.
	 */
	fun hideKeyboard() {
		val binding = this.binding ?: return
		val dateText = binding.selectRepeatEndAfterRepeatEdit ?: return
		(activity as? MainActivity)?.let {
			hideKeyboard(it, dateText)
		}
		dateText.clearFocus()
	}
	
	/**
	 * Start date of the schedule, read from the localDate argument. It is null when there are no
	 * arguments or the value is not a LocalDate.
	 */
	val localDate: LocalDate?
		get() {
			val args = arguments ?: return null
			return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				args.getSerializable("localDate", LocalDate::class.java)
			} else {
				@Suppress("DEPRECATION")
				args.getSerializable("localDate") as? LocalDate
			}
		}
	
	companion object {
		/** Read by the Java listeners; they ignore the value. */
		const val NONE = 0
		const val NO_VALUE = 0
	}
}
