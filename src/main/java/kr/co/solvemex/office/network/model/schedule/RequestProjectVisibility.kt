package kr.co.solvemex.office.network.model.schedule

/**
 * 프로젝트 표시/숨김 요청
 */
data class RequestProjectVisibility(
    val visible: Boolean
)
