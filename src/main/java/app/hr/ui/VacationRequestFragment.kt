/*
 * Runs a form for asking for vacation or cancelling vacation already asked for: the user adds
 * request rows, picks dates on a horizontal calendar, attaches files and chooses approvers. The
 * view model holds every piece of state (form, rows, remaining days, attachments, submit mode).
 * The fragment observes that state, redraws its lists and builds the outgoing request from it. The
 * right header button checks `submitState`, builds a `RequestVacation` or `RequestCancelVacation`,
 * and hands it to the view model with callbacks that close the progress dialog. Time picker
 * results and selected files come back through listeners and are passed on to the view model.
 */
package app.hr.ui

import app.util3.TextUtils2.decodeOrNull
import androidx.activity.m_2
import android.net.Uri
import android.widget.TextView
import app.board.model.Attachment
import app.hr.CalendarEntry
import app.util3.showToast
import coroutines.core.DialogHolder
import java.util.Date
import kr.co.solvemex.office.network.model.hrwork.ResponseVacationRemainDays
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.adapter.SubmitVacationAdapter
import app.adapter.VacationCalendarAdapter
import app.adapter.VacationDetailAdapter
import app.attendance.RequestAction
import app.hr.Duration2
import app.hr.SubmitVacation
import app.pickers.TimePickerDialogFragment
import app.selection.AttachmentAdapter
import app.util3.saveUriToFile
import app.util3.showSnackbar
import com.google.gson.internal.k_2
import java.util.Calendar
import kr.co.solvemex.office.ObserverCallback
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentWorkRequestWriteBinding
import kr.co.solvemex.office.databinding.ViewVacationRequestBinding
import kr.co.solvemex.office.network.model.hrwork.RequestCancelVacation
import kr.co.solvemex.office.network.model.hrwork.RequestLineUser
import kr.co.solvemex.office.network.model.hrwork.RequestVacation
import kr.co.solvemex.office.ui.hr.VacationRequestViewModel

class VacationRequestFragment : HiltWorkRequestWriteFragment<ViewBinding, VacationRequestViewModel>() {

    /**
     * Observers are bound to `viewLifecycleOwner`, so they stop when the view is destroyed and are
     * attached again when it is recreated. `viewStateObserver` serves both the submit mode and the
     * remaining-days list and tells them apart by runtime type.
     */
    override fun initViews() {
        super.initViews()

        viewModel.submitState.observe(this.viewLifecycleOwner, this::viewStateObserver)

        viewModel.calendarLiveData.observe(this.viewLifecycleOwner, this::onCalendarData)

        viewModel.remainDaysLiveData.observe(this.viewLifecycleOwner, this::viewStateObserver)

        viewModel.submitVacationsLiveData.observe(this.viewLifecycleOwner, this::onSubmitVacations)

        viewModel.submitState.observe(this.viewLifecycleOwner, this::viewStateObserver)

        viewModel.messageLiveData.observe(this.viewLifecycleOwner, this::onToast)

        viewModel.attachments.observe(this.viewLifecycleOwner, this::onAttachments)

    }

    /**
     * Failure handler for a start-time change. It shows a snackbar, then sends the same row again
     * with `hours` cleared and `null` as the failure handler.
     */
    fun showSaveFailure(submitVacation: SubmitVacation) {
        activity?.showSnackbar(R.string.request_failure)
        viewModel.submitVacationRequest(submitVacation.copy(hours = null), null)
    }

    /**
     * Final submit step, reached only after `requestValidateVacation` has accepted the request.
     * Errors go to `onError`, which closes the progress dialog.
     */
    fun submitVacationRequest(requestVacation: RequestVacation) {
        viewModel.requestVacation(requestVacation, VacationDatesHandler(this), this::onError)
    }

    /**
     * Cast on every access. It throws when `contentHolder` is null or is a different binding type.
     */
    val subBinding get() = contentHolder as ViewVacationRequestBinding

