/*
 * Every click goes to a new ActionClickListener built with the same fragment and kind 6.
 */
package app.navigation

import android.view.View
import app.approval.ActionClickListener
import app.mail.MailWriteFragment

/** The composer's more button opens the same send options as the top bar (reservation, encryption). */
class MoreClickListener(private val fragment: MailWriteFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        ActionClickListener(fragment, 6).onClick(v)
    }
}
