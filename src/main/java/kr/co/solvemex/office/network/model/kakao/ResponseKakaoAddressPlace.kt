package kr.co.solvemex.office.network.model.kakao

import com.google.gson.annotations.SerializedName

/**
 * Coordinates arrive here as Double, while the nested address objects keep x and y as String.
 */
data class ResponseKakaoAddressPlace(
    @field:SerializedName("address") val lotAddress: LotAddress?,
    @field:SerializedName("address_name") val addressName: String,
    @field:SerializedName("address_type") val addressType: String,
    @field:SerializedName("road_address") val roadAddress: RoadAddress?,
    val x: Double,
    val y: Double
) {
    /**
     * Falls back to an empty string when there is no road address or it has no building name, so
     * callers never see null.
     */
    val buildingName: String get() = roadAddress?.buildingName ?: ""
    /**
     * Empty when the result has no road address; check roadAddress rather than comparing strings.
     */
    val roadAddressName: String get() = roadAddress?.addressName ?: ""
    /**
     * Empty when the result has no lot address.
     */
    val lotAddressName: String get() = lotAddress?.addressName ?: ""

    data class LotAddress(
        @field:SerializedName("address_name") val addressName: String,
        @field:SerializedName("b_code") val bCode: String,
        @field:SerializedName("h_code") val hCode: String,
        @field:SerializedName("main_address_no") val mainAddressNo: String,
        @field:SerializedName("mountain_yn") val mountainYn: String,
        @field:SerializedName("region_1depth_name") val region1depthName: String,
        @field:SerializedName("region_2depth_name") val region2depthName: String,
        @field:SerializedName("region_3depth_h_name") val region3depthHName: String,
        @field:SerializedName("region_3depth_name") val region3depthName: String,
        @field:SerializedName("sub_address_no") val subAddressNo: String,
        val x: String,
        val y: String
    )

    /**
     * buildingName is the only nullable field here.
     */
    data class RoadAddress(
        @field:SerializedName("address_name") val addressName: String,
        @field:SerializedName("building_name") val buildingName: String?,
        @field:SerializedName("main_building_no") val mainBuildingNo: String,
        @field:SerializedName("region_1depth_name") val region1depthName: String,
        @field:SerializedName("region_2depth_name") val region2depthName: String,
        @field:SerializedName("region_3depth_name") val region3depthName: String,
        @field:SerializedName("road_name") val roadName: String,
        @field:SerializedName("sub_building_no") val subBuildingNo: String,
        @field:SerializedName("underground_yn") val undergroundYn: String,
        val x: String,
        val y: String,
        @field:SerializedName("zone_no") val zoneNo: String
    )
}
