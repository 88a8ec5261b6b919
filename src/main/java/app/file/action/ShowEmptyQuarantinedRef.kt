/*
 * Asks the user to confirm emptying the quarantine folder. The ChoiceDialog's title is formatted
 * with the item count, the count is also shown as text, and the OK button uses the delete colour.
 * Pressing OK runs LoadUsageAction on the fragment.
 */
package app.file.action

import app.dialog.ChoiceDialog
import app.util3.getThemeAttr
import kr.co.solvemex.office.R

internal class ShowEmptyQuarantinedRef(
    private val owner: FileListFragment
) : Function1<Int, Unit> {
    override fun invoke(count: Int) {
        // No dialog is shown when the fragment has no context.
        owner.context?.let { ctx ->
            val title = owner.getString(R.string.question_empty_quarantined, count)
            // The count text is a plain decimal string, so a count of 3 becomes "3".
            val countText = count.toString()
            val message = owner.getString(R.string.message_completely_delete_quarantined_dir_or_file)
            val confirmText = owner.getString(R.string.empty_quarantined)
            val confirmColor = ctx.getThemeAttr(R.color.colorDelete)
            val reload = LoadUsageAction(owner)
            ChoiceDialog(
                ctx, title, countText, message,
                okBtnText = confirmText, okTextColor = confirmColor, onOkClick = reload
            ).show()
        }
    }
}
