/*
 * Fills contactsData: a null or empty keyword loads the list for filterTypeData; otherwise it
 * searches with keywordData's value, not the keyword argument.
 */
package app.contact.ui

import kr.co.solvemex.office.ui.contact.ContactListViewModel

// ==================== 연락처 목록 ====================

/**
 * 연락처 목록 로드 (검색 또는 전체)
 */
suspend fun loadContactList(viewModel: ContactListViewModel, keyword: String?) {
    viewModel.contactsData.value = if (keyword.isNullOrEmpty())
        viewModel.repository.getContactList(viewModel.filterTypeData.value)
    else
        viewModel.repository.searchContactList(viewModel.keywordData.value)
}
