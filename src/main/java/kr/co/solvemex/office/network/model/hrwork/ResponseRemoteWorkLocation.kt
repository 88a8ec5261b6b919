/*
 * Holds one remote-work location record, whose coordinates and name may each be null.
 */
package kr.co.solvemex.office.network.model.hrwork

import j7.b_2

data class ResponseRemoteWorkLocation(
    @b_2("id") val id: Int,
    @b_2("latitude") val latitude: Double?,
    @b_2("location_name") val locationName: String?,
    @b_2("longitude") val longitude: Double?,
    @b_2("office_user_no") val officeUserNo: Int,
    @b_2("range") val range: Int,
    @b_2("created_at") val createdAt: String,
    @b_2("updated_at") val updatedAt: String,
) {
    fun isEmpty(): Boolean {
        // Only coordinates and name count; ids, range and timestamps are ignored.
        return (latitude == null && longitude == null && locationName == null)
    }
}
