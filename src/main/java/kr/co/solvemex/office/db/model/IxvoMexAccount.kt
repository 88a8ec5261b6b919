/*
 * Holds a shared mail account's identity, size, order and Y/N permission flags. Write and delete
 * checks go through isYes, and every constructor property is parceled. The parcel stores isManager
 * as an int, 1 or 0.
 */
package kr.co.solvemex.office.db.model

import android.os.Parcel
import android.os.Parcelable
import app.util3.TextUtils2.isYes

/**
 * 공유 메일 계정 정보
 * @param [read], [write], [delete] Y 또는 N 을 값으로 가진다.
 * @param [isManager] 관리자 여부
 */
data class IxvoMexAccount(

    var accountId: String,

    var mailId: String,

    var name: String,

    var mailSize: String,

    var order: Int,

    var read: String,

    var write: String,

    var delete: String,

    var isManager: Boolean
) : Parcelable {

    fun canWrite() = write.isYes()

    fun canDelete() = delete.isYes()

    override fun describeContents(): Int = 0

    override fun writeToParcel(aParcel: Parcel, flags: Int) {
        aParcel.writeString(accountId)
        aParcel.writeString(mailId)
        aParcel.writeString(name)
        aParcel.writeString(mailSize)
        aParcel.writeInt(order)
        aParcel.writeString(read)
        aParcel.writeString(write)
        aParcel.writeString(delete)
        // The int form is needed because the reader turns it back into a Boolean by testing for
        // non-zero.
        aParcel.writeInt(if(isManager) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<IxvoMexAccount> {
        /**
         * The nine arguments map position for position onto writeToParcel's writes, so reordering
         * either side breaks the round trip. Every string read uses !!, so a null string throws.
         */
        override fun createFromParcel(parcel: Parcel) = IxvoMexAccount(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0)

        override fun newArray(size: Int) = arrayOfNulls<IxvoMexAccount?>(size)
    }
}
