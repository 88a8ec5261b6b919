/*
 * Extension helpers that give the shared click listeners the calls they make on other screens.
 */
package app.approval

import app.mail.select.ApproverSelectFragment

/*
 * Members the shared click listeners of this package read on other screens' classes, worked out
 * from what those classes hold. A member of the same name, once added, takes precedence.
 */

/** Leaves the selection screen, as its back button does. */
internal fun ApproverSelectFragment.close() {
    // A detached fragment has no activity, so nothing happens.
    activity?.onBackPressed()
}