    /**
     * Inflated with no parent and `attachToParent` false, so attaching the view is left to the
     * base class.
     */
    override fun createContentHolder(): ViewBinding {
        return ViewVacationRequestBinding.inflate(
            layoutInflater, null, false
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding!! as FragmentWorkRequestWriteBinding).header.title.setText(R.string.text_apply_vacation)

        // Both config loads start here. When the vacation types arrive, the row list is redrawn,
        // because its rows depend on them.
        viewModel.requestPublicVacationConfig()

        viewModel.requestVacationTypes { onVacationTypes() }

        val detailList = (contentHolder!! as ViewVacationRequestBinding).detailList
        detailList.layoutManager = LinearLayoutManager(detailList.context)
        detailList.adapter = VacationDetailAdapter()

        val calendarList = (contentHolder!! as ViewVacationRequestBinding).calendarList
        val manager = PendingScrollLayoutManager(calendarList.context, RecyclerView.HORIZONTAL, false)
        calendarList.layoutManager = manager
        // Turning off the item animator means calendar changes redraw without change animations.
        calendarList.itemAnimator = null
        calendarList.adapter = VacationCalendarAdapter(::onReschedule)

        // The year is loaded only once per view model, so recreating the view does not load it
        // again. The loader is posted, so it runs after this setup has finished.
        if (!viewModel.hasLoadedYear) {
            (contentHolder!! as ViewVacationRequestBinding).calendarList.post {
                VacationHolidayLoader(this@VacationRequestFragment).invoke()
            }
        }
        calendarList.addOnScrollListener(
            PagingScrollListener(manager, this)
        )

        val submitVacationList = (contentHolder!! as ViewVacationRequestBinding).submitVacationList
        submitVacationList.layoutManager = LinearLayoutManager(submitVacationList.context)
        submitVacationList.adapter = SubmitVacationAdapter(VacationActions(this))

        val attachmentLayout = (contentHolder!! as ViewVacationRequestBinding).attachmentLayout
        val attachmentManager = LinearLayoutManager(attachmentLayout.context)
        attachmentLayout.setAdapterAndLayoutManager(
            AttachmentAdapter(
                true, false,
                listener = VacationAttachmentActions(this),
                layoutManager = attachmentManager
            ),
            attachmentManager
        )
        // Expanded state is switched by the listener set in `initObservers`. The item count that
        // drives it is set in `onAttachments`.
        attachmentLayout.setExpandImage(true)

    }

    private fun onVacationTypes() {
        (contentHolder!! as ViewVacationRequestBinding).submitVacationList.adapter?.notifyDataSetChanged()
    }

    override fun onRightButtonClick() {
        super.onRightButtonClick()

        // Blocks a second submit while one is still in flight.
        if (viewModel.submitting) {
            activity?.showSnackbar(R.string.is_already_submit)
            return
        }

        when(viewModel.submitState.value) {

            RequestAction.REQUEST -> {

                // A null from the approval lines stops here, before the progress dialog is shown.
                val approvals = collectApprovalLines() ?: return

                DialogHolder.showProgressDialog(context)

                val requestVacation = createRequestVacation(approvals)

                if (requestVacation != null) {
                    // The progress dialog stays open through validation. The second callback only
                    // closes it, and the first goes on to `submitVacationRequest`.
                    viewModel.requestValidateVacation(
                        requestVacation,
                        { submitVacationRequest(requestVacation) },
                        { DialogHolder.dismissProgressDialog() },
                        VacationRemoveDialogAction(this, requestVacation)
                    )
                } else {
                    // A null request means the form or the user number was missing.
                    DialogHolder.dismissProgressDialog()
                    activity?.showSnackbar(R.string.message_server_response_restore_error)
                }
            }

            RequestAction.CANCEL -> {

                val approvals = collectApprovalLines() ?: return

                DialogHolder.showProgressDialog(context)

                val requestCancelVacation = createRequestCancelVacation(approvals)

                if (requestCancelVacation != null) {
                    viewModel.requestCancelVacation(
                        requestCancelVacation,
                        CancelVacationHandler(this),
                        { DialogHolder.dismissProgressDialog() }
                    )
                } else {
                    DialogHolder.dismissProgressDialog()
                    activity?.showSnackbar(R.string.message_server_response_restore_error)
                }
            }

            // The user is told there is nothing to submit. Any other mode, including null, does
            // nothing.
            RequestAction.EMPTY -> {
                activity?.showSnackbar(R.string.vacation_request_empty)
            }

            else -> {

            }
        }
    }

