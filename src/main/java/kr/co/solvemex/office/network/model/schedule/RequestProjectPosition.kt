package kr.co.solvemex.office.network.model.schedule

import json.JsonName

/**
 * 프로젝트 순서 변경 요청
 */
data class RequestProjectPosition(
    @JsonName("to_position") val toPosition: Int
)
