/*
 * Adapts a boolean callback into a no-argument action that always passes true.
 */
package app.mail

class ConfirmTrueAction(
    private val callback: (Boolean) -> Unit
) : () -> Unit {

    override fun invoke() {
        callback(true)
    }
}
