package kr.co.solvemex.office.network.model.hrwork

import com.google.gson.annotations.SerializedName

data class ResponseRemoteWorkLocation(
    @SerializedName("id") val id: Int,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("location_name") val locationName: String?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("office_user_no") val officeUserNo: Int,
    @SerializedName("range") val range: Int,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String,
) {
    /**
     * Counts as empty only when latitude, longitude and locationName are all null. A row with just
     * a name is therefore not empty, even though it has no coordinates.
     */
    fun isEmpty(): Boolean {
        return (latitude == null && longitude == null && locationName == null)
    }
}
