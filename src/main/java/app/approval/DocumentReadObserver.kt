/*
 * Relays an untyped LiveData value to one of two HR screens, picked by the kind fixed at
 * construction. Any kind other than 3 or 4 ignores every value.
 */
package app.approval

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.hr.ui.BaseWorkRequestWriteFragment
import coroutines.core.DialogHolder
import java.util.Date

/**
 * Observer of the HR screens; [kind] names the screen. 3: a vacation request shows its progress
 * dialog while the value is true. 4: a work request form takes a newly picked day.
 */
class DocumentReadObserver(private val target: Fragment, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // Anything but true, including null or a non-Boolean value, dismisses the dialog.
            3 -> if (value == true) DialogHolder.showProgressDialog(target.context) else DialogHolder.dismissProgressDialog()
            // A non-Date value is ignored. For kind 4, target must be a
            // BaseWorkRequestWriteFragment or the cast throws.
            4 -> if (value is Date) (target as BaseWorkRequestWriteFragment<*, *>).onDateChanged(value)
        }
    }
}
