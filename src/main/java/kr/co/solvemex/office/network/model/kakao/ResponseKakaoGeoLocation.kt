/*
 * Models a location lookup response as a list of documents, each holding an optional road address
 * and an optional lot-number address, both reduced to their address name.
 */
package kr.co.solvemex.office.network.model.kakao

import j7.b_2

/**
 * 카카오 Geocoding API 응답 모델
 */
data class ResponseKakaoGeoLocation(
    val documents: List<Document>
) {
    /**
     * Both addresses are nullable, so a document may carry either one, both or neither.
     */
    data class Document(
        @b_2("road_address")
        val roadAddress: RoadAddress?,
        val address: Address?
    )

    /**
     * 도로명 주소
     */
    data class RoadAddress(
        @b_2("address_name")
        val addressName: String
    )

    /**
     * 지번 주소
     */
    data class Address(
        @b_2("address_name")
        val addressName: String
    )
}
