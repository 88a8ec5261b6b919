package kr.co.solvemex.office.network.model.approval

import j7.b_2

/** 문서 등록 및 수정 모델 */
data class RequestDocument(
    @b_2("temp_document_no")
    val tempDocumentNo: Long? = null, // 임시저장문서
    val mode: String,
    @b_2("form_no")
    val formNo: Long,
    @b_2("node_id")
    val nodeId: Long,
    @b_2("preserved_term")
    val preservedTerm: Int, // 보존기간
    @b_2("security_level")
    val securityLevel: String,
    val title: String,
    val content: String, // 문서 내용
    @b_2("file_nos")
    val fileNos: List<Long>, // 첨부파일 번호
    @b_2("related_document_nos")
    val relatedDocumentNos: List<Long>, // 연관문서 번호
    @b_2("viewable_department_nos")
    val viewableDepartmentNos: List<Long>,
    @b_2("image_nos")
    val imageNos: List<Long>,
    @b_2("approval_line")
    val approvalLine: RequestApprovalLine,
)
