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
