/*
 * Deletes the adapter's mails through the fragment's view model and shows a success toast once the
 * delete callback runs.
 */
package app.ixvomex

import app.mail3.MailListAdapter
import app.util3.showToast
import kr.co.solvemex.office.R

class MailShareSuccessHandler(
    private val fragment: IxvoMexListFragment,
    private val adapter: MailListAdapter
) : (Any) -> Unit {
    override fun invoke(any: Any) {
        any as Int
        fragment.viewModel.deleteMails(adapter.getEmails()) {
            fragment.showToast(fragment.getString(R.string.success_mail_completely_delete))
        }
    }
}
