/*
 * Holds one address result with its coordinates, splitting the detail into an optional lot-based
 * part and an optional road-based part. Either part may be null, so the computed name properties
 * read from them and fall back to an empty string, letting callers show text without null checks.
 */
package kr.co.solvemex.office.network.model.kakao

import j7.b_2

data class ResponseKakaoAddressPlace(
    @field:b_2("address") val lotAddress: LotAddress?,
    @field:b_2("address_name") val addressName: String,
    @field:b_2("address_type") val addressType: String,
    @field:b_2("road_address") val roadAddress: RoadAddress?,
    val x: Double,
    val y: Double
) {
    /**
     * Empty when there is no road address or its building name is null; for example, a result with
     * only a lot address gives "" here.
     */
    val buildingName: String get() = roadAddress?.buildingName ?: ""
    val roadAddressName: String get() = roadAddress?.addressName ?: ""
    val lotAddressName: String get() = lotAddress?.addressName ?: ""

    /**
     * Lot-based detail; unlike the outer x and y, its coordinates are kept as strings and are not
     * parsed to numbers here.
     */
    data class LotAddress(
        @field:b_2("address_name") val addressName: String,
        @field:b_2("b_code") val bCode: String,
        @field:b_2("h_code") val hCode: String,
        @field:b_2("main_address_no") val mainAddressNo: String,
        @field:b_2("mountain_yn") val mountainYn: String,
        @field:b_2("region_1depth_name") val region1depthName: String,
        @field:b_2("region_2depth_name") val region2depthName: String,
        @field:b_2("region_3depth_h_name") val region3depthHName: String,
        @field:b_2("region_3depth_name") val region3depthName: String,
        @field:b_2("sub_address_no") val subAddressNo: String,
        val x: String,
        val y: String
    )

    data class RoadAddress(
        @field:b_2("address_name") val addressName: String,
        @field:b_2("building_name") val buildingName: String?,
        @field:b_2("main_building_no") val mainBuildingNo: String,
        @field:b_2("region_1depth_name") val region1depthName: String,
        @field:b_2("region_2depth_name") val region2depthName: String,
        @field:b_2("region_3depth_name") val region3depthName: String,
        @field:b_2("road_name") val roadName: String,
        @field:b_2("sub_building_no") val subBuildingNo: String,
        @field:b_2("underground_yn") val undergroundYn: String,
        val x: String,
        val y: String,
        @field:b_2("zone_no") val zoneNo: String
    )
}
