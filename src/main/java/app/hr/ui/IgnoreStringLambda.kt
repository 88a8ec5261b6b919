/*
 * String callback that ignores its argument and does nothing at all.
 */
package app.hr.ui

object IgnoreStringLambda : Function1<String, Unit> {
    override fun invoke(_unused: String) {}
}
