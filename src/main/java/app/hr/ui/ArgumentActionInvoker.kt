/*
 * No-argument callback that calls fragment.startCheckForRecord with the stored value.
 */
package app.hr.ui

internal class ArgumentActionInvoker(
    private val fragment: WorkCheckFragment,
    private val value: String
) : () -> Unit {

    override fun invoke() {
        fragment.startCheckForRecord(value)
    }
}
