package kr.co.solvemex.office.network.model.cache

import com.google.gson.annotations.SerializedName

/**
 * 회사 정보를 전달하는 객체
 *
 * @param id      회사 아이디
 * @param officeId      회사 코드
 * @param officeName    회사명
 * @param type      회사 업종
 * @param isLicenseTargetOffice      업그레이드 대상 여부
 * @param isManaged      회사 관리 여부
 */
data class ResponseOfficeInfo(
        val id: Long,
        @SerializedName("office_id")
        val officeId: String,
        @SerializedName("office_name")
        val officeName: String,
        val type: String,
        @SerializedName("is_license_target_office")
        val isLicenseTargetOffice: Boolean,
        @SerializedName("is_managed")
        val isManaged: Boolean
)
