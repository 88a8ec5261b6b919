/*
 * Describes a work place by its global place id and name, a title, an address, lat/lng coordinates
 * and an integer range.
 */
package kr.co.solvemex.office.network.model.hrtimecheck

import j7.b_2

data class RequestWorkPlace(
    @b_2("work_place_id")
    val globalWorkPlaceId: String,
    @b_2("work_place_name")
    val globalWorkPlaceName: String,
    val title: String,
    val address: String,
    val lat: Double,
    val lng: Double,
    val range: Int
)
