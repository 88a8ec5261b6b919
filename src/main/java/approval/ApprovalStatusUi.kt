/*
 * Holds the resource ids and date text used to show an approval status, parcelled by hand.
 */
package approval

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kr.co.solvemex.office.R

/**
 * With no arguments it has text id 0, black text, the draft background and an empty date.
 */
data class ApprovalStatusUi (
    @StringRes var textResId: Int = 0,
    @ColorRes var textColorResId: Int = R.color.black,
    @DrawableRes var backgroundColorResId: Int = R.drawable.draft,
    var approvalDate: String = ""
): Parcelable{
    override fun describeContents(): Int = 0

    /**
     * The field order here must match the reads in createFromParcel; approvalDate is never null,
     * which the !! on read relies on.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(textResId)
        out.writeInt(textColorResId)
        out.writeInt(backgroundColorResId)
        out.writeString(approvalDate)
    }

    class ApprovalStatusCreator : Parcelable.Creator<ApprovalStatusUi> {
        override fun createFromParcel(parcel: Parcel): ApprovalStatusUi? = ApprovalStatusUi(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<ApprovalStatusUi?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApprovalStatusUi> = ApprovalStatusCreator()
    }
}
