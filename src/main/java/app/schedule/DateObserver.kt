/*
 * An observer on a nullable date that drives one text view of the mail composer.
 */
package app.schedule

import android.view.View
import androidx.lifecycle.Observer
import app.mail.MailWriteFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Shows the reservation time of a scheduled mail in the composer, or hides it. */
class DateObserver(private val fragment: MailWriteFragment, private val kind: Int) : Observer<Date?> {
    override fun onChanged(value: Date?) {
        // Does nothing while the fragment has no binding.
        val text = fragment.binding?.textView3 ?: return
        text.visibility = if (value == null) View.GONE else View.VISIBLE
        // The date is formatted in the device's default locale and time zone, on a 24-hour clock;
        // a null date clears the text as well as hiding it.
        text.text = value?.let { SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(it) }
    }
}
