/*
 * Sorts SurveyResult items by surveyCount, highest first, because b is compared before a.
 */
package app.ui

import kr.co.solvemex.office.network.model.board.SurveyResult

class SurveyCountComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues((b as SurveyResult).surveyCount, (a as SurveyResult).surveyCount)
    }
}
