/*
 * Wraps a no-argument callback in its own class and forwards each invocation unchanged.
 */
package app.hr.ui

class UnitCallback(private val callback: () -> Unit) : () -> Unit {

    override fun invoke() = callback()
}
