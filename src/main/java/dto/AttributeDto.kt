/*
 * Carries an id, content and type triple and writes it to a Parcel by hand. ContactDto nests these
 * records inside its own parcel.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

data class AttributeDto(
        var id: String,
        var content: String?,
        var type: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AttributeDto> {
            // Fields are read in the order writeToParcel writes them. id is asserted non-null,
            // while content and type may come back null.
            override fun createFromParcel(parcel: Parcel) = AttributeDto(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<AttributeDto>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(content)
        parcel.writeString(type)
    }

    override fun describeContents() = 0
}
