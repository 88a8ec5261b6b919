package kr.co.solvemex.office.network.model.approval

/** 문서 Comment 작성 요청 Action */
data class RequestDocumentComment(
    val comment: String,
)
