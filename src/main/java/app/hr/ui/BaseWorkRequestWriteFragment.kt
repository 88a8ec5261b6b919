/*
 * Provides the shared screen for writing a work request: it inflates a common layout, places a
 * subclass-supplied content view inside it, and runs an approval-line list, attachment pickers,
 * date and time pickers and a work-rule summary. Subclasses supply the view model, the content
 * holder and the organization callback, while this base reads and writes the view model's LiveData
 * (date, form, groups, member list) and observes it in initViews. Results from the approver
 * selector and the media sheet arrive through fragment result listeners registered in
 * onViewCreated and become view-model calls. Before submission, collectApprovalLines flattens the
 * groups into request users and refuses if any approver is resting.
 */
package app.hr.ui

import android.app.AlertDialog
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.approval.DispatchObserver
import app.approval.DocumentReadObserver
import app.approval.ObserverDispatcher
import app.approval.related.ApprovalLineAdapter
import app.approval2.ApprovalLineType
import app.board.model.Media
import app.callbacks.ResultUpdater
import app.callbacks.ViewUpdater
import app.mail.select.ApproverSelectFragment
import app.mail.select.BindingFragment
import app.mediapicker.MediaSelectBottomSheet
import app.observers.FormObserver
import app.pickers.DateTimePickerDialog
import app.pickers.TimePickerDialogFragment
import app.support.SwipeDragCallback
import app.tree.TreeItem
import app.util3.FragmentActions
import app.util3.BottomSheetLauncher
import app.util3.TextUtils2
import app.util3.TextUtils2.decodeOrNull
import app.util3.TextUtils2.formatDuration
import app.util3.clicks
import app.util3.hasCamera
import app.util3.launchCameraCapture
import app.util3.showSnackbar
import app.util3.throttleFirst
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentWorkRequestWriteBinding
import kr.co.solvemex.office.databinding.ViewWorkTimeVerificationBinding
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineGroup
import kr.co.solvemex.office.network.model.approval.ReqResApprovalLineUser
import kr.co.solvemex.office.network.model.hr.ResponseMember
import kr.co.solvemex.office.network.model.hrwork.RequestLineUser
import kr.co.solvemex.office.network.model.hrwork.ResponseCalculatePlan
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkRule
import kr.co.solvemex.office.ui.hr.BaseWorkRequestWriteViewModel

/**
 * T is the binding type of the subclass content placed inside layoutContent, K is the concrete
 * view model, and the outer binding is always FragmentWorkRequestWriteBinding.
 */
abstract class BaseWorkRequestWriteFragment<T : ViewBinding, K : BaseWorkRequestWriteViewModel> : BindingFragment<FragmentWorkRequestWriteBinding>() {

    abstract val viewModel: K
    
    /**
     * Null until onViewCreated calls createContentHolder, so subclass code that reads it earlier
     * sees null.
     */
    @JvmField
    var contentHolder: T? = null
    
    /**
     * Replaced on every openCamera call by what launchCameraCapture returns, or set to null when
     * the fragment has no activity.
     */
    var cameraUri: Uri? = null

