/*
 * Shows one schedule's details and starts its edit, copy and delete actions. onViewCreated asks
 * the view model to load the detail, and initViews fills the title and calendar name from the view
 * model's LiveData. The more button opens a menu handled by MenuClickListener. Editor results and
 * finished deletes go through loadSchedule, which posts a result under this class's simple name
 * and pops the screen.
 */
package app.schedule.ui

import app.util3.FragmentActions
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import calendar.model.EditAction
import calendar.model.RecurrenceScope
import calendar.model.SendChannel
import app.dialog.ChoiceDialog
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentScheduleDetailBinding
import kr.co.solvemex.office.network.model.schedule.ScheduleAlarm
import kr.co.solvemex.office.ui.schedule.ScheduleDetailViewModel

class ScheduleDetailFragment : ContextAwareTabFragment<FragmentScheduleDetailBinding>() {

    val viewModel by viewModels<ScheduleDetailViewModel>()

    override fun initViews() {
        // Both observers are tied to viewLifecycleOwner; binding!! throws if they fire before
        // onCreateView has set binding.
        viewModel.project.observe(viewLifecycleOwner) { project ->
            binding!!.textCalendarName.text = project.projectName
        }
        viewModel.schedule.observe(viewLifecycleOwner) { schedule ->
            binding!!.textScheduleTitle.text = schedule.title
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val viewBinding = FragmentScheduleDetailBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    /**
     * Null when there are no arguments or no targetDate entry; the value is passed on unchanged.
     */
    private fun getTargetDate(): String? = arguments?.getString("targetDate")

    /**
     * The editor gets the current schedule, which is null if not loaded yet, plus targetDate;
     * modifyType and mode are put in only when non-null, so otherwise their keys are absent.
     */
    fun openEditor(modifyType: RecurrenceScope?, mode: EditAction?) {
        val bundle = Bundle()
        bundle.putParcelable("schedule", viewModel.schedule.value)
        bundle.putString("targetDate", getTargetDate())

        if (modifyType != null) {
            bundle.putSerializable("modifyType", modifyType)
        }

        if (mode != null) {
            bundle.putSerializable("mode", mode)
        }
        showFragmentWithTag(ScheduleAddFragment().apply { arguments = bundle })
    }

    // 일정 변경 결과를 이전 화면에 전달하고 현재 화면을 닫는다.
    private fun loadSchedule(scheduleId: Long?) {
        // With an id, the result carries scheduleId and targetDate; with null, it carries only
        // refresh = true.
        if (scheduleId != null) {
            FragmentActions.setResult(this,
                ScheduleDetailFragment::class.java.simpleName,
                bundleOf("scheduleId" to scheduleId, "targetDate" to getTargetDate())
            )
        } else {
            FragmentActions.setResult(this,
                ScheduleDetailFragment::class.java.simpleName,
                bundleOf("refresh" to true)
            )
        }
        popBackStack()
    }

    private fun bindAlarmText(
        channel: SendChannel,
        multiple: Boolean,
        alarmList: List<ScheduleAlarm>,
        alarmContainer: View,
        alarmCountText: TextView?,
        alarmText: TextView,
    ) {
        // An empty list hides the alarm row and returns here, which keeps the later alarmList[0]
        // in range.
        alarmContainer.visibility = if (alarmList.isEmpty()) View.GONE else View.VISIBLE
        if (alarmList.isEmpty()) return

        if (multiple) {
            alarmCountText?.visibility = View.VISIBLE
            // The count skips entries whose officeUserNo is 0: alarms with user numbers 5, 0 and 7
            // show a count of 2.
            alarmCountText?.text =
                getString(R.string.alarm_count, alarmList.count { it.officeUserNo != 0L })
        } else {
            alarmCountText?.visibility = View.GONE
        }

        // Only the first alarm's text is shown, formatted for the channel; an empty string becomes
        // the time_not_set text.
        val alarm = when (channel) {
            SendChannel.Messenger -> alarmList[0].convertMessengerCaseString(alarmText.context)
            SendChannel.Mail -> alarmList[0].convertMailCaseString(alarmText.context)
            SendChannel.Sms -> alarmList[0].convertSmsCaseString(alarmText.context)
        }.ifEmpty { getString(R.string.time_not_set) }

        alarmText.text = alarm
    }

    fun confirmDelete(modifyType: RecurrenceScope) {
        // Without a context, no dialog is shown and nothing is deleted.
        context?.let {
            ChoiceDialog(
                it, message = getString(R.string.question_delete_schedule)
            ) {
                // The callback given to deleteSchedule calls loadSchedule(null), which posts
                // refresh and closes this screen.
                viewModel.deleteSchedule(modifyType) { loadSchedule(null) }
            }.show()
        }
    }

    fun showOptionsDialog(list: List<Int>, mode: EditAction) {
        AlertDialog.Builder(context, R.style.BottomSheetDialogTheme)
            .setItems(list
                .map { getString(it) }
                .toTypedArray(), ModeClickListener(mode, this))
            .setCancelable(true).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // arguments?.getLong is null only when there are no arguments, since a missing key reads
        // as 0; a missing targetDate, however, stops here.
        val projectId = arguments?.getLong("projectId") ?: return
        val scheduleId = arguments?.getLong("scheduleId") ?: return
        val targetDate = getTargetDate() ?: return

        binding!!.navigationBar.imageButtonOne.apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_more)
        }

        // 일정이 존재하지 않으면 안내 후 화면을 닫는다.
        viewModel.loadScheduleDetail(projectId, scheduleId, targetDate) {
            context?.let {
                ChoiceDialog(
                    it,
                    message = getString(R.string.message_not_exist_schedule),
                    buttonCount = 1,
                    cancelable = false,
                ) { popBackStack() }.show()
            }
        }
    }

    override fun initObservers() {
        binding!!.navigationBar.imageButtonOne.setOnClickListener {
            val list = ArrayList<Int>()

            // Editable schedules get two rows, modify and delete; others get one row, copy.
            if (viewModel.isEditable()) {
                list.add(R.string.modify)
                list.add(R.string.delete)
            } else {
                list.add(R.string.other_user_schedule_copy)
            }

            // The menu's rows are matched by their labels (MenuClickListener); a repeating
            // schedule asks how far a change or a delete reaches.
            val labels = list.map { getString(it) }
            AlertDialog.Builder(context, R.style.BottomSheetDialogTheme)
                .setItems(labels.toTypedArray(), MenuClickListener(this, labels))
                .setCancelable(true).show()
        }
    }

    override fun onFragmentStart() {
        // 일정 등록 화면의 결과를 수신한다.
        setFragmentResultListener(
            ScheduleAddFragment::class.java.simpleName
        ) { _, bundle ->
            val scheduleId = bundle.getLong("scheduleId")
            // A missing scheduleId reads as 0, so it and any non-positive id lead to a
            // refresh-only result.
            if (scheduleId > 0L) {
                loadSchedule(scheduleId)
            } else {
                loadSchedule(null)
            }
        }
    }

    companion object {
        /** No request code, as the menu listeners read it. */
        const val DEFAULT_REQUEST_CODE = 0
    }
}
