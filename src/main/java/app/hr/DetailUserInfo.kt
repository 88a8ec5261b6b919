/*
 * Stores a user's profile, including contact fields, job and position, per-field visibility flags
 * and optional ResponseNode entries, and passes it between Android components as a Parcelable. The
 * primary constructor, writeToParcel and the Parcel constructor must keep the same field order,
 * and CREATOR rebuilds instances through the Parcel constructor. A secondary constructor accepts
 * the organization chart's parameter names and always sets useCompanyEmail to false. buildEmail
 * produces an address only when useCompanyEmail is true.
 */
package app.hr

import android.os.Parcel
import android.os.Parcelable
import kr.co.solvemex.office.network.model.account.ResponseNode

data class DetailUserInfo(
    val id: Long,
    val masterUserNo: Long,
    val userId: String,
    val cell: String,
    var useCompanyEmail: Boolean = false,
    @JvmField
    val email: String,
    val jobNo: Int,
    var job: String? = null,
    val joinDate: String,
    @JvmField
    val address: String,
    val introduce: String?,
    @JvmField
    val name: String,
    val companyNum: String,
    val birthDay: String,
    val birthDayType: String,
    val phone: String,
    val positionNo: Int,
    var position: String?,
    val zipCode: String,
    val isCellVisible: Boolean,
    val isEmailVisible: Boolean,
    val isBirthDayVisible: Boolean,
    val isCompanyVisible: Boolean,
    val isIntroVisible: Boolean,
    val isAddressVisible: Boolean,
    val isJoinDateVisible: Boolean,
    val nodes: List<ResponseNode>? = null
) :
    Parcelable {

    /**
     * Ignores the stored email field. For example, userId "u1" and companyName "corp" give
     * "u1@corp" when useCompanyEmail is true, and null otherwise.
     */
    fun buildEmail(companyName: String): String? {
        return if (useCompanyEmail) "$userId@$companyName" else null
    }

    /** A member of the organization chart, under the names the chart's employee rows use. */
    constructor(
        id: Long, masterUserNo: Long, userId: String, cell: String, email: String, jobNo: Int,
        jobName: String?, joinDate: String, address: String, introduce: String?, name: String,
        companyNum: String, birthday: String, birthdayType: String, phone: String, positionNo: Int,
        positionName: String?, zipCode: String, cellVisible: Boolean, emailVisible: Boolean,
        birthVisible: Boolean, companyVisible: Boolean, introVisible: Boolean,
        addressVisible: Boolean, joinDateVisible: Boolean, nodes: List<ResponseNode>?
    ) : this(
        id, masterUserNo, userId, cell, false, email, jobNo, jobName, joinDate, address, introduce,
        name, companyNum, birthday, birthdayType, phone, positionNo, positionName, zipCode,
        cellVisible, emailVisible, birthVisible, companyVisible, introVisible, addressVisible,
        joinDateVisible, nodes
    )

    /**
     * Reads values in exactly the order writeToParcel writes them, with nonzero ints becoming
     * true. job, introduce and position may come back null, but every other String uses !!, which
     * throws if a null was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else {
            // This mirrors the write side: after the presence flag comes a count, then that many
            // nodes, each rebuilt by ResponseNode.CREATOR.
            val list = mutableListOf<ResponseNode>()
            val count = parcel.readInt()
            repeat(count) {
                list.add(ResponseNode.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    /**
     * Adding or moving a field means changing the primary constructor, this method and the Parcel
     * constructor in the same order, or every later value is read into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(masterUserNo)
        parcel.writeString(userId)
        parcel.writeString(cell)
        // Booleans are written as 1 or 0 because the read side tests them with != 0.
        parcel.writeInt(if (useCompanyEmail) 1 else 0)
        parcel.writeString(email)
        parcel.writeInt(jobNo)
        parcel.writeString(job)
        parcel.writeString(joinDate)
        parcel.writeString(address)
        parcel.writeString(introduce)
        parcel.writeString(name)
        parcel.writeString(companyNum)
        parcel.writeString(birthDay)
        parcel.writeString(birthDayType)
        parcel.writeString(phone)
        parcel.writeInt(positionNo)
        parcel.writeString(position)
        parcel.writeString(zipCode)
        parcel.writeInt(if (isCellVisible) 1 else 0)
        parcel.writeInt(if (isEmailVisible) 1 else 0)
        parcel.writeInt(if (isBirthDayVisible) 1 else 0)
        parcel.writeInt(if (isCompanyVisible) 1 else 0)
        parcel.writeInt(if (isIntroVisible) 1 else 0)
        parcel.writeInt(if (isAddressVisible) 1 else 0)
        parcel.writeInt(if (isJoinDateVisible) 1 else 0)
        // A null list writes only 0. A list of two nodes writes 1, then 2, then both nodes, so an
        // empty list and a null list stay distinct.
        if (nodes == null) {
            parcel.writeInt(0) // 0 for null
        } else {
            parcel.writeInt(1) // 1 for not null
            parcel.writeInt(nodes.size)
            for (item in nodes) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * Returns 0 because no contents need special marshalling flags.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DetailUserInfo> {
            override fun createFromParcel(parcel: Parcel): DetailUserInfo {
                return DetailUserInfo(parcel)
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<DetailUserInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
