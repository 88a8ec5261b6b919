/*
 * Closes the fragment's bottom sheet when invoked; the value must be an Int, though its number is
 * unused.
 */
package app.hr.ui

import androidx.viewbinding.ViewBinding
import kr.co.solvemex.office.ui.hr.BaseWorkRequestWriteViewModel

class DismissHandler(private val fragment: BaseWorkRequestWriteFragment<ViewBinding, BaseWorkRequestWriteViewModel>) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (value as Int)
            fragment.dismissBottomSheet()
        }
}
