package app.approval

import kr.co.solvemex.office.ui.approval.DocumentWriteViewModel

/**
 * DocumentWriteViewModel.requestOrganizations 확장 함수.
 * 조직 정보 로드를 비동기로 처리.
 */
internal suspend fun DocumentWriteViewModel.requestOrganizations(onResult: (errorId: Int) -> Unit) {
    // When loading fails the loader returns null, so orgTrees keeps its old value and only
    // onResult hears of it.
    orgTrees = dataLoader.loadOrganizationTree(
        onCompleted = MergeOrganizationsFunction(this),
        onProgress = onResult
    ) ?: return
}
