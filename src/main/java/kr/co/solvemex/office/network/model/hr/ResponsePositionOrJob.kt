/*
 * Represents one position or job code entry; Gson fills codeContent from "code_content", and
 * CREATOR rebuilds it from a parcel in the order writeToParcel writes id, codeContent, ordering,
 * depth and level.
 */
package kr.co.solvemex.office.network.model.hr

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResponsePositionOrJob(
    val id: Int,
    @field:SerializedName("code_content")
    val codeContent: String,
    val ordering: Int,
    val depth: Int,
    val level: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(codeContent)
        out.writeInt(ordering)
        out.writeInt(depth)
        out.writeInt(level)
    }

    companion object CREATOR : Parcelable.Creator<ResponsePositionOrJob> {
        override fun createFromParcel(parcel: Parcel) =
            ResponsePositionOrJob(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )

        override fun newArray(size: Int) = arrayOfNulls<ResponsePositionOrJob>(size)
    }
}
