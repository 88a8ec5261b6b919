/*
 * Holds one organization node from the HR API, mapped from JSON by Gson, and parcels its six
 * fields in a fixed order so that createFromParcel rebuilds it field for field.
 */
package kr.co.solvemex.office.network.model.hr

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResponseOrganization(
    @field:SerializedName("node_id")
    val nodeId: Long,
    @field:SerializedName("node_name")
    val nodeName: String,
    @field:SerializedName("parent_node_id")
    val parentNodeId: Long,
    val lft: Int,
    val depth: Int,
    @field:SerializedName("no_depth")
    val noDepth: Int
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseOrganization> = object : Parcelable.Creator<ResponseOrganization> {
            override fun createFromParcel(parcel: Parcel): ResponseOrganization {
                return ResponseOrganization(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ResponseOrganization?> {
                return arrayOfNulls<ResponseOrganization>(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is long, string, long, int, int, int, and it must match createFromParcel.
     * Reordering either side shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(nodeId)
        out.writeString(nodeName)
        out.writeLong(parentNodeId)
        out.writeInt(lft)
        out.writeInt(depth)
        out.writeInt(noDepth)
    }
}
