/*
 * Sorts SurveyResult items by ascending id. compareValues places null before any value.
 */
package app.ui

import kr.co.solvemex.office.network.model.board.SurveyResult

class SurveyIdComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((a as SurveyResult).id, (b as SurveyResult).id)
    }
}
