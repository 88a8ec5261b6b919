/*
 * Describes a survey by its id and title, together with its ordered list of content entries.
 */
package kr.co.solvemex.office.network.model.board

data class ResponseSurvey(
    val id: Long,
    val title: String,

    val contents: List<ResponseSurveyContents>
)
