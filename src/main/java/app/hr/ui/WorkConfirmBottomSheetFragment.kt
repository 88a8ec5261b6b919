/*
 * Builds the request-type choices afresh each time the view is created and maps a tapped row back
 * to its type by position.
 */
package app.hr.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import app.attendance.AttendanceRequestType
import app.util3.TextUtils2
import app.util3.TextUtils2.isYes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The request types the user can write from the request list: a plan change when the user may
 * modify their own plan, then correction, overtime and holiday work. Picking one opens its form
 * from the list screen that shows this sheet.
 */
class WorkConfirmBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast fails unless the sheet is shown as a child of WorkRequestListFragment.
        val owner = parentFragment as WorkRequestListFragment
        val types = buildList {
            // A missing permission counts as an empty string, so the plan-change row is then left
            // out.
            if ((owner.viewModel.myPerm.value?.canModifyMyPlan ?: "").isYes()) add(AttendanceRequestType.CHANGE_WORK_PLAN)
            add(AttendanceRequestType.CHANGE_WORK_CHECK)
            add(AttendanceRequestType.OVER_WORK)
            add(AttendanceRequestType.HOLIDAY_WORK)
        }
        // The same list feeds both the listener and the adapter, so a row's position is its type's
        // index.
        val listener = WorkCheckDialogClickListener(types, owner)
        return ListView(inflater.context).apply {
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, types.map { getString(it.titleResId) })
            setOnItemClickListener { _, _, position, _ ->
                dismiss()
                listener.onClick(requireDialog(), position)
            }
        }
    }
}
