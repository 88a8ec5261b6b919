package kr.co.solvemex.office.network.model.approval

/** 문서 요청 Action */
data class RequestDocumentAction(
    val action: String,
)
