/*
 * Holds an approval log text and its date string, and implements Parcelable by hand so instances
 * can be passed between Android components.
 */
package kr.co.solvemex.office.network.model.mail

import android.os.Parcel
import android.os.Parcelable

data class ResponseApprovalLog(val log: String, val date: String) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The log is written before the date, and createFromParcel must read the two strings back
        // in that same order.
        out.writeString(log)
        out.writeString(date)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseApprovalLog> =
            object : Parcelable.Creator<ResponseApprovalLog> {
                // The !! throws if a null string comes back, which the non-null fields never
                // write.
                override fun createFromParcel(source: Parcel) = ResponseApprovalLog(
                    source.readString()!!,
                    source.readString()!!
                )

                override fun newArray(size: Int): Array<ResponseApprovalLog?> = arrayOfNulls(size)
            }
    }
}
