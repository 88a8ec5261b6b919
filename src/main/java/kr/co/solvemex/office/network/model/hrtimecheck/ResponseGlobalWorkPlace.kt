/*
 * Pairs a global work place id with the place name for that id.
 */
package kr.co.solvemex.office.network.model.hrtimecheck

import j7.b_2

data class ResponseGlobalWorkPlace(
    val id: String,
    @b_2("place_name")
    val placeName: String
)
