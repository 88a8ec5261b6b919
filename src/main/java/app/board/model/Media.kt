/*
 * Carries a file's id, content Uri, name, byte size, MIME type and optional Bitmap between Android
 * components as a Parcelable. All six fields are written and read in one fixed order.
 */
package app.board.model

import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * 파일 정보
 *
 */
data class Media(val id: Long, val uri: Uri, val name: String, val size: Long, val mimeType: String, var bitmap: Bitmap?) : Parcelable {
    /**
     * Reads fields back in writeToParcel's order. Uri, name and mimeType must be non-null, while a
     * null bitmap comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readParcelable(Media::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readParcelable(Media::class.java.classLoader)
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeParcelable(uri, flags)
        parcel.writeString(name)
        parcel.writeLong(size)
        parcel.writeString(mimeType)
        parcel.writeParcelable(bitmap, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Media> {
        override fun createFromParcel(parcel: Parcel): Media = Media(parcel)

        override fun newArray(size: Int): Array<Media?> = arrayOfNulls(size)
    }
}
