/*
 * JSON response model that is also Parcelable, so it can travel between Android components in a
 * Bundle or Intent; writeToParcel and CREATOR must handle the six fields in exactly the same
 * order.
 */
package kr.co.solvemex.office.network.model.file

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResponseShareExternalLink(
    val key: String,
    @SerializedName("node_id")
    val nodeId: String,
    @SerializedName("access_type")
    var accessType: String,
    val permission: String,
    @SerializedName("expired_at")
    val expiredAt: String,
    var name: String?
) : Parcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up when it rebuilds
         * Parcelables.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResponseShareExternalLink> {
            // Reads the fields in the order writeToParcel wrote them; the first five throw on null
            // through !!, while name may be null.
            override fun createFromParcel(parcel: Parcel): ResponseShareExternalLink {
                return ResponseShareExternalLink(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ResponseShareExternalLink?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(key)
            writeString(nodeId)
            writeString(accessType)
            writeString(permission)
            writeString(expiredAt)
            writeString(name)
        }
    }
}
