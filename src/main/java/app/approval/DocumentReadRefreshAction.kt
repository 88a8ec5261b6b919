package app.approval

import kr.co.solvemex.office.ui.approval.DocumentReadViewModel

/** 뷰 모델을 다시 불러온 뒤 완료 콜백을 부른다. */
class DocumentReadRefreshAction(
    val viewModel: DocumentReadViewModel,
    val onDone: () -> Unit
) : () -> Unit {
    /**
     * The reload is triggered before onDone runs.
     */
    override fun invoke() {
        with(viewModel) {
            reload()
        }
        onDone()
    }
}
