/*
 * Holds one mail box record and classifies it by comparing its id with MailBoxCode codes or with
 * account-scoped ids such as "all_<accountId>", and its lockType with "LOCK"/"LIMIT". Instances
 * are built either from a server ResponseMailBox plus a Context, or from a Parcel. Parcel reads
 * are positional, so writeToParcel and the Parcel constructor must keep the same field order.
 */
package app.board.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.mail.ResponseMailBox
import office.types.MailBoxCode

/**
 * 메일박스 정보
 *
 */
data class MailBox(
    val id: String = "",
    val name: String,
    val order: Int = 0,
    var unreadCount: Int = 0,
    val lockType: String = "UNLOCK",
    val passwordHint: String? = null,
    val limitedTo: String? = null,
    val type: Int = -1,
    val accountId: String? = null,
    val isNew: Boolean = false,
    val forwardOfficeUserNo: Long? = null,
    val forwarderMailId: String? = null
) : Parcelable {

    /**
     * Maps a server response. The fields type, accountId, isNew and the two forward fields keep
     * their defaults, so type stays -1 and accountId stays null.
     */
    constructor(context: Context, response: ResponseMailBox, unreadCount: Int = 0) : this(
        id = response.no,
        name = response.getMailBoxName(context),
        order = response.order,
        unreadCount = unreadCount,
        lockType = response.lockInfo.type,
        passwordHint = response.lockInfo.passwordHint,
        limitedTo = response.lockInfo.limitedTo
    )

    /**
     * The id is scoped to the account: with accountId "a1" this is true only for id "all_a1".
     */
    fun isAll() = id == "all_$accountId"

    fun isConfirmMailBox(): Boolean = id == MailBoxCode.APPROVAL.code || id == MailBoxCode.REJECT.code ||
            id == MailBoxCode.WATINGFORAPPRIVAL.code || id == MailBoxCode.WITHDRAW.code

    /**
     * True for the account's "all_", "inbox_" and "sent_" ids and for each fixed code listed here.
     * Any other id gives false.
     */
    fun isCustomFolder(): Boolean = id == "all_$accountId" || id == "inbox_$accountId" || id == "sent_$accountId" ||
            id == MailBoxCode.RECEIVE.code || id == MailBoxCode.SEND.code || id == MailBoxCode.READ_RECEIPT.code
            || id == MailBoxCode.WILL_SEND.code || id == MailBoxCode.TEMP.code || id == MailBoxCode.SPAM.code
            || id == MailBoxCode.TRASH.code

    /**
     * True when the id starts with "m".
     */
    fun isSendLog() = id.startsWith("m")

    /**
     * The default lockType "UNLOCK", like any value other than these two, counts as unlocked.
     */
    fun isLocked() = "LOCK" == lockType || "LIMIT" == lockType
    fun isMailList(): Boolean = id == MailBoxCode.READ_RECEIPT.code
    fun isSent() = id == "sent_$accountId" || id == MailBoxCode.SEND.code
    fun isTemp(): Boolean = id == MailBoxCode.TEMP.code
    fun isTrash(): Boolean = id == MailBoxCode.TRASH.code
    fun isWillSend(): Boolean = id == MailBoxCode.WILL_SEND.code
    fun isReject(): Boolean = id == MailBoxCode.REJECT.code
    // Scheduled mails are sent mails too: not movable, and their send can be cancelled from the list.
    fun isSentBox() = isSent() || isWillSend()

    // Sub-address boxes are built with this layout id as their type (MailListLoader).
    fun isSubAddrMailBox() = type == R.layout.item_side_menu_sub_header

    /**
     * Reads fields in exactly the order writeToParcel writes them. If id, name or lockType is
     * null, the !! throws. A 0 flag int before the Long means forwardOfficeUserNo was null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(order)
        parcel.writeInt(unreadCount)
        parcel.writeString(lockType)
        parcel.writeString(passwordHint)
        parcel.writeString(limitedTo)
        parcel.writeInt(type)
        parcel.writeString(accountId)
        parcel.writeInt(if (isNew) 1 else 0)
        // Parcel has no nullable long, so a 1/0 presence flag is written before the value. The
        // reader reads the long only after it sees 1.
        if (forwardOfficeUserNo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(forwardOfficeUserNo!!)
        }
        parcel.writeString(forwarderMailId)
    }

    override fun describeContents() = 0

    /**
     * The object is named CREATOR so the Android framework can find it when it rebuilds MailBox
     * values and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MailBox> {
        override fun createFromParcel(parcel: Parcel) = MailBox(parcel)
        override fun newArray(size: Int): Array<MailBox?> = arrayOfNulls(size)
    }


}
