/*
 * Carries a vacation-cancellation request naming the form, node, line users and the vacation
 * request detail numbers it covers, with JSON keys from JsonName.
 */
package kr.co.solvemex.office.network.model.hrwork

import json.JsonName
import java.time.LocalDate

/**
 * Title and content default to fixed text; year defaults to the system-clock year at construction.
 */
data class RequestCancelVacation(
    @JsonName("form_id")  val formId: String,
    @JsonName("node_id")   val nodeId: Int,
    @JsonName("title")        val title: String = "title",
    @JsonName("content")      val content: String = "content",
    @JsonName("comment")      val comment: String,
    @JsonName("attached_files") val attachedFiles: List<String>? = null,
    @JsonName("preserved_term") val preservedTerm: Int,
    @JsonName("security_level") val securityLevel: String,
    @JsonName("line_users") val lineUsers: List<RequestLineUser>,
    @JsonName("vacation_request_detail_nos") val vacationRequestDetailNos: List<Int>,
    @JsonName("year") val year: String = LocalDate.now().year.toString(),
)
