package kr.co.solvemex.office.network.model.kakao

import j7.b_2

/**
 * 카카오 장소 검색 API 응답 모델
 */
data class ResponseKakaoKeywordPlace(
    /**
     * 도로명 주소
     */
    @b_2("road_address_name")
    val roadAddressName: String?,
    /**
     * 전체 지번 주소
     */
    @b_2("address_name")
    val addressName: String,
    /**
     * 장소명, 업체명
     */

    @b_2("place_name")
    val placeName: String,
    /**
     * 중심 좌표의 X 값
     */
    val x: Double,
    /**
     * 중심 좌표의 Y 값
     */
    val y: Double
)
