/*
 * Passes a selection's position to an optional callback, and a null callback makes selection do
 * nothing.
 */
package app.hr.ui

import android.view.View
import android.widget.AdapterView

class ItemSelectedListener(
    private val selectionCallback: ((Int) -> Unit)?
): AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        selectionCallback?.invoke(position)
    }

    /**
     * Losing the selection reports nothing, so callers only ever see positions.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

}
