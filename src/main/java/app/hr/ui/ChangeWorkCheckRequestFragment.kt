/*
 * Builds and submits a request to change work check records for one date, with a reason,
 * attachments and approval lines. The view model holds the date, the selected user, the work items
 * and the form, and this fragment observes them. Date and time pickers send their results back
 * through fragment result listeners, and those results update the view model. The content binding
 * is created by createContentHolder and cast to ViewChangeWorkCheckRequestBinding at each use, so
 * those uses need the base class to have set contentHolder first. The right button validates every
 * item before anything is sent.
 */
package app.hr.ui

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.adapter.ChangeWorkCheckAdapter
import app.mail2.ActionClickHandler
import app.approval.AttachmentsObserver
import app.approval.LiveDataObserver2
import app.attendance.ChangeType
import app.approval.ScreenCallback
import app.util.formatDate
import app.util.AppUtils.toLocalDate2
import app.approval.ButtonClickHandler
import app.mail2.ViewClickHandler
import app.observers.ListUpdateObserver
import app.pickers.DateTimePickerDialog
import app.pickers.TimePickerDialogFragment
import app.selection.AttachmentAdapter
import app.ui.callback.FormObserver
import app.util3.TextUtils2
import app.util3.TextUtils2.decodeOrNull
import app.util3.TextUtils2.isYes
import app.util3.saveUriToFile
import app.util3.showSnackbar
import coroutines.core.DialogHolder
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentWorkRequestWriteBinding
import kr.co.solvemex.office.databinding.ViewChangeWorkCheckRequestBinding
import kr.co.solvemex.office.network.model.hrwork.RequestChangeWorkCheck
import kr.co.solvemex.office.ui.hr.ChangeWorkCheckRequestViewModel

class ChangeWorkCheckRequestFragment : HiltWorkRequestFragment<ViewBinding, ChangeWorkCheckRequestViewModel>() {

  /**
   * Scoped to this fragment, so the work items and attachments last across configuration changes
   * but not beyond the fragment.
   */
  override val viewModel: ChangeWorkCheckRequestViewModel by viewModels()

  override fun initViews() {
    super.initViews()
    // Each observer is bound to viewLifecycleOwner, so updates stop when the view is destroyed,
    // even though the fragment itself may live on.
    viewModel.filteredItems.observe(viewLifecycleOwner, app.messaging.RefreshListener(this, 4))
    viewModel.users.observe(viewLifecycleOwner, ListUpdateObserver(this, 5))
    viewModel.date.observe(viewLifecycleOwner, ScreenCallback(this, 5))
    viewModel.form.observe(viewLifecycleOwner, FormObserver(this, 3))
    viewModel.attachments.observe(viewLifecycleOwner, AttachmentsObserver(this, 4))
  }

  /**
   * Returns false while the form is still loading (value null), so a reason is only demanded once
   * the config says so.
   */
  fun hasModifiableReason(): Boolean {
    val reasonModifiable = viewModel.form.value?.hrFormConfig?.isReasonModifiable
    return reasonModifiable != null && reasonModifiable.isYes()
  }

  /**
   * Inflated with no parent; every later use casts contentHolder back to this binding type, and !!
   * throws if it is still null.
   */
  override fun createContentHolder(): ViewBinding = ViewChangeWorkCheckRequestBinding.inflate(layoutInflater, null, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    (binding!! as FragmentWorkRequestWriteBinding).header.title.setText(R.string.title_change_work_check)
    (contentHolder!! as ViewChangeWorkCheckRequestBinding).changeDate.text =
      getSelectedDateOrNow().formatDate(getString(R.string.date_format_year_month_day_e))
    // Fills viewModel.form, which hasModifiableReason reads during validation.
    viewModel.loadRequestForm()
    val attachmentsOfReason = (contentHolder!! as ViewChangeWorkCheckRequestBinding).attachmentsOfReason
    attachmentsOfReason.layoutManager = LinearLayoutManager(attachmentsOfReason.context)
    // Reason attachments can be deleted but not previewed.
    attachmentsOfReason.adapter = AttachmentAdapter(
      allowDelete = true,
      allowPreview = false,
      listener = WorkRequestItemListener(this),
    )
    val workList = (contentHolder!! as ViewChangeWorkCheckRequestBinding).recyclerView
    workList.layoutManager = LinearLayoutManager(workList.context)
    workList.adapter = ChangeWorkCheckAdapter(WorkCheckActionHandler(this))
  }

  override fun initObservers() {
    super.initObservers()
    (contentHolder!! as ViewChangeWorkCheckRequestBinding).changeDate.setOnClickListener(ViewClickHandler(this, 3))
    (contentHolder!! as ViewChangeWorkCheckRequestBinding).applyChanges.setOnClickListener(ButtonClickHandler(this, 4))
    (contentHolder!! as ViewChangeWorkCheckRequestBinding).addRequestWorkCheckButton.setOnClickListener(ClickHandler(this, 0))
    (contentHolder!! as ViewChangeWorkCheckRequestBinding).request.setOnClickListener(ActionClickHandler(this, 4))
  }

