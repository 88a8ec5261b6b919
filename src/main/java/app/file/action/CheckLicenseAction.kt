/*
 * Runs the stored action on the stored item when the usage response says the file is licensed;
 * otherwise it shows a one-button not-licensed dialog.
 */
package app.file.action

import app.dialog.ChoiceDialog
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir
import kr.co.solvemex.office.network.model.file.ResponseUsage

class CheckLicenseAction(private val action: (ResponseFileOrDir) -> Unit, private val item: ResponseFileOrDir, private val fragment: FileListFragment) :
    ((ResponseUsage) -> Unit) {
    override fun invoke(usage: ResponseUsage) {
        if (usage.isLicensed) {
            action(item)
        } else {
            // No dialog appears while the fragment has no context.
            fragment.context?.let {
                ChoiceDialog(it, message = fragment.getString(R.string.message_not_exist_file_license), buttonCount = 1).show()
            }
        }
    }
}
