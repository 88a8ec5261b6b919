/*
 * Retry callback for the mail list: invoking it re-runs the view model's search refresh and shows
 * a retry snackbar when an activity exists.
 */
package app.mail

import androidx.fragment.app.FragmentActivity
import app.util3.showSnackbar
import kr.co.solvemex.office.R

class RetryOnErrorAction(val fragment: MailListFragment) : Function0<Unit> {
    override fun invoke() {
        this.fragment.viewModel.refreshSearch()
        val activity: FragmentActivity? = this.fragment.getActivity()
        if (activity != null) {
            activity.showSnackbar(R.string.action_retry)
        }
    }
}
