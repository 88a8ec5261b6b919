/*
 * A no-argument action that calls the read fragment's sendSmallChangeResult.
 */
package app.ui

class PostReadRefreshAction(private val fragment: PostReadFragment) : () -> Unit {
    override fun invoke() {
        fragment.sendSmallChangeResult()
    }
}
