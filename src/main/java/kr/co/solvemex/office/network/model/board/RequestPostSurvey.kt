/*
 * Holds a survey title and its option texts to send with a post.
 */
package kr.co.solvemex.office.network.model.board

import j7.b_2

data class RequestPostSurvey(
    @b_2("title")
    val title: String,
    @b_2("contents")
    val contents: List<String>
) {

    /**
     * Keeps the title and maps each content entry to its value, in the same order.
     */
    constructor(responseSurveyContents: ResponseSurvey): this(
        responseSurveyContents.title,
        responseSurveyContents.contents.map { it.value }
    )

    // Empty when the title is blank or every option is blank.
    fun isEmpty() = title.isBlank() || contents.all { it.isBlank() }

    companion object {
        /**
         * Has a blank title and three blank options, so isEmpty() is true for it.
         */
        val EMPTY = RequestPostSurvey(
            title = "",
            contents = listOf("", "", "")
        )
    }
}
