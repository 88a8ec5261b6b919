/*
 * Document statuses, each fixed to a title string resource through its constructor, that travel in
 * a Parcel as their constant name.
 */
package app.approval2

import android.os.Parcel
import android.os.Parcelable
import kr.co.solvemex.office.R

enum class DocumentStatus(private val titleResourceId: Int) : Parcelable {
    TEMP(R.string.state_temp),
    PROGRESS(R.string.state_progress),
    PRE_REQUEST(R.string.title_co_approval),
    COMPLETED(R.string.complete),
    REJECTED(R.string.reject);

    val titleResId: Int
        get() = titleResourceId

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentStatus> = object : Parcelable.Creator<DocumentStatus> {
            override fun createFromParcel(parcel: Parcel): DocumentStatus {
                // A null string fails the !! with a NullPointerException, and a name with no
                // matching constant makes valueOf throw IllegalArgumentException.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<DocumentStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
