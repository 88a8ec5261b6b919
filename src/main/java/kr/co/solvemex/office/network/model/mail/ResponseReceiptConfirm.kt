/*
 * Holds a list of receipt confirmation entries and a total confirmed count, and lets both travel
 * through Android Parcels. Writing emits the list size, then each entry in list order, then the
 * count, and the Parcel constructor reads them back in that same order, so the two must change
 * together. Each nested entry writes each nullable field as a 0/1 presence flag, followed by the
 * value only when the flag is 1, and writes enums by name.
 */
package kr.co.solvemex.office.network.model.mail

import android.os.Parcel
import android.os.Parcelable
import j7.b_2
import office.types.JobStatus

data class ResponseReceiptConfirm(
    @b_2("receipt_confirms")
    val receiptConfirms: List<ReceiptConfirm>,
    @b_2("confirmed_count")
    val confirmedCount: Int,
) : Parcelable {
    /**
     * Reads the size first to presize the list, then hands each entry to ReceiptConfirm.CREATOR.
     * An empty list is written as size 0 and reads back empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<ReceiptConfirm>(size).apply { repeat(size) { add(ReceiptConfirm.CREATOR.createFromParcel(parcel)) } }
        },
        parcel.readInt(), )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(receiptConfirms.size)
            // Entries are written back to back with no per-item marker, so the reader must consume
            // exactly size entries.
            receiptConfirms.forEach { it.writeToParcel(parcel, flags) }
            writeInt(confirmedCount)
        }
    }

    override fun describeContents(): Int = 0

    data class ReceiptConfirm(
        val no: Long,
        @b_2("mail_no")
        val mailNo: Long,
        @b_2("receipt_email")
        val receiptEmail: String,
        @b_2("receipt_date")
        val receiptDate: String?,
        @b_2("receipt_status")
        val receiptStatus: JobStatus?,
        @b_2("send_date")
        val sendDate: String,
        @b_2("is_confirmed")
        val isConfirmed: Boolean,
        @b_2("is_send_cancelable")
        val isSendCancelable: Boolean,
        val count: Int?,
        @b_2("confirmed_count")
        val confirmedCount: Int?,
    ) : Parcelable {
        /**
         * The order here must mirror writeToParcel field for field. For example, a null count
         * writes only 0, while a count of 5 writes 1 then 5. Reading a 0 flag skips the value read
         * and gives null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { JobStatus.valueOf(parcel.readString()!!) },
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        )

        override fun writeToParcel(parcel: Parcel, flags:Int) {
            parcel.apply {
                writeLong(no)
                writeLong(mailNo)
                writeString(receiptEmail)
                writeString(receiptDate)
                // For a null status only the flag 0 is written. Otherwise the constant name
                // follows, and it must still match a JobStatus constant when read, or valueOf
                // throws.
                receiptStatus.apply {
                    writeInt(if (this == null) 0 else 1)
                    this?.let { writeString(it.name) }
                }
                writeString(sendDate)
                // Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
                writeInt(if (isConfirmed) 1 else 0)
                writeInt(if (isSendCancelable) 1 else 0)
                count.apply {
                    writeInt(if (this == null) 0 else 1)
                    this?.let { writeInt(it) }
                }
                confirmedCount.apply {
                    writeInt(if (this == null) 0 else 1)
                    this?.let { writeInt(it) }
                }
            }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ReceiptConfirm> {
                override fun createFromParcel(parcel: Parcel): ReceiptConfirm = ReceiptConfirm(parcel)
                override fun newArray(size: Int): Array<ReceiptConfirm?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResponseReceiptConfirm> {
            override fun createFromParcel(parcel: Parcel): ResponseReceiptConfirm = ResponseReceiptConfirm(parcel)
            override fun newArray(size: Int): Array<ResponseReceiptConfirm?> = arrayOfNulls(size)
        }
    }
}
