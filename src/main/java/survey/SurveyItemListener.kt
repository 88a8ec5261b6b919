/*
 * Callback that receives the survey answer a user clicks in SurveyAdapter.
 */
package survey

import kr.co.solvemex.office.network.model.board.ResponseSurveyContents

interface SurveyItemListener {
    fun onItemSelected(item: ResponseSurveyContents)
}