    /**
     * Registered as a property initializer, at construction, because the Activity Result API
     * requires registration before the fragment starts; the file, image and video pickers all
     * share this launcher.
     */
    val mediaPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ViewUpdater(this, 5, ),
    )

    /**
     * Used only by openCamera for camera capture.
     */
    val documentPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultUpdater(this, 3, )
    )
    
    abstract fun createContentHolder(): T
    abstract fun onOrganizationSelected(organizationId: Long)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding must be assigned here, because onViewCreated reads binding.layoutContent and
        // binding.header right away.
        binding = FragmentWorkRequestWriteBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The content holder is created and attached before the superclass's onViewCreated runs,
        // so the subclass content is already in the layout at that point.
        contentHolder = createContentHolder()
        binding.layoutContent.addView(contentHolder!!.root)
        super.onViewCreated(view, savedInstanceState)
        
        binding.header.buttonOne.apply {
            visibility = View.VISIBLE
            setText(R.string.save)
        }
        
        setupRecyclerView()
        initResultListeners()

        // Failures report a string resource id; activity?. skips the snackbar if the fragment is
        // already detached.
        viewModel.fetchInitialData { messageResId ->
            activity?.showSnackbar(messageResId)
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context)

        // The same ItemTouchHelper is attached to the list and also given to the adapter, so rows
        // can be dragged and swiped.
        val callback = SwipeDragCallback(WorkRequestWriteItemTouchCallback(this@BaseWorkRequestWriteFragment))
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.recyclerView)
        val listener = ApprovalLineListener(
            this@BaseWorkRequestWriteFragment,
            binding.recyclerView
        )
        binding.recyclerView.adapter = ApprovalLineAdapter(itemTouchHelper, listener)
    }
    
    override fun initViews() {
        // Each LiveData is bound to viewLifecycleOwner, so its observer stops when the view is
        // destroyed even if the fragment instance survives.
        viewModel.memberList.observe(viewLifecycleOwner, DispatchObserver(this, 2, ))

        viewModel.form.observe(viewLifecycleOwner, FormObserver(this, 3, ))

        viewModel.groups.observe(viewLifecycleOwner, ObserverDispatcher(this, 5, ))

        viewModel.date.observe(viewLifecycleOwner, DocumentReadObserver(this, 4, ))
    }

    override fun initObservers() {
        // throttleFirst(500L) drops further taps within 500 ms of the first, so a quick double tap
        // on save calls onRightButtonClick once.
        binding.header.buttonOne.clicks
            .throttleFirst(500L)
            .onEach { onRightButtonClick() }
            .launchIn(lifecycleScope)
        binding.checkBox.setOnCheckedChangeListener(WorkRequestCheckListener(this@BaseWorkRequestWriteFragment))
    }

    fun initResultListeners() {
        // The request key is ApproverSelectFragment's simple name, so the sender must publish
        // under that same key; API 33+ uses the typed getter and older releases use the untyped
        // one.
        setFragmentResultListener(ApproverSelectFragment::class.java.simpleName) { _, bundle ->
            val sdkInt = Build.VERSION.SDK_INT
            val selectUserList = if (sdkInt >= 33) {
                bundle.getParcelableArrayList("selectUserList", TreeItem::class.java)
            } else {
                bundle.getParcelableArrayList<TreeItem>("selectUserList")
            }
            if (selectUserList != null) {
                // getInt returns 0 when the key is missing. A positive groupNo adds the users to
                // that existing group, 0 builds a new group from the bundled approvalType, and a
                // negative value is ignored.
                val groupNo = bundle.getInt("groupNo")
                if (groupNo > 0) {
                    viewModel.addUsers(groupNo, toApprovalUsers(selectUserList))
                } else if (groupNo == 0) {
                    val approvalType = if (sdkInt >= 33) {
                        bundle.getSerializable("approvalType", ApprovalLineType::class.java)
                    } else {
                        bundle.getSerializable("approvalType") as? ApprovalLineType
                    }
                    // If approvalType is missing or is not an ApprovalLineType, the selection is
                    // dropped and no group is added.
                    if (approvalType != null) {
                        viewModel.addGroup(
                            ReqResApprovalLineGroup(
                                approvalType = approvalType,
                                approvalUsers = toApprovalUsers(selectUserList).toMutableList()
                            )
                        )
                    }
                }
            }
        }

        setFragmentResultListener(MediaSelectBottomSheet::class.java.simpleName) { _, bundle ->
            val selectedItems = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelableArrayList("selectedItems", Media::class.java)
            } else {
                bundle.getParcelableArrayList<Media>("selectedItems")
            }
            // A null or empty selection is ignored. Only request codes 1023–1025 are forwarded,
            // and isFromCamera is true only for 1025.
            if (selectedItems != null && selectedItems.isNotEmpty()) {
                val requestCode = bundle.getInt("requestCode")
                when (requestCode) {
                    1023, 1024, 1025 -> onFilesSelected(selectedItems.map { it.uri }, requestCode == 1025)
                }
            }
        }
    }
    
    /**
     * Subclasses override this to handle the header save tap, which initObservers throttles.
     */
    open fun onRightButtonClick() {
        viewModel.form.value
    }
    
    /**
     * The mode codes 1023–1026 are the same values the pickers pass as request codes, so media
     * sheet results come back with the code that opened them.
     */
    override fun onModeChanged(mode: Int) {
        when(mode) {
            1023 -> openImagePicker()
            1024 -> openVideoPicker()
            1025 -> openCamera()
            1026 -> openFilePicker()
        }
    }
    
    /**
     * The three picker helpers differ only by MIME type and request code; each does nothing when
     * the fragment has no activity.
     */
    private fun openFilePicker() {
        activity?.let {
            BottomSheetLauncher.launch(
                it,
                mimeType = "*/*",
                requestCode = 1026,
                launcher = mediaPickerLauncher
            )
        }
    }
    
    private fun openImagePicker() {
        activity?.let {
            BottomSheetLauncher.launch(
                it,
                mimeType = "image/*",
                requestCode = 1023,
                launcher = mediaPickerLauncher
            )
        }
    }
    
    private fun openVideoPicker() {
        activity?.let {
            BottomSheetLauncher.launch(
                it,
                mimeType = "video/*",
                requestCode = 1024,
                launcher = mediaPickerLauncher
            )
        }
    }
    
    private fun openCamera() {
        // Overwrites any previous cameraUri, so only the latest capture's URI is kept.
        cameraUri = activity?.let {
            it.launchCameraCapture(1025, documentPickerLauncher)
        }
    }
    
    open fun onFilesSelected(uris: List<Uri>, isFromCamera: Boolean) {
        // 기본 구현 - 하위 클래스에서 오버라이드
    }

    /**
     * Preselects the current selection or today, and opens in all-day mode; maxDate is put into
     * the arguments only when it is non-null.
     */
    fun showDatePicker(maxDate: Long? = null) {
        val context = activity ?: return
        val bundle = Bundle()

        val selectedDate = Calendar.getInstance().apply {
            time = getSelectedDateOrNow()
        }

        bundle.putBoolean("isAllDay", true)
        bundle.putSerializable("calendar", selectedDate)
        maxDate?.also { bundle.putLong("maxDate", it) }
        val datePicker = DateTimePickerDialog()
        datePicker.arguments = bundle
        datePicker.show(context.supportFragmentManager, null)
    }

    /**
     * 선택 날짜
     */
    fun getSelectedDate(): Date? = viewModel.date.value ?: arguments?.let {
        // The view model's date takes precedence over the "date" argument; the result is null when
        // neither is set. getSelectedDateOrNow below follows the same order but falls back to the
        // current time.
        if (Build.VERSION.SDK_INT >= 33) {
            it.getSerializable("date", Date::class.java)
        } else {
            it.getSerializable("date") as? Date
        }
    }

    fun getSelectedDateOrNow() = viewModel.date.value ?: arguments?.let {
        if (Build.VERSION.SDK_INT >= 33) {
            it.getSerializable("date", Date::class.java)
        } else {
            it.getSerializable("date") as? Date
        }
    } ?: Date()

    fun showTimePicker(
        textView: TextView,
        minTime: String? = null,
        reference: String? = null,
        minuteInterval: Int = 1
    ) {
        val activity = activity ?: return
        // Empty fields return early, so the picker opens only for a field that already shows a
        // time; the shown text is mapped back through lookupValue before being passed as the
        // initial time.
        if (textView.text.isEmpty()) return

        val bundle = Bundle().apply {
            putString("time", viewModel.lookupValue(textView.text.toString()))
            // The view id is passed as a string under "value"; it is the same kind of id that
            // setTimeText takes to find the field.
            putString("value", textView.id.toString())
            putInt("minuteInterval", minuteInterval)
            minTime?.takeIf { it.isNotEmpty() }?.let {
                // minTime goes through adjustOvernightTime before being passed; empty minTime or
                // reference values are left out of the bundle.
                putString("minTime", viewModel.workRequestRepository.adjustOvernightTime(it))
            }
            reference?.takeIf { it.isNotEmpty() }?.let {
                putString("id", it)
            }
        }

        val timePicker = TimePickerDialogFragment()
        timePicker.arguments = bundle
        timePicker.show(activity.supportFragmentManager, null)
    }

    /**
     * Expects "HH:mm", and a missing colon or a non-numeric part throws. Hours of 24 or more wrap
     * to the next day, so "25:30" becomes "01:30(+1)", "24:00" becomes "00:00(+1)", "09:05" stays
     * "09:05" and null gives "".
     */
    fun formatTime(time: String?): String {
        if (time == null) return ""
        
        val timeParts = time.split(":")
        val hour = timeParts[0].toInt()
        val minute = timeParts[1].toInt()
        
        return when {
            hour >= 24 -> "%02d:%02d(+1)".format(hour - 24, minute)
            else -> "%02d:%02d".format(hour, minute)
        }
    }

    fun setTimeText(time: String?, viewId: Int) {
        // Does nothing if no TextView with that id exists under the root.
        binding.root.findViewById<TextView>(viewId)?.text = formatTime(time)
    }

    fun applyMember(user: ResponseMember) {
        // postValue queues the change to the main thread, so mutableUserNo.value can still hold
        // the old number right after this call; onOrganizationSelected runs only when the member
        // has an organization node id.
        viewModel.mutableUserNo.postValue(user.nodeId)
        binding.textName.text = user.name
        binding.textNodeName.text = user.nodeName
        user.organizationNodeId?.let(::onOrganizationSelected)
    }

    fun showAttachmentOptions() {
        // The camera entry is appended only when the device has a camera, so the dialog shows
        // three or four items; indices 0–3 map to the file, image, video and camera pickers.
        val options = resources.getStringArray(R.array.file_attach_options)
        val list = options.toMutableList()
        
        context?.let { context ->
            if (context.hasCamera) {
                list.add(getString(R.string.label_camera))
            }
        }
        
        AlertDialog.Builder(context, R.style.AlertDialogCustom)
            .setItems(list.toTypedArray()) { _, which ->
                when (which) {
                    0 -> openFilePicker()
                    1 -> openImagePicker()
                    2 -> openVideoPicker()
                    3 -> openCamera()
                }
            }
            .setCancelable(true)
            .show()
    }
    
    /**
     * Empty hook that subclasses can override to react to a new date.
     */
    open fun onDateChanged(date: Date) {
        // 하위 클래스에서 필요시 오버라이드
    }

    /**
     * 선택한 날짜 목록을 결과로 전달
     */
    fun setResultDates(vararg selectDates: String) {
        // The request key is the runtime class's simple name (this::class), so the receiver must
        // listen with the concrete subclass name, not the base class name.
        val bundle = Bundle().apply {
            putStringArrayList("vacationDateList", selectDates.toMutableList() as ArrayList<String>)
        }
        FragmentActions.setResult(
            fragment = this@BaseWorkRequestWriteFragment,
            requestKey = this@BaseWorkRequestWriteFragment::class.java.simpleName, bundle = bundle )
    }
    
    fun bindWorkTimeVerification(boundView: ViewWorkTimeVerificationBinding, theme: ResponseCalculatePlan) {
        // Returns without touching the panel when there is no context; otherwise the panel is made
        // visible and filled with three basis values and three plan values.
        val context = context ?: return
        
        boundView.rootView.visibility = View.VISIBLE

        // 기준 근무 시간
        boundView.titleText.text = theme.monthBasis.work.formatDuration(context)
        
        // 기준 초과 + 휴일 시간
        boundView.startTimeText.text = theme.monthBasis.overWorkAndHolidayTime().formatDuration(context)
        
        // 총계 (기준)
        boundView.overtimeText.text = theme.monthBasis.total.formatDuration(context)
        
        // 계획 근무 시간
        boundView.dateText.text = theme.monthPlan.work.formatDuration(context)
        
        // 계획 초과 + 휴일 시간
        boundView.endTimeText.text = theme.monthPlan.overWorkAndHolidayTime().formatDuration(context)
        
        // 총계 (계획)
        boundView.totalTimeText.text = theme.monthPlan.total.formatDuration(context)
    }
    
    fun validateTimeRange(startTime: String, endTime: String): String? {
        // Returns null with no snackbar when there is no context or when either time fails to
        // adjust or decode. Only a failed ordering check shows the error snackbar.
        val context = context ?: return null

        // 시작 시간 변환
        val startLocalTime = viewModel.workRequestRepository.adjustOvernightTime(startTime)?.let {
            it.decodeOrNull()
        } ?: return null

        // 종료 시간 변환
        val endLocalTime = viewModel.workRequestRepository.adjustOvernightTime(endTime)?.let {
            it.decodeOrNull()
        } ?: return null

        val duration = startLocalTime.minus(endLocalTime)
        
        // End must be strictly later than start, comparing hours first and then minutes. For
        // example, 09:00 to 18:30 passes, 09:30 to 09:10 fails, and equal times fail.
        val isValid = if (endLocalTime.hours < startLocalTime.hours) {
            false
        } else if (endLocalTime.hours == startLocalTime.hours) {
            endLocalTime.minutes > startLocalTime.minutes
        } else true
        
        return if (isValid) {
            getString(R.string.overwork) + " " + duration.toLocalizedString(context)
        } else {
            activity?.showSnackbar(R.string.prompt_error_time)
            null
        }
    }

    open fun buildRuleSummary(workRule: ResponseWorkRule): SpannableString? {
        // Returns null when the rule is missing. Self-type rules show a start~end range and a
        // required range, each or "not specified" when its flag is off, while other rules show the
        // single start and end times.
        val rule = workRule.rule ?: return null

        val detail = buildString {
            append("${getString(if (workRule.isSelfRuleType) R.string.label_for_login else R.string.label_baseline)} - ")
            append(if (workRule.isSelfRuleType) {
                if (rule.isUseStartTime) {
                    formatTime(rule.startAt) + " ~ " + formatTime(rule.endAt)
                } else getString(R.string.not_specified)
            } else {
                formatTime(rule.startAt)
            })

            append("\n${getString(if (workRule.isSelfRuleType) R.string.label_designation_period else R.string.label_designation_time)} - ")
            append(if (workRule.isSelfRuleType) {
                if (rule.isUseRequiredWork) {
                    formatTime(rule.requiredStartAt) + " ~ " + formatTime(rule.requiredEndAt)
                } else getString(R.string.not_specified)
            } else {
                formatTime(rule.endAt)
            })

            append("\n${getString(R.string.label_break)} - ")
            if (!workRule.isExistRestType ) {
                append(getString(R.string.work_condition_off))
            } else {
                // Entries are comma-separated. Each entry is either a start~end range or an
                // after-hours form; an entry with neither pair still gets its separating comma but
                // no text.
                workRule.restTimeList?.forEachIndexed { index, time ->
                    if (index > 0) append(", ")
                    if (time.startAt != null && time.endAt != null) {
                        append(formatTime(time.startAt))
                        append(" ~ ")
                        append(formatTime(time.endAt))
                    } else if (time.afterHour != null && time.minute != null) {
                        append(getString(R.string.d_taker_more_than, time.afterHour, time.minute))
                    }
                }
            }
            append("\n")
        }

        // Checked only after the detail text is built, because formatDuration needs a context.
        val context = context ?: return null

        // 굵게 표시할 근무 시간 요약의 시작 위치
        val length = detail.length
        val info = StringBuilder(detail).append(getString(R.string.label_standard_work)).append(' ').append(workRule.workHour.formatDuration(
            context
        ))
            .append(" | ").append(getString(R.string.overwork)).append(' ').append(workRule.overworkHour.formatDuration(
                context
            ))
            .append(" | ").append(getString(R.string.label_total)).append(' ')
            .append((workRule.workHour + workRule.overworkHour).formatDuration(context))
            .toString()

        val spannable = SpannableString(info)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the summary from being
        // bolded.
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            length,
            info.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    fun collectApprovalLines(): List<RequestLineUser>? {
        // Users with id -1 are skipped, and onEach writes each group's approvalType into its user
        // objects, changing the view model's data in place. With no groups the result is an empty
        // list, not null.
        val lineUserList = viewModel.mutableGroups.value
            ?.flatMap { group ->
                group.approvalUsers.filter { it.id != -1L }
                    .onEach { it.approvalType = group.approvalType }
            }
            ?: emptyList()

        // null means blocked: the first resting user found is named in a snackbar and nothing is
        // returned, so callers must tell null apart from an empty line.
        val restUser = lineUserList.firstOrNull { it.isRest }
        return if (restUser == null) {
            lineUserList.map { RequestLineUser(it) }
        } else {
            activity?.showSnackbar(getString(R.string.message_rest_user, restUser.userName))
            null
        }
    }
    
    companion object {
        /**
         * Used as the node id when a tree item is not an employee or has no parent number.
         */
        const val DEFAULT_VALUE = 0

        /**
         * Declared as a fragment extension so it can reach viewModel for the organization name and
         * rest flag. Non-employee items get node 0, an empty position, and an empty node name
         * whenever the lookup returns null.
         */
        fun BaseWorkRequestWriteFragment<*, *>.toApprovalUsers(treeItems: List<TreeItem>): List<ReqResApprovalLineUser> = treeItems.map {
            val noNo = (it as? TreeItem.EmployeeTreeItem)?.parentNo?.toLong() ?: DEFAULT_VALUE.toLong()

            ReqResApprovalLineUser(
                officeUserNo = it.id.toLong(),
                name = it.name,
                nodeId = noNo,
                nodeName = viewModel.getOrganizationName(noNo).orEmpty(),
                position = (it as? TreeItem.EmployeeTreeItem)?.subName.orEmpty(),
                restFlag = viewModel.getMemberRestFlag(it.id.toLong())
            )
        }

    }
}
