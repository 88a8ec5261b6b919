/*
 * Exposes the fragment's callbackDocumentCheck as a no-argument function.
 */
package app.approval

class DocumentCheckCallbackRef(
val fragme: DocumentReadFragment
) : () -> Unit {

    override fun invoke() {
        fragme.callbackDocumentCheck()
    }
}
