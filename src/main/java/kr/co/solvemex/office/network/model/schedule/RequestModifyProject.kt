package kr.co.solvemex.office.network.model.schedule

import com.google.gson.annotations.SerializedName

/**
 * 프로젝트 수정 요청
 */
data class RequestModifyProject(
    @SerializedName("project_name") val projectName: String? = null,
    @SerializedName("color_code") val colorCode: Int
)
