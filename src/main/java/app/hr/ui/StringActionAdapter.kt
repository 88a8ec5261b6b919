/*
 * Turns a two-argument string action into a one-argument callback, always passing null second.
 */
package app.hr.ui

internal class StringActionAdapter(
    private val action: (String, Int?) -> Unit
) : Function1<String, Unit> {

    override fun invoke(it: String) {
        action(it, null)
    }
}
