/*
 * Carries a recipient's full address and an optional AccountState validation result, and can be
 * passed through a Parcel. The address is written first, then a 0/1 flag, then the enum name only
 * when the flag is 1.
 */
package kr.co.solvemex.office.network.model.mail

import android.os.Parcel
import android.os.Parcelable
import j7.b_2
import office.types.AccountState

data class ResponseVerifyRecipient(
    @b_2("full_address")
    val fullAddress: String,
    @b_2("validation_type")
    val validationType: AccountState?
): Parcelable {
    /**
     * Reads in write order. A 0 flag yields a null validationType without reading a name;
     * otherwise valueOf restores the constant by name.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readInt().takeIf { it != 0 }?.let { AccountState.valueOf(parcel.readString()!!) }) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(fullAddress)
            validationType.apply {
                writeInt(if (this == null) 0 else 1)
                this?.let { writeString(it.name) }
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ResponseVerifyRecipient> {
        override fun createFromParcel(parcel: Parcel): ResponseVerifyRecipient = ResponseVerifyRecipient(parcel)
        override fun newArray(size: Int): Array<ResponseVerifyRecipient?> = arrayOfNulls(size)
    }
}
