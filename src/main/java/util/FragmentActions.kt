package util

import android.content.Intent
import android.net.Uri
import app.contact.ui.ContactDetailFragment

/** Actions that rows of the contact detail screen start. */
object FragmentActions {
    /** A tapped phone number opens the dialer with it. */
    @JvmStatic
    fun handleClick(fragment: ContactDetailFragment, value: String) {
        fragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$value")))
    }
}
