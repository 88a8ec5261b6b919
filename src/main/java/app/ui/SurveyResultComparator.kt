/*
 * Orders survey results by ascending id, using compareValues on the two ids.
 */
package app.ui

import kr.co.solvemex.office.network.model.board.SurveyResult

class SurveyResultComparator : Comparator<SurveyResult> {

    override fun compare(o1: SurveyResult, o2: SurveyResult): Int = compareValues(o1.id, o2.id)
}
