/*
 * Turns the checked boxes of the work request filter into two enum lists, posts them as a fragment
 * result keyed by the filter's class name, and leaves the filter. The boxes' labels are the only
 * link between the screen and the enums.
 */
package app.ui

import android.view.View
import android.widget.CheckBox
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import app.approval2.DocumentStatus
import app.attendance.WorkCategory
import app.hr.ui.WorkRequestFilterFragment
import kr.co.solvemex.office.databinding.FragmentWorkRequestFilterBinding

/**
 * Click on a screen's action button; [kind] names the screen. 6: the work request filter's done
 * button hands the checked document types and approval states back to the list and closes.
 */
class ActionClickListener(private val target: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Every other kind ignores the click.
        if (kind != 6) return
        val fragment = target as WorkRequestFilterFragment
        val binding = fragment.binding as FragmentWorkRequestFilterBinding
        // A box stands for the type or state whose title is its label, as the screen checks them.
        val checked = with(binding) {
            listOf(documentTypeBox1, documentTypeBox2, documentTypeBox3, documentTypeBox4, documentTypeBox5,
                documentTypeBox6, approvalStatusBox1, approvalStatusBox2, approvalStatusBox3)
        }.filter(CheckBox::isChecked).map { it.text.toString() }
        // A constant is picked when its title string equals some checked label; with nothing
        // checked, both lists are empty.
        val documentTypes = WorkCategory.values().filter { fragment.getString(it.titleResId) in checked }
        val approvalStates = DocumentStatus.values().filter { fragment.getString(it.titleResId) in checked }
        // The ArrayList values go into the bundle as Serializable lists.
        fragment.setFragmentResult(
            WorkRequestFilterFragment::class.java.simpleName,
            bundleOf(
                "checkedDocumentTypesForFilter" to ArrayList(documentTypes),
                "checkedApprovalStatusTypesForFilter" to ArrayList(approvalStates)
            )
        )
        // The result is set before the pop, so the listener receives it once its own screen is
        // started again.
        fragment.parentFragmentManager.popBackStack()
    }
}
