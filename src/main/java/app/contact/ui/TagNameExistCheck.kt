package app.contact.ui

import kr.co.solvemex.office.ui.contact.ContactListViewModel

/**
 * 태그 이름 중복 확인
 */
suspend fun checkTagNameExist(viewModel: ContactListViewModel, tagType: String, tagName: String, callback: (Boolean) -> Unit) {
    // The callback runs on the coroutine's context after the repository returns.
    val isExist = viewModel.repository.isTagNameExist(tagType, tagName)
    callback(isExist)
}

/** The same check as a coroutine block, as the rename dialog starts it. */
class TagNameExistCheck(
    private val callback: (Boolean) -> Unit,
    private val viewModel: ContactListViewModel,
    private val tagType: String,
    private val tagName: String
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = checkTagNameExist(viewModel, tagType, tagName, callback)
}
