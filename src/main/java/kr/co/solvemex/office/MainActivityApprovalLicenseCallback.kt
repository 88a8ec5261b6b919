/*
 * Handles the user's answer to a license approval prompt: agreement runs the stored menu item
 * through the activity, and refusal shows an error snackbar.
 */
package kr.co.solvemex.office

import office.types.MenuItem
import app.util3.showSnackbar

class MainActivityApprovalLicenseCallback(
    private val activity: MainActivity,
    private val menuItem: MenuItem
) : (Boolean) -> Unit {
    override fun invoke(isApproval: Boolean) {
        if (isApproval) {
            activity.handleMenuItem(menuItem)
        } else {
            activity.showSnackbar(R.string.error_approval_license_not_agree)
        }

    }
}
