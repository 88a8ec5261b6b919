/*
 * Click handler that puts focus in the tag sheet's name field and opens the soft keyboard for it.
 */
package app.contact.ui

import android.view.View
import app.util3.showKeyboard

/** The tag sheet's "add a tag" text: the name field takes focus, with the keyboard. */
class ContactClickListener(private val sheet: SelectContactTagBottomSheet, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Returns quietly once the sheet's binding has been cleared.
        val field = sheet.binding?.editTagName ?: return
        field.requestFocus()
        sheet.activity?.let { showKeyboard(it, field) }
    }
}
