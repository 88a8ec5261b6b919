/*
 * Sets exitConfirmed to true first, then dismisses the fragment's bottom sheet.
 */
package app.ui

class ResetFlagAction(
    private val fragment: PostWriteFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.exitConfirmed = true
        fragment.dismissBottomSheet()
    }
}
