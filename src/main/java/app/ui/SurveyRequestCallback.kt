/*
 * Clears the post editor's survey by storing the empty request in its view model.
 */
package app.ui

import kr.co.solvemex.office.network.model.board.RequestPostSurvey

/** The survey of the post being written is deleted: the editor holds no survey any more. */
class SurveyRequestCallback(private val fragment: PostWriteFragment) : (Int) -> Unit {
    override fun invoke(option: Int) {
        fragment.viewModel.surveyRequest.value = RequestPostSurvey.EMPTY
    }
}
