/*
 * Handles row actions from the attendance-change list of `ChangeWorkCheckRequestFragment`. Each
 * edit looks up the row with `findUserByNo`, builds a new list in which every row equal to it is
 * replaced by a changed copy, and assigns that list back to `filteredItems`. The rows are never
 * changed in place. Choice dialogs are filled from the view model's reason and record-type data,
 * and the picked index maps back into the same list. Time changes open a
 * `TimePickerDialogFragment` with arguments for the row.
 */
package app.hr.ui

import android.os.Bundle
import app.adapter.ChangeWorkCheckAdapter
import app.attendance.ChangeType
import app.hr.Duration2
import app.pickers.TimePickerDialogFragment
import app.util3.showSingleChoiceDialog
import kr.co.solvemex.office.R

class WorkCheckActionHandler(
    private val fragment: ChangeWorkCheckRequestFragment,
) : ChangeWorkCheckAdapter.ChangeWorkCheckListener {
    override fun onTimeSet(
        userNo: String,
        id: Long?,
    ) {
        // The modify-reason options come from `modifyReasonsData`; if that is null or empty, no
        // dialog appears.
        val displayName = fragment.viewModel.modifyReasonsData.value
        if (displayName.isNullOrEmpty()) return

        val options = List(displayName.size) { displayName[it].comment }.toTypedArray()
        // Gives -1 when no reason has this id, including when `id` is null, and that value is
        // passed to the dialog unchanged.
        val defaultIndex = displayName.indexOfFirst { it.id == id }

        fragment.showSingleChoiceDialog(
            R.string.label_select_modify_reason,
            options,
            defaultIndex,
        ) { selectedIndex, _ ->
            with(fragment.viewModel) {
                // The row is looked up again when the choice is made; if it is gone by then,
                // nothing changes.
                val selected = findUserByNo(userNo) ?: return@with
                filteredItems.value
                    ?.let { list ->
                        List(list.size) { e ->
                            val item = list[e]
                            // Rows are matched with `equals`, so every row equal to the found one
                            // gets the new reason.
                            if (selected == item) {
                                item
                                    .copy(
                                        reasonId = displayName[selectedIndex].id,
                                    ).apply {
                                        // Rows added in this session keep `add`, and any other row
                                        // becomes `modify`. The change applies to the copy, not to
                                        // the original row.
                                        if (this.workMode != ChangeType.add) {
                                            workMode = ChangeType.modify
                                        }
                                    }
                            } else {
                                item
                            }
                        }
                    }?.also {
                        // A new list is assigned rather than the old one mutated, so observers of
                        // `filteredItems` see the change.
                        this.filteredItems.value = it
                    }
            }
        }
    }

    override fun onDateSet(
        userNo: String,
        recordTypeId: String?,
    ) {
        val displayName = fragment.viewModel.recordTypesData.value
        // A null or empty record-type list returns before any dialog appears.
        val options =
            displayName
                ?.takeIf { it.isNotEmpty() }
                ?.map { it.name }
                ?.toTypedArray()
                ?: return
        val defaultIndex = displayName.indexOfFirst { it.id == recordTypeId }

        fragment.showSingleChoiceDialog(
            R.string.label_record_type,
            options,
            defaultIndex,
        ) { selectedIndex, _ ->

            with(fragment.viewModel) {
                val modifier = findUserByNo(userNo) ?: return@with
                val recordType = displayName[selectedIndex]
                filteredItems.value
                    ?.let { list ->
                        List(list.size) { e ->
                            val item = list[e]
                            if (modifier == item) {
                                // Name and id both come from the picked record type, and
                                // `workMode` stays as it was.
                                item.copy(
                                    workName = recordType.name,
                                    workStatusId = recordType.id,
                                )
                            } else {
                                item
                            }
                        }
                    }?.also { filteredItems.value = (it) }
            }
        }
    }

    /**
     * Whether rows can be edited is decided entirely by the fragment.
     */
    override fun isEditable() = fragment.hasModifiableReason()

    override fun onRemove(userNo: String) {
        with(fragment.viewModel) {
            val removeTarget = findUserByNo(userNo) ?: return@with
            filteredItems.value?.toMutableList()?.also { list ->
                // Rows added in this session are dropped; existing rows are only marked as deleted
                if (removeTarget.workMode == ChangeType.add) {
                    // `remove` drops only the first row equal to the target.
                    list.remove(removeTarget)
                    filteredItems.value = list
                } else {
                    // Existing rows stay in the list as copies flagged deleted with mode `del`, so
                    // the deletion can still be sent.
                    List(list.size) { e ->
                        val item = list[e]
                        if (removeTarget == item) {
                            item.copy(
                                isDeleted = true,
                                workMode = ChangeType.del,
                            )
                        } else {
                            item
                        }
                    }.also { filteredItems.value = it }
                }
            }
        }
    }

    override fun onTimeChange(
        duration: Duration2,
        id: String,
    ) {
        // Without an attached activity, no picker is shown.
        val activity = fragment.activity ?: return
        val bundle =
            Bundle().apply {
                // The picker gets the current duration as text, a one-minute step and the row id.
                putString("time", duration.toString())
                putInt("minuteInterval", 1)
                putString("id", id)
            }
        TimePickerDialogFragment()
            .apply {
                arguments = bundle
            }.show(activity.supportFragmentManager, null)
    }

    /**
     * Returns the matching reason's comment, or null when reasons are not loaded or none has this
     * id.
     */
    override fun formatMillis(reasonId: Long): String? =
        fragment.viewModel.modifyReasonsData.value
            ?.firstOrNull { it.id == reasonId }
            ?.comment
}
