/*
 * Once the fragment has an activity, shows a success message formatted with the item's title, then
 * closes any open ExternalLinkSheet.
 */
package app.file.action

import app.sharelink.ExternalLinkSheet
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir

class ExternalLinkSuccessAction(private val fragment: FileListFragment, private val item: ResponseFileOrDir) : (() -> Unit) {
    override fun invoke() {
        fragment.activity?.let {
            FormattedMessages.showFormattedMessage(
                fragment,
                R.string.success_share_external_link,
                arrayOf(item.title),
                "getString(R.string.succe\u2026xternal_link, item.title)",
                it
            )
        }
        // The tag is the sheet's simple class name; the safe cast yields null when no sheet, or
        // one of another type, is found, so dismiss is skipped.
        val sheet: BottomSheetDialogFragment? = fragment.findFragmentByTag(ExternalLinkSheet::class.java.simpleName) as? ExternalLinkSheet
        sheet?.dismiss()
    }
}
