/*
 * Drives the screen for writing an overtime work request, built on a shared write-fragment base
 * whose content area is a `ViewWorkRequestBinding` from `createContentHolder`. The base class's
 * setup hooks observe view model data and attach click handlers to the time and note fields.
 * Picked dates and times come back through fragment result listeners, which update the view model,
 * rewrite the time texts and recompute the work plan. The right button checks the inputs, shows a
 * transparent progress dialog kept in the static `DialogHolder`, and calls `saveOverWork`. Its
 * callback either shows the server message or reports success and closes the sheet.
 */
package app.hr.ui

import app.util.formatDate
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import app.approval.ActionClickListener3
import app.approval.LiveDataObserver2
import app.approval.ToolbarClickListener
import app.observers.ViewStateObserver
import app.pickers.DateTimePickerDialog
import app.pickers.TimePickerDialogFragment
import app.util3.showSnackbar
import coroutines.core.DialogHolder
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentWorkRequestWriteBinding
import kr.co.solvemex.office.databinding.ViewWorkRequestBinding
import kr.co.solvemex.office.ui.hr.OverWorkRequestViewModel
import java.util.Calendar
import java.util.Date

class OverWorkRequestFragment : HiltWorkRequestWriteAltFragment<ViewBinding, OverWorkRequestViewModel>() {
	override fun initViews() {
		super.initViews()
		// Both observers are tied to `viewLifecycleOwner`, so they stop receiving updates once the
		// view is destroyed, even if the fragment itself lives on.
		viewModel.overWorkContent.observe(viewLifecycleOwner, LiveDataObserver2(this, 5))
		viewModel.plan.observe(viewLifecycleOwner, ViewStateObserver(this, 5))
	}
	/**
	 * `viewModels()` scopes the view model to this fragment and creates it lazily on first access.
	 */
	override val viewModel: OverWorkRequestViewModel by viewModels()

    override fun initObservers() {
        super.initObservers()
        val subBinding =
            contentHolder
                .let {
                    // This cast assumes `contentHolder` came from `createContentHolder` below; any
                    // other binding type would throw `ClassCastException` here and in every other
                    // cast in this class.
                    it as ViewWorkRequestBinding
                }
        subBinding.noteText.setOnClickListener(ActionClickListener3(this, 5))
        subBinding.workStartTime.setOnClickListener { showTimePicker(subBinding.workStartTime) }
        subBinding.workEndTime.setOnClickListener(ToolbarClickListener(this, 5))
    }

    /**
     * Inflated with no parent and `attachToParent` false, so the base class is responsible for
     * adding the root view to the layout.
     */
    override fun createContentHolder(): ViewBinding = ViewWorkRequestBinding.inflate(layoutInflater, null, false)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        (binding as FragmentWorkRequestWriteBinding).header.title.setText(R.string.label_write_over_work)

