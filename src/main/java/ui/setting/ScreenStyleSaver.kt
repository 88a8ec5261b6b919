/*
 * Saves this instance's style string to preferences, then posts a ScreenStyleRunnable for the
 * fragment 500 ms later.
 */
package ui.setting

import kr.co.solvemex.office.OfficeApp

class ScreenStyleSaver(private val owner: ScreenStyleFragment, val styleValue: String) : (Int) -> Unit {
    override fun invoke(selectedValue: Int) {
        OfficeApp.prefs.screenStyle = styleValue
        owner.binding.root.postDelayed(ScreenStyleRunnable(owner), 500)
    }
}
