/*
 * Applies the tag-name check result to the sheet's views, setting the two visibilities opposite
 * ways; a null binding does nothing.
 */
package app.contact.ui

import android.view.View

class SelectTagVisibilityRunnable(private val sheet: SelectContactTagBottomSheet, private val result: Boolean): Runnable {

    override fun run() {
        val binding = sheet.binding
        binding?.i?.visibility = if (result) View.VISIBLE else View.GONE
        binding?.emptyLayout?.visibility = if (result) View.GONE else View.VISIBLE
    }
}
