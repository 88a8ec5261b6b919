/*
 * After a batch request succeeds, clears the selected contacts, clicks the third top bar button
 * and shows a snackbar with totalContacts; topNavigationBar must be non-null or !! throws.
 */
package app.contact.ui

import androidx.fragment.app.FragmentActivity
import app.util3.showSnackbar
import kr.co.solvemex.office.R

/**
 * 연락처 일괄 요청 성공 처리
 */
internal class ContactSuccessToastAction(
    private val fragment: ContactListFragment,
    private val activity: FragmentActivity,
    private val totalContacts: Int
) : () -> Unit {
    override fun invoke() {
        fragment.removeSelectedContacts()
        fragment.topNavigationBar!!.buttonThree.performClick()
        val msg = activity.getString(R.string.succesfully_delete, totalContacts)
        activity.showSnackbar(msg)
    }
}
