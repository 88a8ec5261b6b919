package kr.co.solvemex.office.network.model.hrwork

import com.google.gson.annotations.SerializedName

/**
 * Remote work location body, sent as a place name plus latitude and longitude in degrees.
 */
data class RequestRemoteWorkLocation(


    @SerializedName("location_name")
    val locationName: String,


    @SerializedName("latitude")
    val latitude: Double,

    @SerializedName("longitude")
    val longitude: Double,


    )
