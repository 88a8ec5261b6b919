/*
 * Adapts a Boolean callback into a no-argument one that always reports true.
 */
package app.ixvomex

internal class TrueCallbackInvoker(val callback: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke(true)
    }
}
