/*
 * Request body for external link settings that can also travel inside Android Parcels.
 * writeToParcel and CREATOR.createFromParcel must handle fields in the same order: accessType, an
 * optional expireDays, password, permission.
 */
package kr.co.solvemex.office.network.model.file

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RequestUpdateShareExternalLink(
        @SerializedName("access_type")
        val accessType : String,
        @SerializedName("expire_days")
        var expireDays : Int? = null,
        var password: String? = null,
        val permission : String
) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(accessType)
                // a 0/1 marker precedes the optional value
                val expireDays = expireDays
                if (expireDays == null) {
                        parcel.writeInt(0)
                } else {
                        parcel.writeInt(1)
                        // Example: expireDays 7 writes 1 then 7; null writes only 0.
                        parcel.writeInt(expireDays)
                }
                parcel.writeString(password)
                parcel.writeString(permission)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<RequestUpdateShareExternalLink> {
                override fun createFromParcel(parcel: Parcel): RequestUpdateShareExternalLink {
                        return RequestUpdateShareExternalLink(
                                parcel.readString()!!,
                                if (parcel.readInt() == 0) null else parcel.readInt(),
                                parcel.readString(),
                                parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<RequestUpdateShareExternalLink?> {
                        return arrayOfNulls(size)
                }
        }
}
