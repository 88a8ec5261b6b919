/*
 * Copies the stored name and address, formatted as the name followed by the address in angle
 * brackets, to the clipboard under a string-resource label.
 */
package app.mail2

import app.util3.copyToClipboard
import kr.co.solvemex.office.R
import kr.co.solvemex.office.ui.basemail.BaseMailWriteViewModel

class CopyEmailToClipboard(
    private val fragment: BaseMailWriteFragment<BaseMailWriteViewModel>,
    private val name: String,
    private val address: String
): (Any?) -> Unit{

    override operator fun invoke(p1: Any?) {
        // the selected option index is not needed here
        (p1 as Number).toInt()
        val activity = fragment.activity
        // Nothing is copied once the fragment has detached.
        if (activity != null) {
            val text = "$name <$address>"
            val label = activity.getString(R.string.message_11020877)
            activity.copyToClipboard(text, label)
        }
    }
}