  override fun onFilesSelected(uris: List<Uri>, isCameraCapture: Boolean) {
    // mapNotNull drops URIs that fail to save, and all of them if the context is null, so the
    // indices below follow attachments, not uris.
    val attachments = uris.mapNotNull { uri -> context?.saveUriToFile(uri, isCameraCapture = isCameraCapture) }
    // The ids[index] pairing below relies on one id being returned per file name, in the same
    // order.
    val ids = viewModel.addPendingFiles(attachments.map { attachment -> attachment.fileName })
    attachments.forEachIndexed { index, it ->
      lifecycleScope.launch {
        viewModel.uploadAttachment(it, ids[index]) { messageRes ->
          activity?.showSnackbar(messageRes)
        }
      }
    }
  }

  override fun onDateChanged(date: Date) {
    // With no selected user, the label keeps its old date and no work data is loaded.
    val userNo = viewModel.userNo.value ?: return
    (contentHolder!! as ViewChangeWorkCheckRequestBinding).changeDate.text =
      date.formatDate(getString(R.string.date_format_year_month_day_e))
    viewModel.loadWorkData(date) { workData ->
      viewModel.updateWorkItems(userNo, date, workData)
    }
  }

  override fun onRightButtonClick() {
    super.onRightButtonClick()
    val items = viewModel.getItemsWithDetail()
    // A null or empty list both count as nothing selected.
    if (items.isNullOrEmpty()) {
      activity?.showSnackbar(R.string.error_no_selected_works)
      return
    }
    // The first failing item stops the loop with a single message. Example: an add item with
    // modifyTime set, a required reason and no reasonId reports the reason error even if
    // workStatusId is also null.
    for (workData in items) {
      when (workData.workMode) {
        ChangeType.add, ChangeType.modify -> {
          if (workData.modifyTime == null) {
            activity?.showSnackbar(R.string.error_modify_time_missing)
            return
          }
          if (hasModifiableReason() && workData.reasonId == null) {
            activity?.showSnackbar(R.string.error_reason_missing)
            return
          }
        }
        else -> Unit
      }
      if (workData.workMode == ChangeType.add && workData.workStatusId == null) {
        activity?.showSnackbar(R.string.error_record_type_missing)
        return
      }
    }
    // A yyyy-MM-dd string, or empty when no date is set; it is only used by setResultDates after a
    // successful send.
    val onDateChanged = viewModel.date.value?.formatDate("yyyy-MM-dd") ?: ""
    val title = getString(R.string.format_my_title_record_with_name, OfficeApp.loginUserData.userName) +
      " - ${viewModel.date.value?.formatDate("yyyy년 M월 d일")}"
    // A null result aborts quietly; no progress dialog has been shown yet.
    val selectedUsers = collectApprovalLines() ?: return
    // Without a selected date no work data is sent
    val localDate = viewModel.mutableDate.value?.let { toLocalDate2(it) }
    val requestDate = if (localDate == null) {
      emptyList()
    } else {
      // The items are read again here; a null list ends the method before the progress dialog
      // appears.
      viewModel.getItemsWithDetail()?.map { workData ->
        RequestChangeWorkCheck.RequestWorkData(workData, localDate)
      }
    } ?: return
    // Both callback branches dismiss this dialog.
    DialogHolder.showProgressDialog(context)
    val comment = (contentHolder!! as ViewChangeWorkCheckRequestBinding).reason.text.toString()
    val fileIds = viewModel.getAttachmentIds()
    // The callback gets null on success and a message on failure.
    viewModel.addChangeWorkCheckRequest(title, comment, selectedUsers, requestDate, fileIds) { errorMessage ->
      errorMessage?.let { message ->
        DialogHolder.dismissProgressDialog()
        activity?.showSnackbar(message)
      } ?: run {
        activity?.showSnackbar(R.string.message_send_success)
        // The result is set before the sheet is dismissed, so the caller receives the date.
        setResultDates(onDateChanged)
        DialogHolder.dismissProgressDialog()
        dismissBottomSheet()
      }
    }
  }

  override fun onFragmentStart() {
    super.onFragmentStart()
    // The key is the picker's simple class name, so it has to match the name the picker uses when
    // it sets its result.
    setFragmentResultListener(DateTimePickerDialog::class.java.simpleName) { _, bundle ->
      val calendar = if (Build.VERSION.SDK_INT >= 33) {
        bundle.getSerializable("calendar", Calendar::class.java)
      } else {
        bundle.getSerializable("calendar") as? Calendar
      }
      if (calendar != null) {
        viewModel.setDate(calendar.time)
      }
    }

    setFragmentResultListener(TimePickerDialogFragment::class.java.simpleName) { _, bundle ->
      val time = bundle.getString("time")?.let { it.decodeOrNull() }
      if (time != null) {
        val id = bundle.getString("id")
        if (id != null) {
          // Stored as a string for the item with this id; a result without an id is dropped.
          viewModel.setModifyTime(id, time.toString())
        }
      }
    }
  }

  override fun onOrganizationSelected(orgNo: Long) {
    // Choosing an organization resets the date to the selected date or today through the view
    // model, and the date observer reacts to the change.
    viewModel.setDate(date = getSelectedDateOrNow())
  }

  companion object {
    /** The value the Java listeners read as they start; nothing depends on it. */
    const val DEFAULT_VALUE2 = 0
  }
}
