/*
 * A single survey content entry holding a numeric id and its text value.
 */
package kr.co.solvemex.office.network.model.board

data class ResponseSurveyContents(val id: Long, val value: String)