    /**
     * Returns null when the form or the user number is not loaded yet. With no attachment ids it
     * sends an empty list. With no rows it sends empty `details`. Only the logged-in user is
     * listed in `userNos`.
     */
    private fun createRequestVacation(approvals: List<RequestLineUser>): RequestVacation? {

        val comment = (contentHolder!! as ViewVacationRequestBinding).commentEdit.text.toString()
        val fileIds = viewModel.getAttachmentIds() ?: emptyList()

        val form = viewModel.form.value ?: return null
        val workRequestNo = viewModel.userNo.value?.toInt() ?: return null

        return RequestVacation(
            formId = form.id, nodeId = workRequestNo,
            comment = comment,
            attachedFiles = fileIds,
            preservedTerm = form.preservedTerm,
            securityLevel = form.securityLevel,
            lineUsers = approvals,
            userNos = listOf(OfficeApp.loginUserData.id),
            details = viewModel.submitVacationsLiveData.value.orEmpty().map { RequestVacation.Detail(it) }
        )

    }

    private fun createRequestCancelVacation(approvals: List<RequestLineUser>): RequestCancelVacation? {

        val comment = (contentHolder!! as ViewVacationRequestBinding).commentEdit.text.toString()

        val form = viewModel.form.value ?: return null
        val workRequestNo = viewModel.userNo.value?.toInt() ?: return null
        // every detail needs its requested id, otherwise nothing can be cancelled
        val details = viewModel.submitVacationsLiveData.value.orEmpty().map { it.requestedDetailId ?: return null }

        // Reached only when every row had an id. The `return null` inside the inline `map` leaves
        // this whole function, so a single missing id sends nothing.
        return RequestCancelVacation(
            formId = form.id, nodeId = workRequestNo,
            comment = comment,
            preservedTerm = form.preservedTerm,
            securityLevel = form.securityLevel,
            lineUsers = approvals,
            vacationRequestDetailNos = details
        )

    }

    /**
     * Choosing an organization reloads the request form for that organization.
     */
    override fun onOrganizationSelected(organizationNo: Long) {
        viewModel.requestWorkRequestForm(organizationNo)
    }

    override fun initObservers() {
        super.initObservers()

        (contentHolder!! as ViewVacationRequestBinding).addButton.setOnClickListener {
            // A new row starts from the current time.
            viewModel.createSubmitCell(Calendar.getInstance())
        }

        (contentHolder!! as ViewVacationRequestBinding).attachmentLayout.setExpandListener {
            viewModel.toggleViewMode()
        }

        (contentHolder!! as ViewVacationRequestBinding).attachButton.setOnClickListener {
            showAttachmentOptions()
        }

    }

    /**
     * Elements that are not `CalendarEntry` are dropped. If the adapter is of another type,
     * nothing happens.
     */
    private fun onCalendarData(calendars: List<*>) {
        (((contentHolder!! as ViewVacationRequestBinding).calendarList.adapter) as? VacationCalendarAdapter)?.submitList(calendars.filterIsInstance<CalendarEntry>())
    }

    private fun onSubmitVacations(submitVacations: List<SubmitVacation>) {
        // the rows and the summary of the days asked for
        ObserverCallback(this, 7).onChanged(submitVacations)
    }

    //
    // attachments
    //

    override fun onFilesSelected(uris: List<Uri>, fromCapture: Boolean) {

        // Uris that cannot be saved are skipped. If the context is gone, the list is empty.
        val files = uris.mapNotNull { uri -> context?.saveUriToFile(uri, isCameraCapture = fromCapture) }

        // New files are counted together with files already held. For example, 30 MB already
        // attached plus 25 MB new gives 55 MB, which is over the limit, so none of the new files
        // is uploaded.
        val totalSize = files.sumOf { it.size } + viewModel.getFileSize()
        // 50 MB
        if (totalSize > 52428800L) {
            activity?.showSnackbar(R.string.toast_over_size_selected_files)
            files.filter { it.isCameraCapture }.forEach { info -> info.uri?.let { uri -> k_2.g(uri, context) } }
            return
        }

        viewModel.uploadAttachment(
            files, error = { message ->
                activity?.showSnackbar(message)
            }
        )
    }

    //
    // request
    //

