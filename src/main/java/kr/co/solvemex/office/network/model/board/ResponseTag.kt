/*
 * Represents a tag by id and title, implementing Checkable and able to pass through an Android
 * Parcel. writeToParcel writes the id and then the title, and CREATOR rebuilds a tag by reading
 * the two strings back in that same order. If the two orders ever differ, id and title swap.
 */
package kr.co.solvemex.office.network.model.board

import android.os.Parcel
import android.os.Parcelable
import solvatra.Checkable
import app.util3.TextUtils2
import app.util3.TextUtils2.newlinesToHtmlText

data class ResponseTag(
    override val id: String,
    override val title: String
) : Checkable {

    /**
     * Returns a converted copy of the title from the newlinesToHtmlText extension and leaves the
     * stored title unchanged.
     */
    fun convertTitle(): String =
        title.newlinesToHtmlText()

    // Parcelable implementation
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(title)
    }

    companion object {
        val EMPTY: ResponseTag = ResponseTag("", "")

        @JvmField
        val CREATOR: Parcelable.Creator<ResponseTag> = object : Parcelable.Creator<ResponseTag> {
            override fun createFromParcel(parcel: Parcel): ResponseTag {
                // Both reads use !!, so a parcel that holds a null string at either position
                // throws a NullPointerException.
                return ResponseTag(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ResponseTag?> {
                return arrayOfNulls(size)
            }
        }
    }
}
