package kr.co.solvemex.office.network.model.schedule

import json.JsonName

/**
 * 프로젝트 수정 요청
 */
data class RequestModifyProject(
    @JsonName("project_name") val projectName: String? = null,
    @JsonName("color_code") val colorCode: Int
)
