/*
 * Post-delete callback; the list screen's showResultMessage does the follow-up with the
 * permanent-delete text.
 */
package app.ixvomex

import kr.co.solvemex.office.R

/**
 * After the selected mails were deleted: they leave the list, the selection closes and the user
 * is told.
 */
class MailDeleteCallback(private val fragment: IxvoMexListFragment) : () -> Unit {
    override fun invoke() {
        fragment.showResultMessage(fragment.getString(R.string.success_mail_completely_delete))
    }
}
