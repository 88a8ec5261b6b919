/*
 * Passes an error message on to the read fragment's requestPostErrorCallback.
 */
package app.ui

class PostErrorCallbackRef2(private val fragment: PostReadFragment) : (String) -> Unit {
    override fun invoke(message: String) {
        fragment.requestPostErrorCallback(message)
    }
}
