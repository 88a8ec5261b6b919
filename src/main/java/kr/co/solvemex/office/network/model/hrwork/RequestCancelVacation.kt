package kr.co.solvemex.office.network.model.hrwork

import com.google.gson.annotations.SerializedName
import java.time.LocalDate

data class RequestCancelVacation(
    @SerializedName("form_id")  val formId: String,
    @SerializedName("node_id")   val nodeId: Int,
    @SerializedName("title")        val title: String = "title",
    @SerializedName("content")      val content: String = "content",
    @SerializedName("comment")      val comment: String,
    @SerializedName("attached_files") val attachedFiles: List<String>? = null,
    @SerializedName("preserved_term") val preservedTerm: Int,
    @SerializedName("security_level") val securityLevel: String,
    @SerializedName("line_users") val lineUsers: List<RequestLineUser>,
    @SerializedName("vacation_request_detail_nos") val vacationRequestDetailNos: List<Int>,
    @SerializedName("year") val year: String = LocalDate.now().year.toString(),
)
