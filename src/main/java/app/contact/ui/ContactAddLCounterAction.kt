/*
 * Raises indexState by one before calling onDone, so the callback already sees the incremented
 * index.
 */
package app.contact.ui

import kr.co.solvemex.office.ui.contact.ContactAddViewModel

/**
 * index 값을 1 늘린 뒤 콜백을 호출한다.
 */
internal class ContactAddLCounterAction(
    private val viewModel: ContactAddViewModel,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val index = viewModel.indexState
        index.value = index.value + 1
        onDone()
    }
}
