/*
 * Ignores the integer it receives and only dismisses the fragment's bottom sheet.
 */
package app.hr.ui

class WorkCheckReloadCallback(
    private val fragment:VacationDetailFragment
) : (Int)->Unit {
    override fun invoke(v: Int) {
        fragment.dismissBottomSheet()
    }

}
