/*
 * Ignores the integer it receives and closes the fragment's bottom sheet.
 */
package app.hr.ui

class ReloadCallback(
    private val fragment: VacationDetailFragment
): (Int) -> Unit {

    override fun invoke(p1: Int) {
        fragment.dismissBottomSheet()
    }

}
