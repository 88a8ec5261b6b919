/*
 * Ignores the Int it receives and dismisses the document fragment's bottom sheet.
 */
package app.approval

class ReloadOnChange(private val fragment: DocumentReadFragment) : (Int) -> Unit {
    override fun invoke(value: Int) {
        fragment.dismissBottomSheet()
    }
}