        with(contentHolder as ViewWorkRequestBinding) {
            contentLayout.visibility = (View.VISIBLE)
        }
    }

    override fun onRightButtonClick() {
        super.onRightButtonClick()
        with(contentHolder as ViewWorkRequestBinding) {
            val userName = OfficeApp.loginUserData.userName
            // With no date selected, an empty string goes into the title instead of a formatted
            // date.
            val terms =
                (
                    viewModel.date.value?.let {
                        it.formatDate(this@OverWorkRequestFragment.getString(R.string.date_format_year_month_day))
                    } ?: ""
                )
            val content1 = workStartTime.text
            val content2 = workEndTime.text
            // The title is built before validation, from the login user name, the formatted date
            // and the raw start and end texts.
            val overWorkContent =
                getString(
                    R.string.format_over_work_title,
                    userName,
                    terms,
                    content1,
                    content2,
                )

            // Empty start or end time ends the click silently, with no message, no dialog and no
            // save.
            if (workStartTime.text.isEmpty()) {
                return
            }

            if (workEndTime.text.isEmpty()) {
                return
            }

            val approvalLines =
                (
                    collectApprovalLines() ?: return
                )

            // Any earlier progress dialog is closed first, so `DialogHolder` never loses track of
            // a dialog that is still showing.
            DialogHolder.dismissProgressDialog()

            // When the fragment has no context, no dialog is shown, but the save below still runs.
            context?.apply {
                val progressView = ProgressBar(this)
                createProgressDialog(
                    context = this,
                    style = R.color.ColorTransparent,
                    layout = progressView,
                    viewContext = this,
                    view = progressView,
                    layoutOnly = false,
                ).also { dialog ->
                    dialog.window?.setBackgroundDrawableResource(R.color.ColorTransparent)
                    // Clearing the dim flag keeps the form visible behind the spinner.
                    dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    dialog.show()
                    // Kept in `DialogHolder` so the save callback, or a later save, can dismiss
                    // it.
                    DialogHolder.dialog = dialog
                }
            }

            viewModel.run {
                saveOverWork(
                    comment = this@with.inputText.text.toString(),
                    startTime = this@with.workStartTime.text.toString(),
                    endTime = this@with.workEndTime.text.toString(),
                    approvalLines = approvalLines,
                    overWorkContent = overWorkContent,
                    onComplete = { s: String? ->
                        // A server message is shown when present; otherwise the request counts as registered
                        s?.let {
                            // When the server sends a message, the progress dialog closes and the
                            // sheet stays open, so the user can correct the request and submit
                            // again.
                            DialogHolder.dismissProgressDialog()
                            activity?.apply { this.showSnackbar(s) }
                        } ?: run {
                            activity?.apply {
                                this.showSnackbar(R.string.label_registered)
                            }
                            // On success the date is reformatted as yyyy-MM-dd for
                            // `setResultDates`; this step is skipped when no date is set.
                            viewModel.date.value
                                ?.formatDate("yyyy-MM-dd")
                                ?.apply {
                                    setResultDates(this)
                                }
                            DialogHolder.dismissProgressDialog()
                            // The sheet closes only after the progress dialog has been dismissed.
                            dismissBottomSheet()
                        }
                    },
                )
            }
        }
    }

    override fun onFragmentStart() {
        super.onFragmentStart()
        // The request key is the picker class's simple name, so the picker must post its result
        // under that same key.
        setFragmentResultListener(
            requestKey = DateTimePickerDialog::class.java.simpleName,
        ) { _: String, bundle: Bundle ->
            val calendar =
                if (Build.VERSION.SDK_INT >= 33) {
                    // From API 33 the typed overload is used; older versions use the untyped call
                    // with a safe cast. In both cases a missing or non-`Calendar` value gives null
                    // and is ignored.
                    bundle.getSerializable("calendar", Calendar::class.java)
                } else {
                    bundle.getSerializable("calendar") as? Calendar
                }
            calendar?.also {
                viewModel.setDate(it.time)
            }
        }

        setFragmentResultListener(
            requestKey = TimePickerDialogFragment::class.java.simpleName,
        ) { _: String, bundle: Bundle ->
            bundle.getString("time")?.run {
                // The result is handled only when both "time" and "value" are present. `toInt`
                // throws `NumberFormatException` if "value" is not an integer.
                bundle.getString("value")?.apply {
                    this.toInt().also { value: Int ->
                        setTimeText(this@run, value)

                        (contentHolder as ViewWorkRequestBinding).apply {
                            // The texts are read after `setTimeText`, so the value just picked is
                            // part of the range check.
                            val startTime = workStartTime.text.toString()
                            val endTime = workEndTime.text.toString()
                            // A non-null difference is shown and triggers a new work plan
                            // calculation. A null result clears the value text and hides the
                            // verification view.
                            validateTimeRange(startTime, endTime)?.also { difference ->
                                valueText.setText(difference)
                                viewModel.calculateWorkPlan(
                                    workStartTime.text.toString(),
                                    workEndTime.text.toString(),
                                )
                            } ?: run {
                                valueText.setText(
                                    "",
                                )
                                viewVerification.root.visibility =
                                    View.GONE
                            }
                        }
                    }
                }
            }
        }
    }

	override fun onOrganizationSelected(value: Long) {
		// Loads the request form for the chosen organization and the currently selected date;
		// errors appear as a snackbar only while the fragment is attached to an activity.
		viewModel.getWorkRequestForm(value, getSelectedDate()
		) { s: String ->
			activity?.apply {
				this.showSnackbar(s)
			}
		}
	}

    override fun onDateChanged(date: Date) {
        with(contentHolder as ViewWorkRequestBinding) {
            // The note field shows the new date in the longer date format, and the content lookup
            // below uses yyyy-MM-dd.
            noteText.text = date.formatDate(getString(R.string.date_format_year_month_day_e))
        }

        viewModel.getOverTimeContent(date.formatDate("yyyy-MM-dd")) { s: String ->
            activity?.apply {
                this.showSnackbar(s)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val ZERO = 0
    }
}
