/*
 * Int callback that ignores count and runs callback when it is not null.
 */
package app.hr.ui

internal class NullableCallbackInvoker(
    private val callback: (() -> Unit)?
) : (Int) -> Unit {

    override fun invoke(count: Int) {
        callback?.invoke()
    }
}
