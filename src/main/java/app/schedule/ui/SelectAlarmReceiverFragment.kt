/*
 * Bottom sheet for choosing which shared members receive an alarm. The arguments supply the
 * members, the channel (alarmType) and the preselected member numbers. onViewCreated fills a
 * SharedMemberAdapter with them, and the adapter reports back through MemberAdapterCallbacks to
 * refresh the header. Submitting sets submitted, posts the selection and channel as a fragment
 * result keyed by the class name, then dismisses. Backing out dismisses directly unless the
 * selection changed; in that case a cancel dialog is shown.
 */
package app.schedule.ui

import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.approval.ClickHandler
import app.schedule.ui.ClickDispatcher as AlarmTypeClickListener
import app.schedule.SharedMemberAdapter
import app.util3.FragmentActions
import app.util3.RecyclerViewUtil
import calendar.model.SendChannel
import kr.co.solvemex.office.ProjectClickListener
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.BottomSheetSelectAlarmReceiverBinding
import kr.co.solvemex.office.network.model.schedule.ResponseProject
import kr.co.solvemex.office.ui.schedule.SelectAlarmReceiverViewModel
import kr.co.solvemex.office.ui.views.ItemCheckBox

class SelectAlarmReceiverFragment : HiltFragmentBase<BottomSheetSelectAlarmReceiverBinding>() {

    val viewModel by viewModels<SelectAlarmReceiverViewModel>()

    @JvmField
    var submitted = false


    /**
     * Returns an empty array when there is no binding or the list's adapter is not a
     * SharedMemberAdapter, so callers always get an array.
     */
    @Suppress("DEPRECATION")
    val selectedMemberNos: LongArray
        get() {
            val adapter = binding?.memberList?.adapter as? SharedMemberAdapter ?: return LongArray(0)
            val selectedUserNos = adapter.selectedUserNos
            return selectedUserNos.toLongArray()
        }

    @Suppress("DEPRECATION")
    val sharedMembers: Array<ResponseProject.SharedMember>?
        get() {
            val args = arguments ?: return null
            // API 33 added the typed getParcelableArray; older releases need the untyped call, its
            // items kept by type, hence the version split.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelableArray("calendarSharedMembers", ResponseProject.SharedMember::class.java)
            } else {
                args.getParcelableArray("calendarSharedMembers")?.filterIsInstance<ResponseProject.SharedMember>()?.toTypedArray()
            }
        }

    /**
     * Uses the same version split as sharedMembers. On older releases, a stored value that is not
     * a SendChannel becomes null.
     */
    @Suppress("DEPRECATION")
    val alarmType: SendChannel?
        get() =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getSerializable("alarmType", SendChannel::class.java)
            } else {
                arguments?.getSerializable("alarmType") as? SendChannel
            }

    /**
     * The checkbox is NONE at zero selected, ALL when the count equals availableCount, and CHECK
     * otherwise. NONE wins when both are zero because it is matched first. E.g. 3 of 5 gives CHECK
     * and "select all"; 5 of 5 gives ALL and "unselect all".
     */
    fun updateHeader(selectedCount: Int, availableCount: Int) {
        binding?.apply {
            selectAllCheckBox.setStatus1(when (selectedCount) {
                NO_INDEX -> ItemCheckBox.Status2.NONE
                availableCount -> ItemCheckBox.Status2.ALL
                else -> ItemCheckBox.Status2.CHECK
            })
            selectAllText.setText(
                when (selectedCount) {
                    availableCount -> R.string.unselect_all
                    else -> R.string.select_all
                }
            )
            titleLayout.secondaryButton.text = selectedCount.toString() + " " + getString(R.string.member)
        }
    }

    fun submitSelection() {
        // submitted is set first, so any later isCancelBlocked call dismisses without asking.
        submitted = true
        FragmentActions.setResult(
            this,
            javaClass.simpleName,
            bundleOf(
                "selectMemberNos" to selectedMemberNos,
                "alarmType" to alarmType
            )
        )
        dismiss()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetSelectAlarmReceiverBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {

            // Preselected member numbers from the arguments, or an empty list when none were
            // passed.
            val initialMemberNos = arguments?.getLongArray("selectedMembers")?.toList() ?: ArrayList<Long>()

            titleLayout.title.text = getString(R.string.select)
            // The available count covers members already preselected, plus those with an email for
            // Mail or a cell phone for any other channel. It is NO_INDEX (0) when there are no
            // shared members.
            updateHeader(initialMemberNos.size, sharedMembers?.count {
                it.officeUserNo in initialMemberNos || when (alarmType) {
                    SendChannel.Mail -> it.email.isNullOrEmpty().not()
                    else -> it.cellPhone.isNullOrEmpty().not()
                }
            } ?: NO_INDEX)
            titleLayout.secondaryButton.run {
                visibility = View.VISIBLE
                text = initialMemberNos.size.toString() + " " + getString(R.string.member)
            }
            receiverTypeText.setText(when (alarmType) {
                SendChannel.Mail -> R.string.mail_receiver
                else -> R.string.mail_receiver
            })
            memberList?.run {
                RecyclerViewUtil.addDivider(this)
                layoutManager = LinearLayoutManager(context)
                val adapter = SharedMemberAdapter(initialMemberNos.toList(), MemberAdapterCallbacks(this@SelectAlarmReceiverFragment))
                this.adapter = adapter
                // Without shared members the list stays empty. The labelled return leaves only
                // this run block.
                adapter.submitList((this@SelectAlarmReceiverFragment.sharedMembers?.toList() ?: return@run))
            }
        }
    }

    override fun onViewReady() {
        binding?.apply {
            // The back button runs the same check as a cancel, and its result is ignored here.
            titleLayout.back.setOnClickListener { input -> isCancelBlocked() }
            titleLayout.secondaryButton.setOnClickListener { submitSelection() }
            selectAllCheckBox.setOnClickListener(ProjectClickListener(this@SelectAlarmReceiverFragment, 6))
            selectAllLayout.setOnClickListener(ClickHandler(this, 6))
        }
    }

    /**
     * Returns true only when the dialog is shown, which happens when nothing was submitted and the
     * selection differs from the preselected array. contentEquals compares element by element, so
     * the same members in another order, or a selection with no preselected array, count as
     * changed. Every other path dismisses and returns false.
     */
    override fun isCancelBlocked(): Boolean {
        val selectedMemberNos = selectedMemberNos
        val cgScheduleRepeatOption = arguments?.getLongArray("selectedMembers")
        val compare = cgScheduleRepeatOption contentEquals selectedMemberNos
        if (submitted) {
            dismiss()
            return false
        } else if (!compare) {
            // Without a context it returns false and leaves the sheet open.
            AlertDialog.Builder(context ?: return false, R.style.BaseAlertDialogStyle)
                .setTitle(getString(R.string.cancel))
                .setItems(R.array.select_cancel, AlarmTypeClickListener(this, 0))
                .setCancelable(true)
                .show()
            return true
        } else {
            dismiss()
            return false
        }
    }

    companion object {
        /**
         * Zero as a count: no members selected, or no members available.
         */
        const val NO_INDEX = 0
    }

}
