/*
 * Suspending check that asks the repository whether tagName already exists, passing originalName
 * as well, and hands the Boolean result to the callback; it must be called from a coroutine.
 */
package app.contact.ui

import kr.co.solvemex.office.ui.contact.SelectContactTagViewModel

class TagNameExistsCoroutine(
    private val callback: (Boolean) -> Unit,
    private val model: SelectContactTagViewModel,
    private val tagName: String,
    private val originalName: String,
) {

    suspend operator fun invoke() {
        callback.invoke(
            model.repository.isTagNameExist(
                tagName,
                originalName
            )
        )
    }
}
