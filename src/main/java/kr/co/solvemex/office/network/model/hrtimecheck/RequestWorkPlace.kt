package kr.co.solvemex.office.network.model.hrtimecheck

import com.google.gson.annotations.SerializedName

/**
 * Work place body; id and name are sent as work_place_id and work_place_name, and lat and lng are
 * doubles.
 */
data class RequestWorkPlace(
    @SerializedName("work_place_id")
    val globalWorkPlaceId: String,
    @SerializedName("work_place_name")
    val globalWorkPlaceName: String,
    val title: String,
    val address: String,
    val lat: Double,
    val lng: Double,
    val range: Int
)
