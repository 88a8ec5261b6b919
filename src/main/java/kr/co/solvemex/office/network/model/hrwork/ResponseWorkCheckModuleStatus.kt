package kr.co.solvemex.office.network.model.hrwork

import com.google.gson.annotations.SerializedName

/**
 * 업무관리 - 업무유형 정보
 */
data class ResponseWorkCheckModuleStatus(
    @SerializedName("work_type_name") val workTypeName: String,
    @SerializedName("is_exits") val isExits: Boolean
)
