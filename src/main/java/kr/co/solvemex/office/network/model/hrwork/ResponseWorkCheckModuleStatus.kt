package kr.co.solvemex.office.network.model.hrwork

import json.JsonName

/**
 * 업무관리 - 업무유형 정보
 */
data class ResponseWorkCheckModuleStatus(
    @JsonName("work_type_name") val workTypeName: String,
    @JsonName("is_exits") val isExits: Boolean
)
