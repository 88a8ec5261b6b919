/*
 * An observer on a boolean that toggles one text view of the mail composer.
 */
package app.security

import android.view.View
import androidx.lifecycle.Observer
import app.mail.MailWriteFragment
import kr.co.solvemex.office.R

/** Shows in the composer whether the mail goes out encrypted. */
class SharedFlagObserver(private val fragment: MailWriteFragment, private val kind: Int) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val text = fragment.binding?.textView7 ?: return
        text.visibility = if (value) View.VISIBLE else View.GONE
        // The text is set only when the view is shown; hiding the view leaves the last text in
        // place.
        if (value) text.setText(R.string.mail_send_encrypt)
    }
}
