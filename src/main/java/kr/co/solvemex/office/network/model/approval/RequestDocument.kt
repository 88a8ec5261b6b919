package kr.co.solvemex.office.network.model.approval

import com.google.gson.annotations.SerializedName

/** 문서 등록 및 수정 모델 */
data class RequestDocument(
    @SerializedName("temp_document_no")
    val tempDocumentNo: Long? = null, // 임시저장문서
    val mode: String,
    @SerializedName("form_no")
    val formNo: Long,
    @SerializedName("node_id")
    val nodeId: Long,
    @SerializedName("preserved_term")
    val preservedTerm: Int, // 보존기간
    @SerializedName("security_level")
    val securityLevel: String,
    val title: String,
    val content: String, // 문서 내용
    @SerializedName("file_nos")
    val fileNos: List<Long>, // 첨부파일 번호
    @SerializedName("related_document_nos")
    val relatedDocumentNos: List<Long>, // 연관문서 번호
    @SerializedName("viewable_department_nos")
    val viewableDepartmentNos: List<Long>,
    @SerializedName("image_nos")
    val imageNos: List<Long>,
    @SerializedName("approval_line")
    val approvalLine: RequestApprovalLine,
)
