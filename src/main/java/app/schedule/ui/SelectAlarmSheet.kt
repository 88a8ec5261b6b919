/*
 * A bottom sheet for editing schedule alarms on three channels: messenger, mail and SMS. Toggles,
 * the time-option dialog and the reset button all change the view model's alarm list. An observer
 * on that list redraws every channel, so no handler updates views directly. Receivers are chosen
 * in SelectAlarmReceiverFragment, which reports back through a fragment result registered in
 * onSheetStart and keyed by that class's simple name. Apply posts the alarm list as a result keyed
 * by this class's simple name, and closing with unapplied changes asks for confirmation first.
 */
package app.schedule.ui

import app.util3.showSingleChoiceDialog
import app.util3.FragmentActions
import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.util3.BottomSheetLauncher
import app.util3.showBottomSheet
import app.util3.showSnackbar
import calendar.model.SendChannel
import coroutines.core.DialogHolder
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.BottomSheetSelectAlarmBinding
import kr.co.solvemex.office.ui.schedule.SelectAlarmViewModel

class SelectAlarmSheet : ContextAwareDialogFragment<BottomSheetSelectAlarmBinding>() {

    /**
     * The view model is scoped to this sheet, so its alarm list lasts only as long as the sheet
     * does.
     */
    val viewModel: SelectAlarmViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_select_alarm, container, false)
        binding = BottomSheetSelectAlarmBinding.bind(view)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.run {
            titleLayout.title.text = getString(R.string.alarm)
            titleLayout.secondaryButton.run {
                visibility = View.VISIBLE
                text = getString(R.string.btn_reset)
            }

            // Missing arguments count as not shared, and then all receiver controls stay hidden.
            if(arguments?.getBoolean("isShared") != true) {
                messengerReceiverText.visibility = View.GONE
                mailReceiverLayout.visibility = View.GONE
                smsReceiverLayout.visibility = View.GONE
            }
        }
    }

    override fun onViewReady() {
        binding?.run {
            titleLayout.back.setOnClickListener { dismiss() }
            titleLayout.secondaryButton.setOnClickListener {
                // Resetting sets an empty list, and the alarms observer then switches every
                // channel off.
                viewModel.setAlarms(emptyList())
            }
            messengerTimeText.setOnClickListener { showAlarmOptionDialog(SendChannel.Messenger) }
            messengerToggleButton.setOnClickListener { viewModel.updateAlarms(SendChannel.Messenger) }
            mailTimeText.setOnClickListener { showAlarmOptionDialog(SendChannel.Mail) }
            mailReceiverButton.setOnClickListener { pickSharedMembers(SendChannel.Mail) }
            mailToggleButton.setOnClickListener { viewModel.updateAlarms(SendChannel.Mail) }
            smsTimeText.setOnClickListener { showAlarmOptionDialog(SendChannel.Sms) }
            smsReceiverButton.setOnClickListener { pickSharedMembers(SendChannel.Sms) }

            smsToggleButton.setOnClickListener {
                viewModel.updateAlarms(SendChannel.Sms)
            }
        }
    }

    @JvmField
    var dismissPending = false

    /**
     * Returning true blocks the cancel. With no pending dismiss and no changes, the sheet closes
     * at once. With changes, a choice dialog is shown instead. If the context is gone, the method
     * returns false without dismissing.
     */
    override fun isCancelBlocked(): Boolean {
        if (dismissPending) {
            dismiss()
            return false
        }
        return if (!viewModel.hasChanges()) {
            dismiss()
            false
        } else {
            val context = context ?: return false
            AlertDialog.Builder(context, R.style.EphosContextualTmarDialog).apply {
                setTitle(getString(R.string.schedule_alarm_dismiss_confirm_text))
                setItems(R.array.schedule_alarm_dismiss_confirm_text_options) { _, which ->
                    when (which) {
                        // The first option only marks a pending dismiss, so the next cancel
                        // attempt closes the sheet without asking; the second option closes it
                        // now.
                        0 -> dismissPending = true
                        1 -> dismiss()
                    }
                }
            }.setCancelable(true).show()
            true
        }
    }

    override fun onSheetStart() {
        // The receiver sheet's result is dropped if either the member numbers or the channel is
        // missing. API 33 and above use the typed getSerializable; older versions cast the value.
        setFragmentResultListener(SelectAlarmReceiverFragment::class.java.simpleName) { _, bundle ->
            val memberNoList = bundle.getLongArray("selectMemberNos") ?: return@setFragmentResultListener
            val type: SendChannel = if (Build.VERSION.SDK_INT >= 33) bundle.getSerializable(
                "alarmType",
                SendChannel::class.java
            ) ?: return@setFragmentResultListener
            else bundle.getSerializable("alarmType") as? SendChannel ?: return@setFragmentResultListener
            viewModel.updatingAlarmReceivers(type, memberNoList)
        }
    }

    override fun setupViews() {
        // Each change redraws all three channels. A channel's time text comes from the first alarm
        // flagged for it, or is null when there is none.
        viewModel.alarms.observe(viewLifecycleOwner) { alarms ->
            val binding = binding ?: return@observe
            val context = binding.root.context
            binding.messengerToggleButton.isSelected = viewModel.isOn(SendChannel.Messenger)
            binding.messengerDetailLayout.visibility = if (viewModel.isOn(SendChannel.Messenger)) View.VISIBLE else View.GONE
            binding.messengerTimeText.text = alarms.firstOrNull { it.isAlarmMessenger }?.convertMessengerCaseString(context)
            binding.mailToggleButton.isSelected = viewModel.isOn(SendChannel.Mail)
            binding.mailDetailLayout.visibility = if (viewModel.isOn(SendChannel.Mail)) View.VISIBLE else View.GONE
            binding.mailTimeText.text = alarms.firstOrNull { it.isAlarmEmail }?.convertMailCaseString(context)
            binding.smsToggleButton.isSelected = viewModel.isOn(SendChannel.Sms)
            binding.smsDetailLayout.visibility = if (viewModel.isOn(SendChannel.Sms)) View.VISIBLE else View.GONE
            binding.smsTimeText.text = alarms.firstOrNull { it.isAlarmSms }?.convertSmsCaseString(context)
        }
        // The title bar's apply button, beside the reset button, hands the alarms to the form.
        binding?.titleLayout?.primaryButton?.run {
            visibility = View.VISIBLE
            text = getString(R.string.apply)
            setOnClickListener { returnScheduleAlarms() }
        }
    }

    /**
     * The bundle holds the view model's current alarm list under "scheduleAlarms"; this can be
     * null if no list was ever set.
     */
    fun returnScheduleAlarms() {
        FragmentActions.setResult(
            this, SelectAlarmSheet::class.java.simpleName,
            bundleOf("scheduleAlarms" to viewModel.alarms.value)
        )
        dismiss()
    }

    // 캘린더 공유 멤버를 불러와 알림 수신자 선택 화면을 연다.
    fun pickSharedMembers(type: SendChannel) {
        val activity = activity ?: return
        viewModel.loadSharedMembers { members ->
            DialogHolder.dialog?.dismiss()
            DialogHolder.dialog = null
            if (members.isEmpty()) {
                this.activity?.showSnackbar(R.string.schedule_empty_shared_member_text
                )
            } else {
                val bundle = Bundle()
                bundle.putSerializable("alarmType", type)
                bundle.putParcelableArray("calendarSharedMembers", members.toTypedArray())

                // Preselection lists the user numbers of this channel's alarms, skipping 0.
                // Example: mail alarms with numbers 12 and 0 give [12].
                bundle.putLongArray("selectedMembers", viewModel.alarms.value?.filter {
                    when (type) {
                        SendChannel.Messenger -> it.isAlarmMessenger
                        SendChannel.Mail -> it.isAlarmEmail
                        SendChannel.Sms -> it.isAlarmSms
                    }
                }?.filter { it.officeUserNo != 0L }
                        ?.map { it.officeUserNo }?.toLongArray())
                val receiverFragment = SelectAlarmReceiverFragment()
                receiverFragment.arguments = bundle

                this.activity?.showBottomSheet(receiverFragment)
            }
        }
    }


    fun showAlarmOptionDialog(type: SendChannel) {
        // The dialog is zero-based and alarm cases are one-based. A stored case of 2 preselects
        // row 1, and picking row 0 stores case 1.
        this.showSingleChoiceDialog(R.string.alarm,
            resources.getStringArray(R.array.schedule_alarm_option),
            viewModel.getAlarmCase(type) - 1
        ) { i, _ ->
            viewModel.updateAlarmsOption(type, i + 1)
        }
    }

    companion object {
        /** Read by the Java listeners; they ignore the value. */
        const val DEFAULT_INDEX = 0
        /** No option chosen, as the dialog listener reads it. */
        const val NO_VALUE = 0
    }
}
