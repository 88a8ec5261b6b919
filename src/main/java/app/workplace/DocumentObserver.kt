/*
 * Fills a request detail screen when its document arrives from the view model. The target must be
 * the fragment type that kind names, since a mismatched pair fails with ClassCastException at the
 * cast.
 */
package app.workplace

import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import app.adapter.WorkChangeAdapter
import app.hr.ui.ChangeWorkCheckRequestDetailFragment
import app.hr.ui.WorkRequestDetailFragment
import app.util3.goneIfVisible
import app.util3.showIfHidden
import coroutines.core.DialogHolder
import kr.co.solvemex.office.databinding.ViewChangeWorkCheckRequestDetailBinding
import kr.co.solvemex.office.network.model.approval.ResponseDocument
import kr.co.solvemex.office.network.model.hrwork.ResponseChangeWorkCheckRequestDocument

/**
 * The request detail screens' document observers; [kind] picks the target: 2 the approval document
 * of any [WorkRequestDetailFragment], 5 the content of a [ChangeWorkCheckRequestDetailFragment].
 */
class DocumentObserver(private val target: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Every kind other than 5 takes the approval document branch.
        when (kind) {
            5 -> {
                // Kind 5 expects a non-null ResponseChangeWorkCheckRequestDocument.
                val fragment = target as ChangeWorkCheckRequestDetailFragment
                val content = (value as ResponseChangeWorkCheckRequestDocument).content
                fragment.binding.targetUserName.text = content.targetUser.name
                fragment.binding.workDate.text = content.korWorkDate
                // The comment is HTML, and legacy mode separates its block elements with blank
                // lines.
                fragment.binding.commentText.text =
                    HtmlCompat.fromHtml(content.getConvertComment(), HtmlCompat.FROM_HTML_MODE_LEGACY)
                // Only a content binding of this layout carries the list; with any other binding
                // or adapter type the rows are not updated.
                val list = (fragment.contentBinding as? ViewChangeWorkCheckRequestDetailBinding)?.recyclerView
                (list?.adapter as? WorkChangeAdapter)?.submitList(content.workData)
            }
            else -> {
                val fragment = target as WorkRequestDetailFragment<*, *>
                // A null document is ignored, and the progress dialog stays on screen.
                val document = value as ResponseDocument? ?: return
                // The document is in: the progress shown since the screen opened goes.
                DialogHolder.dismissProgressDialog()
                // Only a request the user may still withdraw offers the cancel menu.
                fragment.binding.topSection.buttonOne.apply {
                    if (document.enableCancel()) showIfHidden() else goneIfVisible()
                }
            }
        }
    }
}
