/*
 * When editable, adds an address row; otherwise removes the view held in the clicked view's tag,
 * then refreshes the add button.
 */
package app.contact.ui

import android.view.View

class TagRemoveClickListener(private val editable: Boolean, private val fragment: ContactAddFragment): View.OnClickListener {

    override fun onClick(v: View?) {
        if (editable) {
            fragment.addAddressRow()
        } else {
            val layout = fragment.binding!!.llAddress
            layout.removeView(v!!.tag as View)
            fragment.updateAddressAddButton()
        }
    }
}
