/*
 * Adds one to the view model's countState value, then calls onDone, so the callback already sees
 * the new count.
 */
package app.contact.ui

import kr.co.solvemex.office.ui.contact.ContactAddViewModel

/**
 * count 값을 1 늘린 뒤 콜백을 호출한다.
 */
internal class ContactAddHCounterAction(
    private val viewModel: ContactAddViewModel,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val count = viewModel.countState
        count.value = count.value + 1
        onDone()
    }
}