    private fun onCancelSuccess() {
        DialogHolder.dismissProgressDialog()
    }

    /**
     * `selectMode` and the tapped day are passed to the view model unchanged.
     */
    private fun onReschedule(selectMode: Int, item: CalendarEntry.CalendarDay) {
        viewModel.toggleReschedule(selectMode, item)
    }

    /**
     * The dialog is always closed. A toast is shown only when the throwable has a message.
     */
    private fun onError(t: Throwable) {
        DialogHolder.dismissProgressDialog()
        t.message?.let(::showToast)
    }

    private fun onToast(message: String) {
        activity?.showSnackbar(message)
    }

    /**
     * In hour mode only 30 minutes counts as 0.5: 3 h 30 m becomes 3.5, while 3 h 15 m becomes 3.
     */
    fun formatLeaveTime(inHour: Boolean, leaveTime: Duration2): String {

        if (inHour) {
            val hour = leaveTime.hours.toDouble() + if (leaveTime.minutes == 30) 0.5 else 0.0
            return getString(R.string.attendances_vacations_count_hour, m_2.b(hour))
        }

        // Otherwise a day is 8 hours. For 19 h 30 m: day 2, remain 3, minutes 30, giving the day,
        // hour and minute strings in that order. An all-zero duration gives an empty string, and a
        // result without minutes keeps a trailing space.
        val day = leaveTime.hours / 8

        val remain = leaveTime.hours % 8
        val minutes = leaveTime.minutes

        val buffer = StringBuilder()

        if (day > 0) {
            buffer.append(getString(R.string.s_day, day)).append(" ")
        }

        if (remain > 0) {
            buffer.append(getString(R.string.attendances_vacations_count_hour, remain)).append(" ")
        }
        if (minutes > 0) {
            buffer.append(getString(R.string.work_min_format, minutes))
        }

        return buffer.toString()
    }

    override fun onFragmentStart() {
        super.onFragmentStart()
        // The listener is keyed by the picker's class name. A result is used only when "time"
        // decodes and "id" matches an existing row. Otherwise it is dropped silently.
        setFragmentResultListener(TimePickerDialogFragment::class.java.simpleName) { _, bundle ->
            bundle.getString("time")?.decodeOrNull()?.let { startTime ->
                bundle.getString("id")?.let { id ->
                    viewModel.submitVacationsLiveData.value
                        ?.firstOrNull { it.id == id }?.let { submitVacation ->
                            viewModel.submitVacationRequest(
                                submitVacation.copy(startTime = startTime),
                                ::showSaveFailure
                            )
                        }
                }
            }
        }
    }

    /**
     * Scoped to this fragment and created on first access.
     */
    override val viewModel: VacationRequestViewModel by viewModels()


    private fun showToast(message: String) {
        context?.showToast(message)
    }

    /** Shows the request state (title, rows) and the remaining days of each vacation type. */
    private fun viewStateObserver(value: Any?) {
        // Returns early when the content view has not been created yet.
        val content = contentHolder as? ViewVacationRequestBinding ?: return
        when (value) {
            is RequestAction -> {
                (binding as FragmentWorkRequestWriteBinding).header.title.setText(
                    if (value == RequestAction.CANCEL) R.string.cancel_vacation else R.string.text_apply_vacation
                )
                (content.submitVacationList.adapter as? SubmitVacationAdapter)?.submitType = value
            }
            is List<*> -> {
                val remains = value.filterIsInstance<ResponseVacationRemainDays>()
                // The hours flag comes from `vacationsLoaded` at the time of each update.
                val inHours = viewModel.vacationsLoaded
                (content.detailList.adapter as? VacationDetailAdapter)?.run {
                    items.clear()
                    items.addAll(remains)
                    this.inHours = inHours
                    notifyDataSetChanged()
                }
            }
        }
    }

    private fun onAttachments(attachments: List<Attachment>) {
        // Does nothing when the content binding is not of the vacation type.
        val attachmentLayout = (contentHolder as? ViewVacationRequestBinding)?.attachmentLayout ?: return
        attachmentLayout.submitItems(attachments)
        attachmentLayout.setExpandView(viewModel.getFileCount())
    }

    companion object {
        const val NO_INDEX = 0
        const val NONE = 0
    }

}
