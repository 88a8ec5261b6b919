/*
 * No-argument action that hands the no-data error string resource to the given callback.
 */
package app.hr.ui

import kr.co.solvemex.office.R

internal class ShowMessageAction(private val callback: (resId: Int) -> Unit) : Function0<Unit> {
    override fun invoke() {
        callback(R.string.err_no_data)
    }
}
