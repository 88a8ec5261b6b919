/*
 * Drives a bottom-sheet form that creates, copies or edits a schedule entry. It prefills the
 * fields from the "schedule" argument, keeps date/time, repeat, alarm and project state in
 * ScheduleAddViewModel, and renders that state back through LiveData observers. The four inline
 * date and time pickers open one at a time through hidePickersExcept. Repeat, project and alarm
 * choices are made in separate sheets, and their fragment results are fed back into the view
 * model. saveSchedule builds a RequestSchedule and picks one of four repository calls by project
 * sharing and isCopyMode; onBackPressed compares the form with the view model's request and asks
 * before leaving when they differ.
 */
package app.schedule.ui

import android.app.AlertDialog
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import android.widget.TimePicker
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.messaging.ViewStateObserver
import app.util3.FragmentActions
import app.util3.hideKeyboard
import app.util.formatDate
import app.util4.TimePickerUtils
import app.util4.TimePickerUtils.setMinuteValues
import app.util4.TimePickerUtils.setPickerPadding
import app.util4.TimePickerUtils.setPickerTextColor
import calendar.model.EditAction
import calendar.model.RecurrenceScope
import calendar.model.SendChannel
import java.time.DayOfWeek
import java.time.LocalDateTime
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentScheduleAddBinding
import kr.co.solvemex.office.network.model.schedule.RequestSchedule
import kr.co.solvemex.office.network.model.schedule.RequestScheduleTargetInfo
import kr.co.solvemex.office.network.model.schedule.ResponseSchedule
import kr.co.solvemex.office.network.model.schedule.ScheduleAlarm
import kr.co.solvemex.office.network.model.schedule.ScheduleRepeat
import app.widget.DatePickerUtils
import kr.co.solvemex.office.ui.schedule.ScheduleAddViewModel

class ScheduleAddFragment : ContextAwareSheetFragment<FragmentScheduleAddBinding>() {

    /**
     * Holds the start/end date-times, repeat, alarms, project list and selected project; these
     * values drive both the observers that render the form and saveSchedule, which reads them
     * directly.
     */
    val viewModel: ScheduleAddViewModel by viewModels()

