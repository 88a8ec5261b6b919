/*
 * Pairs a worker's string id with a numeric user number and makes the pair Parcelable.
 */
package app.board.model

import android.os.Parcel
import android.os.Parcelable

data class Worker(
    val id: String,
    val userNo: Long
) : Parcelable {
    /**
     * Reads id and then userNo, the order writeToParcel writes them. A null id makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeLong(userNo)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Worker> {
        override fun createFromParcel(parcel: Parcel) = Worker(parcel)
        override fun newArray(size: Int): Array<Worker?> = arrayOfNulls(size)
    }
}
