/*
 * Raises positionState by one before calling onDone, so the callback already sees the incremented
 * position.
 */
package app.contact.ui

import kr.co.solvemex.office.ui.contact.ContactAddViewModel

/**
 * position 값을 1 늘린 뒤 콜백을 호출한다.
 */
internal class ContactAddJCounterAction(
    private val viewModel: ContactAddViewModel,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val position = viewModel.positionState
        position.value = position.value + 1
        onDone()
    }
}