    @JvmField
    var saveDone = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentScheduleAddBinding.inflate(inflater, container, false)
        // Stored in the base class property so every other method reaches the views through
        // binding.
        this.binding = binding
        return binding.root
    }

    fun toggleVisibility(view: View) {
        // isVisible is true only for VISIBLE, so a GONE or INVISIBLE view becomes VISIBLE and a
        // VISIBLE one becomes GONE.
        view.visibility = if (view.isVisible) View.GONE else View.VISIBLE
    }

    /**
     * Keeps at most one of the four pickers (start date, start time, end date, end time) open. The
     * picker whose id equals pickerId is toggled, so tapping the same row twice opens and then
     * closes it, and the other three are set to GONE. Passing NO_VALUE (0, which no resource id
     * uses) closes all four. The focused view is unfocused and the soft keyboard hidden first.
     */
    fun hidePickersExcept(pickerId: Int) {
        activity?.currentFocus?.let { view ->
            activity?.let { hideKeyboard(it, view) }
            view.clearFocus()
        }

        // 이벤트 발생한 view와 동일한 경우는 visibility 토글링 (열고 닫고)
        binding.lytStartDate.let {
            if (pickerId == it.id) {
                toggleVisibility(it)
            } else {
                it.visibility = View.GONE
            }
        }
        binding.scheduleAddStartTimePicker.let {
            if (pickerId == it.id) {
                toggleVisibility(it)
            } else {
                it.visibility = View.GONE
            }
        }
        binding.lytEndDate.let {
            if (pickerId == it.id) {
                toggleVisibility(it)
            } else {
                it.visibility = View.GONE
            }
        }
        binding.scheduleAddEndTimePicker.let {
            if (pickerId == it.id) {
                toggleVisibility(it)
            } else {
                it.visibility = View.GONE
            }
        }
    }

    override fun initViews() {
        // 등록(수정) 버튼
        binding.viewTopSubNavigationBar.buttonOne.setOnClickListener {
            saveSchedule()
        }

        // 일정 제목
        binding.scheduleAddSubjectEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The title field uses bold while empty and the regular face once text is entered.
                if (s != null && s.isEmpty()) {
                    binding.scheduleAddSubjectEdit.typeface = Typeface.DEFAULT_BOLD
                } else {
                    binding.scheduleAddSubjectEdit.typeface = Typeface.DEFAULT
                }

                // The register button is enabled only for a non-empty title; onViewCreated starts
                // it disabled, so it stays off until this watcher sees text.
                binding.viewTopSubNavigationBar.buttonOne.isEnabled = s.isNullOrEmpty().not()
            }
        })

        // 하루종일 스위치
        binding.switchAllDay.setOnCheckedChangeListener { _, isChecked ->
            viewModel.setAllDay(isChecked)
        }

        // 시작일자
        binding.lytStartDateTime.setOnClickListener {
            // The row container and the date text both pass lytStartDate's id, so either tap
            // toggles the same start-date picker.
            hidePickersExcept(binding.lytStartDate.id)
        }
        binding.scheduleAddStartDate.setOnClickListener {
            hidePickersExcept(binding.lytStartDate.id)
        }

        // 시작시간
        binding.scheduleAddStartTime.setOnClickListener {
            hidePickersExcept(binding.scheduleAddStartTimePicker.id)
        }

        // Losing focus on any of the four pickers closes every picker through onFocusChanged.
        binding.lytStartDate.setOnFocusChangeListener { v, hasFocus ->
            onFocusChanged(v, hasFocus)
        }
        binding.scheduleAddStartTimePicker.setOnFocusChangeListener { v, hasFocus ->
            onFocusChanged(v, hasFocus)
        }
        // Both time pickers share the same listener type, each instance bound to this fragment.
        binding.scheduleAddStartTimePicker.setOnTimeChangedListener(ScheduleTimeChangedListener(this))

        // 종료일자
        binding.continueTime.setOnClickListener {
            // The end-date row and text mirror the start-date wiring, both targeting lytEndDate.
            hidePickersExcept(binding.lytEndDate.id)
        }
        binding.scheduleAddEndDate.setOnClickListener {
            hidePickersExcept(binding.lytEndDate.id)
        }

        // 종료시간
        binding.scheduleAddEndTime.setOnClickListener {
            hidePickersExcept(binding.scheduleAddEndTimePicker.id)
        }

        binding.lytEndDate.setOnFocusChangeListener { v, hasFocus ->
            onFocusChanged(v, hasFocus)
        }
        binding.scheduleAddEndTimePicker.setOnFocusChangeListener { v, hasFocus ->
            onFocusChanged(v, hasFocus)
        }
        binding.scheduleAddEndTimePicker.setOnTimeChangedListener(ScheduleTimeChangedListener(this))

        // 반복 (일정)
        binding.txtRepeat.setOnClickListener {
            // Every sub-sheet closes the inline pickers first. The repeat sheet receives the
            // current repeat and the start date (null until a start date-time exists); its choice
            // comes back in initResultListeners under the same simple class name used here as the
            // tag.
            hidePickersExcept(NO_VALUE)
            SelectRepeatBottomSheet().apply {
                arguments = bundleOf("repeatInfo" to this@ScheduleAddFragment.viewModel.repeat.value, "localDate" to this@ScheduleAddFragment.viewModel.startDateTime.value?.toLocalDate())
            }.show(
                parentFragmentManager,
                SelectRepeatBottomSheet::class.java.simpleName
            )
        }

        // 참조 프로젝트
        binding.selectedProject.setOnClickListener {
            hidePickersExcept(NO_VALUE)
            ProjectSelectSheet().apply {
                // The project sheet gets the selected id and the project list as an array; either
                // is null when the view model has no value yet.
                arguments = bundleOf("projectId" to this@ScheduleAddFragment.viewModel.selectedProject.value?.id, "projects" to this@ScheduleAddFragment.viewModel.projects.value?.toTypedArray())
            }.show(
                parentFragmentManager,
                ProjectSelectSheet::class.java.simpleName
            )
        }

        // 알림
        binding.txtNotification.setOnClickListener {
            hidePickersExcept(NO_VALUE)
            SelectAlarmSheet().apply {
                val project = this@ScheduleAddFragment.viewModel.selectedProject.value
                // isShared is false when no project is selected; the current alarms are handed
                // over so the sheet can start from them.
                arguments = bundleOf("isShared" to (project?.isShared == true), "projectId" to project?.id, "scheduleAlarms" to this@ScheduleAddFragment.viewModel.alarms.value)
            }.show(
                parentFragmentManager,
                SelectAlarmSheet::class.java.simpleName
            )
        }
    }

    override fun initObservers() {
        // 시작 날짜/시간 갱신
        viewModel.startDateTime.observe(viewLifecycleOwner, ViewStateObserver(this, 0))

        // 종료 날짜/시간 갱신
        viewModel.endDateTime.observe(viewLifecycleOwner) { dateTime ->
            dateTime?.let {
                // A null end date-time is skipped, leaving the previous texts and picker positions
                // in place.
                bindDateTime(
                    it,
                    binding.scheduleAddEndDate,
                    binding.scheduleAddEndTime,
                    binding.lytEndDate,
                    binding.scheduleAddEndTimePicker
                )
            }
        }

        // 반복 설정
        viewModel.repeat.observe(viewLifecycleOwner) { repeat ->
            binding.txtRepeat.isSelected = repeat?.isValidServerKind() == true
        }

        /** 알람 세팅 */
        viewModel.alarms.observe(viewLifecycleOwner) { alarms ->
            val alarmList = alarms?.toList().orEmpty()
            // With no alarms, the Messenger channel is assumed; bindAlarmText then hides the
            // container anyway because the count is zero.
            val channel = alarmList.firstOrNull()?.getSendChannel() ?: SendChannel.Messenger
            // The count text and summary shown here are recomputed on every alarm change; see
            // bindAlarmText.
            bindAlarmText(
                channel,
                alarmList,
                binding.lytNotification,
                binding.txtNotification2nd,
                binding.txtNotification
            )
        }

        // 프로젝트 목록
        viewModel.projects.observe(viewLifecycleOwner) { projects ->
            binding.selectedProject.isEnabled = !projects.isNullOrEmpty()
        }

        // 참조 프로젝트 선택
        viewModel.selectedProject.observe(viewLifecycleOwner) { project ->
            binding.txtProjectShare.isVisible = project?.isShared == true
        }
    }

    fun bindDateTime(
        dateTime: LocalDateTime,
        dateText: TextView,
        txtTime: TextView,
        lytDate: DatePicker,
        timePicker: TimePicker,
    ) {
        // An empty date text marks the first bind for this pair of views. init both positions the
        // picker and attaches ScheduleDateChangedListener; later calls only move the date with
        // updateDate, leaving that listener in place.
        val init: Boolean = dateText.text.isEmpty()
        dateText.text = dateTime.formatDate(getString(R.string.date_format_schedule))
        // The "a" pattern inserts the locale's AM/PM marker, so 14:05 renders as "PM 2:05" in an
        // English locale.
        txtTime.text = dateTime.formatDate("a h:mm")

        if (init) {
            // LocalDateTime months run 1–12 while DatePicker months are 0-based, so March (3) is
            // passed as 2.
            lytDate.init(
                dateTime.year,
                dateTime.monthValue - 1,
                dateTime.dayOfMonth,
                ScheduleDateChangedListener(this)
            )
        } else {
            lytDate.updateDate(dateTime.year, dateTime.monthValue - 1, dateTime.dayOfMonth)
        }
        // Hours go in as 0–23. Integer division makes minutes between steps snap down: 10:37 gives
        // 37 / 5 = 7, the same index as 10:35.
        timePicker.hour = dateTime.hour
        // 5분 간격 타임피커이므로 분 값을 선택 인덱스로 변환
        timePicker.minute = dateTime.minute / 5
    }

    override fun initResultListeners() {
        // From API 33 the typed getParcelable is used, below it the deprecated untyped one with a
        // safe cast; a missing or mistyped value yields null and the current repeat is left
        // unchanged.
        setFragmentResultListener(SelectRepeatBottomSheet::class.java.simpleName) { _, bundle ->
            val repeat = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("repeatInfo", ScheduleRepeat::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("repeatInfo") as? ScheduleRepeat
            }
            repeat?.also {
                viewModel.setRepeat(it)
            }
        }

        setFragmentResultListener(ProjectSelectSheet::class.java.simpleName) { _, bundle ->
            val projectId = bundle.getLong("projectId")
            viewModel.setSelectedProject(projectId, this@ScheduleAddFragment)
        }

        // A null array leaves the alarms unchanged, while an empty array is passed on and clears
        // them.
        setFragmentResultListener(SelectAlarmSheet::class.java.simpleName) { _, bundle ->
            @Suppress("UNCHECKED_CAST")
            val alarms = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelableArray("scheduleAlarms", ScheduleAlarm::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelableArray("scheduleAlarms") as? Array<Parcelable>
            }) as Array<ScheduleAlarm>?
            alarms?.also {
                viewModel.setAlarms(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 일정 상세(확인, 수정, 등록) 화면 타입 설정
        binding.viewTopSubNavigationBar.title.text = if (isCopyMode) {
            getString(R.string.text_title_schedule_add_copy)
        } else {
            getString(R.string.text_title_schedule_add)
        }

        // 등록(수정) 버튼
        binding.viewTopSubNavigationBar.buttonOne.apply {
            // Starts disabled; the title TextWatcher enables it once the title is non-empty,
            // including when the prefilled title is set below.
            isEnabled = false
            visibility = View.VISIBLE
            text = getString(R.string.text_register)
        }

        binding.lytStartDate.apply {
            DatePickerUtils.updateFont(this)
            // DatePicker.firstDayOfWeek uses java.util.Calendar numbering (Sunday = 1 … Saturday =
            // 7) while DayOfWeek runs Monday = 1 … Sunday = 7; value % 7 + 1 maps SUNDAY 7 → 1 and
            // MONDAY 1 → 2.
            firstDayOfWeek =
                (if (OfficeApp.prefs.startWeekWithSunday) DayOfWeek.SUNDAY else DayOfWeek.MONDAY).value % 7 + 1
        }
        binding.lytEndDate.apply {
            DatePickerUtils.updateFont(this)
            // Same mapping as the start-date picker, so both pickers start the week on the same
            // day.
            firstDayOfWeek =
                (if (OfficeApp.prefs.startWeekWithSunday) DayOfWeek.SUNDAY else DayOfWeek.MONDAY).value % 7 + 1
        }

        binding.scheduleAddStartTimePicker.also {
            it.setPickerPadding()
            it.setPickerTextColor()
            // Pairs with the minute / 5 conversion in bindDateTime; both time pickers must use the
            // same step for that index to line up.
            it.setMinuteValues(5)
        }
        binding.scheduleAddEndTimePicker.also {
            it.setPickerPadding()
            it.setPickerTextColor()
            it.setMinuteValues(5)
        }

        // Only the title, all-day switch and memo are prefilled here; dates, repeat, alarms and
        // project are rendered by the observers. A null isAllDay counts as false.
        schedule?.apply {
            // 일정 제목
            binding.scheduleAddSubjectEdit.setText(title)

            // 하루종일
            binding.switchAllDay.isChecked = isAllDay == true

            // 일정 내용
            binding.etMemo.setText(content)
        }
    }

    /**
     * Attached to all four pickers; gaining focus does nothing, losing it closes every picker.
     */
    private fun onFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus.not()) {
            hidePickersExcept(NO_VALUE)
        }
    }

    /**
     * Read fresh from the "modifyType" argument on each access; null without arguments or key.
     * saveSchedule drops the repeat when it is ONE and sends it inside modifyTargetData on edits.
     */
    val modifyType: RecurrenceScope?
        get() {
            return arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable("modifyType", RecurrenceScope::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable("modifyType") as? RecurrenceScope?
                }
            }
        }

    /**
     * Re-read from arguments on each access rather than cached; null when no schedule was passed.
     */
    val schedule: ResponseSchedule?
        get() = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("schedule", ResponseSchedule::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("schedule") as? ResponseSchedule?
            }
        }

    /**
     * Edit mode from the "mode" argument, read the same way as modifyType; only isCopyMode uses
     * it.
     */
    private val mode: EditAction?
        get() = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("mode", EditAction::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("mode") as? EditAction
            }
        }

    /**
     * True when no schedule argument exists or when mode is COPY, false only for an existing
     * schedule with another mode. saveSchedule uses true for the create calls and false for the
     * modify calls.
     */
    val isCopyMode: Boolean
        get() = schedule?.let {
            mode == EditAction.COPY
        } ?: true

    fun saveSchedule() {
        var title = binding.scheduleAddSubjectEdit.text.toString()
        val isCopy = isCopyMode
        // The button is disabled for an empty title, but saveSchedule is public, so an empty title
        // falls back to the not_exist_subject string here.
        if (title.isEmpty()) {
            title = getString(R.string.not_exist_subject)
        }
        val memo = binding.etMemo.text.toString()
        val isAllDay = binding.switchAllDay.isChecked

        // 저장 완료 시 결과 전달 후 화면 닫기
        val onSaved: (Long?) -> Unit = { scheduleId ->
            saveDone = true
            if (scheduleId != null) {
                // A returned id is sent as "scheduleId" under this class's simple name; without
                // one a "refresh" flag goes under javaClass.simpleName. saveDone is set first so
                // the dismissal is not treated as an unsaved exit.
                FragmentActions.setResult(
                    this,
                    ScheduleAddFragment::class.java.simpleName,
                    bundleOf("scheduleId" to scheduleId)
                )
            } else {
                FragmentActions.setResult(
                    this,
                    javaClass.simpleName,
                    bundleOf("refresh" to true)
                )
            }
            dismissBottomSheet()
        }

        with(viewModel) {
            // This local value comes from the view model's saved state and shadows the schedule
            // property; its projectId and id address the entry being modified.
            val schedule = savedStateHandle.get<ResponseSchedule>("schedule")
            // With no selected project the method returns without saving, dismissing or any
            // message.
            val project = selectedProject.value ?: return
            val isRepeatValid = repeat.value?.isValidServerKind() == true
            // Dates use a space separator here, unlike onBackPressed. The repeat is sent only when
            // it is a valid server kind and the edit scope is not ONE; when creating, modifyType
            // is usually null, so a valid repeat is included.
            val request = RequestSchedule(
                title = title,
                content = memo,
                startDate = startDateTime.value?.formatDate("yyyy-MM-dd HH:mm:ss"),
                endDate = endDateTime.value?.formatDate("yyyy-MM-dd HH:mm:ss"),
                isAllDay = isAllDay,
                scheduleRepeat = if (isRepeatValid && modifyType != RecurrenceScope.ONE) repeat.value else null,
            )

            // Shared projects send the list of alarms filtered to those with a non-zero
            // officeUserNo; private projects send a single scheduleAlarm.
            if (project.isShared) {
                // 공유 프로젝트는 사용자 지정 알림만 전달
                val sharedRequest = request.copy(
                    scheduleAlarms = alarms.value?.filter { it.officeUserNo != 0L }?.toList()
                )
                if (isCopy) {
                    // Creation is addressed by the selected project's id.
                    scheduleRepository.createSharedSchedule(project.id, sharedRequest, onSaved)
                } else {
                    // modifyTargetData pairs the saved "targetDate" string with modifyType so the
                    // server knows which occurrences the edit covers.
                    val modifyRequest = sharedRequest.copy(
                        modifyTargetData = RequestScheduleTargetInfo(
                            savedStateHandle.get<String>("targetDate"),
                            modifyType
                        )
                    )
                    // Edits are addressed by the original schedule's projectId and id, falling
                    // back to 0 when no schedule is in saved state.
                    scheduleRepository.modifySharedSchedule(
                        schedule?.projectId ?: 0L,
                        schedule?.id ?: 0L,
                        modifyRequest,
                        onSaved
                    )
                }
            } else {
                // Only the first alarm is kept; an empty or null list yields no alarm.
                val alarm = if (alarms.value.isNullOrEmpty()) null else alarms.value?.get(0)
                val privateRequest = request.copy(scheduleAlarm = alarm)
                if (isCopy) {
                    scheduleRepository.createSchedule(project.id, privateRequest, onSaved)
                } else {
                    // The path uses the schedule's original projectId, while afterProjectId
                    // carries the currently selected project, which may differ.
                    val modifyRequest = privateRequest.copy(
                        afterProjectId = project.id,
                        modifyTargetData = RequestScheduleTargetInfo(
                            savedStateHandle.get<String>("targetDate"),
                            modifyType
                        )
                    )
                    scheduleRepository.modifySchedule(
                        schedule?.projectId ?: 0L,
                        schedule?.id ?: 0L,
                        modifyRequest,
                        onSaved
                    )
                }
            }
        }
    }

    /**
     * Renders the alarm summary: a hidden container when no alarm has a user, a member count for
     * shared projects, and the first alarm formatted for the given channel.
     */
    fun bindAlarmText(
        channel: SendChannel,
        alarms: List<ScheduleAlarm>,
        container: View,
        countText: TextView?,
        alarmText: TextView,
    ) {
        // 사용자가 지정된 알림 개수
        val count = alarms.count { it.officeUserNo != 0L }
        // Only alarms with a non-zero officeUserNo count: three alarms with one officeUserNo of 0
        // give count 2. A count of 0 hides the container and returns before any text is set.
        container.visibility = if (count == 0) View.GONE else View.VISIBLE
        if (count == 0) {
            return
        }

        // The project is looked up in the loaded list by the selected id; if the list is not
        // loaded or the id is absent, it is treated as not shared and countText is hidden.
        val project = with(viewModel) {
            projects.value?.firstOrNull { it.id == selectedProject.value?.id }
        }
        if (project != null && project.isShared) {
            countText?.let {
                it.visibility = View.VISIBLE
                it.text = getString(R.string.shared_member_count, count)
            }
        } else {
            countText?.visibility = View.GONE
        }

        // The text always comes from the first alarm, which exists because count > 0 implies a
        // non-empty list; the channel is the caller's choice, and the observer passes the first
        // alarm's own channel.
        var alarmString = when (channel) {
            SendChannel.Messenger -> alarms[0].convertMessengerCaseString(alarmText.context)

            SendChannel.Mail -> alarms[0].convertMailCaseString(alarmText.context)

            SendChannel.Sms -> alarms[0].convertSmsCaseString(alarmText.context)
        }
        // An empty formatted string is replaced by the time_not_set text rather than leaving the
        // view blank.
        if (alarmString.isEmpty()) {
            alarmString = getString(R.string.time_not_set)
        }
        alarmText.text = alarmString
    }

    /**
     * Returns true when back was consumed by showing the dialog, false to let the default back
     * handling proceed.
     */
    override fun onBackPressed(): Boolean {
        if (saveDone) return false

        val newTitle = binding.scheduleAddSubjectEdit.text.toString()
        val newMemo = binding.etMemo.text.toString()
        val newIsAllDay = binding.switchAllDay.isChecked
        val hasChanged = with(viewModel) {
            // Rebuilds a request from the current form and view model and compares it field by
            // field with viewModel.request. With no stored request, no change is assumed and back
            // proceeds. Both the first alarm and the full alarm list are compared.
            request?.let {
                val newRequest = RequestSchedule(
                    title = newTitle,
                    content = newMemo,
                    startDate = startDateTime.value
                        ?.formatDate("yyyy-MM-dd'T'HH:mm:ss"),
                    endDate = endDateTime.value?.formatDate("yyyy-MM-dd'T'HH:mm:ss"),
                    isAllDay = newIsAllDay,
                    scheduleRepeat = repeat.value,
                    scheduleAlarm = alarms.value?.getOrNull(0),
                    scheduleAlarms = alarms.value?.toList(),
                    afterProjectId = selectedProject.value?.id,
                )
                // A difference in any single field counts as a change.
                newRequest.title != it.title ||
                    newRequest.content != it.content ||
                    newRequest.startDate != it.startDate ||
                    newRequest.endDate != it.endDate ||
                    newRequest.isAllDay != it.isAllDay ||
                    newRequest.scheduleRepeat != it.scheduleRepeat ||
                    newRequest.scheduleAlarm != it.scheduleAlarm ||
                    newRequest.scheduleAlarms != it.scheduleAlarms ||
                    newRequest.afterProjectId != it.afterProjectId
            } ?: false
        }
        if (hasChanged) {
            // Without a context no dialog can be built, so back proceeds as unchanged.
            val context = context ?: return false
            AlertDialog.Builder(context, R.style.AlertDialogStyle)
                .setTitle(getString(R.string.dialog_title_leave_screen))
                .setItems(R.array.dialog_remove_menu) { dialog, which ->
                    // 화면 나가기 확인
                    when (which) {
                        // Item 0 dismisses the sheet without saving.
                        0 -> {
                            // 예
                            dismissBottomSheet()
                        }

                        // Item 1 closes only the dialog; the dialog is cancelable, so back or an
                        // outside tap does the same.
                        1 -> {
                            // 아니오
                            dialog.dismiss()
                        }
                    }
                }
                .setCancelable(true)
                .show()
            // Back is consumed; leaving now happens only through item 0.
            return true
        }

        return false
    }

    companion object {
        /**
         * Passed to hidePickersExcept as an id that matches no picker, so every picker closes.
         */
        const val NO_VALUE = 0
    }
}
