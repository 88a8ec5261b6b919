/*
 * Request body sending a remote work location's name with its latitude and longitude.
 */
package kr.co.solvemex.office.network.model.hrwork

import json.JsonName

data class RequestRemoteWorkLocation(


    @JsonName("location_name")
    val locationName: String,


    @JsonName("latitude")
    val latitude: Double,

    @JsonName("longitude")
    val longitude: Double,


    )
