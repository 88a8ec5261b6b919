/*
 * Stores the given string in nameText, then calls onDone, so the callback already sees the stored
 * name.
 */
package app.contact.ui

import kr.co.solvemex.office.ui.contact.ContactAddViewModel

/**
 * 이름 설정
 */
internal class ContactAddNameSetter(
    private val viewModel: ContactAddViewModel,
    private val onDone: () -> Unit
) : (String) -> Unit {
    override fun invoke(name: String) {
        viewModel.nameText.value = name
        onDone()
    }
}
