/*
 * Adds one to the view model's indexState value, then runs the onDone callback given at
 * construction.
 */
package app.contact.ui

import kr.co.solvemex.office.ui.contact.ContactAddViewModel

class ContactAddCountIncrementAction(
    private val model: ContactAddViewModel,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val nonNullInt = model.indexState
        nonNullInt.value += 1
        onDone()
    }
}
