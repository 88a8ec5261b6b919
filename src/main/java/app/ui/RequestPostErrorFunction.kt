/*
 * Forwards each error message unchanged to the fragment's requestPostErrorCallback.
 */
package app.ui

class RequestPostErrorFunction(
    private val fragment: PostReadFragment,
) : (String) -> Unit {
    override fun invoke(message: String) {
        fragment.requestPostErrorCallback(message)
    }
}
