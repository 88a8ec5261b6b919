/*
 * Describes a work place that can be parcelled, built from JSON or from one of four other sources:
 * a Kakao keyword result, a Kakao address result, a request plus an id, or a remote work location.
 * Each secondary constructor fills only the fields its source has and leaves the rest at their
 * defaults. This decides how isEmpty and isHaveLocationInfo judge the result.
 */
package kr.co.solvemex.office.network.model.hrtimecheck

import android.os.Parcelable

import kotlinx.parcelize.Parcelize


import json.JsonName

import kr.co.solvemex.office.network.model.hrwork.ResponseRemoteWorkLocation
import kr.co.solvemex.office.network.model.kakao.ResponseKakaoAddressPlace
import kr.co.solvemex.office.network.model.kakao.ResponseKakaoKeywordPlace

/**
 * 근무지 정보를 나타낸다.
 */
@Parcelize
data class ResponseWorkPlace(
    /**
     * 근무지 id
     */
    val id: String = "",

    /**
     * 글로벌 근무지 id
     */
    @JsonName("work_place_id")
    val globalWorkPlaceId: String = "",

    /**
     * 글로벌 근무지 이름
     */
    @JsonName("work_place_name")
    val globalWorkPlaceName: String = "",

    /**
     * 근무지 장소 이름
     */
    val title: String = "",

    /**
     * 근무지 주소
     */
    val address: String = "",

    /**
     * 근무지 좌표(위도)
     */
    val lat: Double = 0.0,

    /**
     * 근무지 좌표(경도)
     */
    val lng: Double = 0.0,

    /**
     * 근무지 반경
     */
    val range: Int = 0
) : Parcelable {

    /**
     * The data class equality compares all eight properties, so this is true only when every field
     * still holds its default. A place with only a title set is not empty.
     */
    val isEmpty: Boolean
        get() = this == ResponseWorkPlace()

    /**
     * 근무지가 위치 정보를 보유한 상태인가?
     */
    val isHaveLocationInfo: Boolean
        get() = !address.isNullOrEmpty() && lat != 0.0 && lng != 0.0 && range != 0

    /**
     * Kakao gives y as latitude and x as longitude. The road address is preferred, and addressName
     * is used when it is null or empty. Range stays 0, so isHaveLocationInfo is false for places
     * built here.
     */
    constructor(kakaoKeywordPlace: ResponseKakaoKeywordPlace) : this(
        title = kakaoKeywordPlace.placeName,
        address = if (kakaoKeywordPlace.roadAddressName.isNullOrEmpty()) kakaoKeywordPlace.addressName else kakaoKeywordPlace.roadAddressName,
        lat = kakaoKeywordPlace.y,
        lng = kakaoKeywordPlace.x
    )

    /**
     * The title falls back to addressName when there is no building name. The address is chosen in
     * order: road, then lot, then addressName. For example, an empty road address with a lot
     * address present gives the lot address.
     */
    constructor(kakaoAddressPlace: ResponseKakaoAddressPlace) : this(
        title = kakaoAddressPlace.buildingName.ifEmpty { kakaoAddressPlace.addressName },
        address = when {
            kakaoAddressPlace.roadAddressName.isNotEmpty() -> {
                kakaoAddressPlace.roadAddressName
            }
            kakaoAddressPlace.lotAddressName.isNotEmpty() -> {
                kakaoAddressPlace.lotAddressName
            }
            else -> {
                kakaoAddressPlace.addressName
            }
        },
        lat = kakaoAddressPlace.y,
        lng = kakaoAddressPlace.x
    )

    /**
     * Copies every field from the request and takes the id separately, since the request does not
     * carry one.
     */
    constructor(id: String, requestWorkPlace: RequestWorkPlace) : this(
        id = id,
        globalWorkPlaceId = requestWorkPlace.globalWorkPlaceId,
        globalWorkPlaceName = requestWorkPlace.globalWorkPlaceName,
        title = requestWorkPlace.title,
        address = requestWorkPlace.address,
        lat = requestWorkPlace.lat,
        lng = requestWorkPlace.lng,
        range = requestWorkPlace.range
    )

    /**
     * The address is never set here, so isHaveLocationInfo is always false. A null name becomes an
     * empty title, and null coordinates become 0.0.
     */
    constructor(responseRemoteWorkLocation: ResponseRemoteWorkLocation) : this(
        id = responseRemoteWorkLocation.id.toString(),
        title = responseRemoteWorkLocation.locationName ?: "",
        lat = responseRemoteWorkLocation.latitude ?: 0.0,
        lng = responseRemoteWorkLocation.longitude ?: 0.0,
        range = responseRemoteWorkLocation.range
    )
}
