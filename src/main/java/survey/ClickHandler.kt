/*
 * One click listener serves three screens and picks its action by kind. It casts first and second
 * to the types that action expects, so callers must pair kind with matching arguments or the click
 * throws ClassCastException. Kind 0 forwards a survey item to a callback, kind 1 switches a
 * share-link dialog to its access-type controls, and any other kind opens a single-choice staff
 * dialog on a fragment.
 */
package survey

import app.util3.showSingleChoiceDialog
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

import app.hr.ui.BaseWorkRequestWriteFragment
import app.hr.ui.MemberSelectionHandler
import app.sharelink.ShareExternalLinkDialog
import app.util3.FragmentActions

import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.board.ResponseSurveyContents
import kr.co.solvemex.office.network.model.file.ResponseShareExternalLink
import kr.co.solvemex.office.network.model.hr.ResponseMember
import kr.co.solvemex.office.ui.hr.BaseWorkRequestWriteViewModel

class ClickHandler(private val first: Any?, private val second: Any?, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val onClick = first as (ResponseSurveyContents) -> Unit
                val item = second as ResponseSurveyContents
                onClick(item)
            }
            // Clears the access type to an empty string. When the dialog's binding exists, it also
            // shows the access-type layout and hides the link button; with a null binding only the
            // model changes.
            1 -> {
                val model = first as ResponseShareExternalLink
                val dialog = second as ShareExternalLinkDialog
                model.accessType = ""
                dialog.binding?.accessTypeLayout?.visibility = View.VISIBLE
                dialog.binding?.linkButton?.visibility = View.GONE
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val departments = first as List<ResponseMember>
                val fragment = second as BaseWorkRequestWriteFragment<ViewBinding, BaseWorkRequestWriteViewModel>
                var index = 0
                val iterator = departments.iterator()
                // Stays -1 when no nodeName matches the clicked view's text. With names [A, B] and
                // the view showing B, the loop stops with findIndex 1.
                var findIndex = -1
                while (iterator.hasNext()) {
                    val member = iterator.next()
                    val nodeName = member.nodeName
                    if (nodeName == (view as TextView).text) {
                        findIndex = index
                        break
                    }
                    index++
                }
                // Null node names become empty strings, so the option array lines up index for
                // index with departments and findIndex.
                fragment.showSingleChoiceDialog(
                    R.string.work_request_write_dialog_title_staff,
                    (departments.map { it.nodeName.orEmpty() }).toTypedArray(), // 구조 선택 dialog
                    findIndex,
                    MemberSelectionHandler(fragment)
                )
            }
        }
    }
}
