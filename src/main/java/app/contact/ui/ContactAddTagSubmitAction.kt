/*
 * Casts the picked value to String, stores it as the view model's nameText, then runs onDone; any
 * non-String value throws ClassCastException.
 */
package app.contact.ui

import kr.co.solvemex.office.ui.contact.ContactAddViewModel

class ContactAddTagSubmitAction(
    private val model: ContactAddViewModel,
    private val onDone: () -> Unit
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        model.nameText.value = p1 as String
        onDone()
    }
}
