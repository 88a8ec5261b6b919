package kr.co.solvemex.office.network.model.hrtimecheck

import com.google.gson.annotations.SerializedName

/**
 * A shared work place option; its name arrives under place_name.
 */
data class ResponseGlobalWorkPlace(
    val id: String,
    @SerializedName("place_name")
    val placeName: String
)
