package kr.co.solvemex.office.network.model.file

import json.JsonName

/**
 * 사용자 용량 응답모델
 * @property quota 할당 용량
 * @property usage 사용 용량
 * @property status 용량 사용 상태
 * @property isLicensed 라이선스 여부
 * @property hasInfected 바이러스 검출 파일 존재여부
 */
data class ResponseUsage(
    var quota: Long,
    var usage: Long,
    val status: String,
    @JsonName("is_licensed") val isLicensed: Boolean,
    @JsonName("has_infected") val hasInfected: Boolean,
)
