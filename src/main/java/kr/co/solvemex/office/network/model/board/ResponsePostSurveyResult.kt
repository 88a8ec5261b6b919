/*
 * Pairs a survey title with its list of results and works out the overall survey count by summing
 * the list each time the count is read, while EMPTY gives one shared blank value.
 */
package kr.co.solvemex.office.network.model.board

data class ResponsePostSurveyResult(
    val title: String,
    var list: List<SurveyResult>
) {
    companion object {
        val EMPTY = ResponsePostSurveyResult("", emptyList())
    }

    /**
     * This is declared in the body rather than the constructor, so equals, hashCode, copy and
     * toString ignore it, and because it is recomputed on each access it follows any reassignment
     * of the var list.
     */
    val totalSurveyCount: Long
        get() {
            // The total is summed into a Long, so an empty list yields 0 and items with
            // surveyCount 3 and 5 give 8.
            var count = 0L
            for (item in list) {
                count += item.surveyCount
            }
            return count
        }
}
