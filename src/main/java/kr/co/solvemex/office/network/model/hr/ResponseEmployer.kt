/*
 * Holds one user record with identity, contact, profile, per-field visibility and status strings,
 * and lets it cross Android Parcel boundaries. A record comes either from the primary constructor,
 * whose parameters carry b_2 keys, or from the secondary constructor, which copies a
 * DetailUserInfo and adds status strings. writeToParcel writes all 29 fields in declaration order,
 * and CREATOR reads them back in that same order, so the two lists must always change together.
 */
package kr.co.solvemex.office.network.model.hr

import android.os.Parcel
import android.os.Parcelable
import app.hr.DetailUserInfo
import app.util2.Utils
import app.util3.TextUtils2
import app.util3.TextUtils2.isYes
import j7.b_2

data class ResponseEmployer(
        @b_2("id") val id: Long,
        @b_2("master_user_no") val masterUserNo: Long,
        @b_2("user_id") val userId: String,
        @b_2("name") val name: String,
        @b_2("isgroup") val isGroup: String?,
        @b_2("active") val active: String,
        @b_2("active_memo") val activeMemo: String?,
        @b_2("admin_flag") val adminFlag: String?,
        @b_2("company_num") val companyNum: String,
        @b_2("joindate") val joinDate: String,
        @b_2("position_no") val positionNo: Int,
        @b_2("job_no") val jobNo: Int,
        @b_2("email") val email: String,
        @b_2("phone") val phone: String,
        @b_2("cell") val cell: String,
        @b_2("zip_code") val zipCode: String,
        @b_2("address") val address: String,
        @b_2("birthday") val birthday: String,
        @b_2("birthday_type") val birthdayType: String,
        @b_2("introduce") val introduce: String,
        @b_2("cell_visible") val cellVisible: String,
        @b_2("address_visible") val addressVisible: String,
        @b_2("email_visible") val emailVisible: String,
        @b_2("birth_visible") val birthVisible: String,
        @b_2("company_visible") val companyVisible: String,
        @b_2("intro_visible") val introVisible: String,
        @b_2("joindate_visible") val joinDateVisible: String,
        @b_2("del_flag") val delFlag: String?,
        @b_2("rest_flag") val restFlag: String) : Parcelable {

    /**
     * Computed on every access by calling isYes on active, so it is neither stored nor parcelled.
     */
    val isActive: Boolean
        get() = active.isYes()

    /**
     * Works like isActive, but reads restFlag.
     */
    val isRest: Boolean
        get() = restFlag.isYes()

    /**
     * Copies identity, contact and profile fields from detailUserInfo and turns each of its seven
     * visibility Booleans into a string with Utils.toYesNo. A null introduce becomes an empty
     * string because the introduce property is non-null. The status strings come from the caller,
     * not from detailUserInfo.
     */
    constructor(detailUserInfo: DetailUserInfo, isgroup: String?, active: String, activeMemo: String?, adminFlag: String?, delFlag: String?, restFlag: String) : this(
            detailUserInfo.id, detailUserInfo.masterUserNo,
            detailUserInfo.userId, detailUserInfo.name, isgroup, active, activeMemo, adminFlag,
            detailUserInfo.companyNum, detailUserInfo.joinDate, detailUserInfo.positionNo, detailUserInfo.jobNo,
            detailUserInfo.email, detailUserInfo.phone, detailUserInfo.cell,
            detailUserInfo.zipCode, detailUserInfo.address, detailUserInfo.birthDay, detailUserInfo.birthDayType, detailUserInfo.introduce ?: "",
            Utils.toYesNo(detailUserInfo.isCellVisible), Utils.toYesNo(detailUserInfo.isAddressVisible),
            Utils.toYesNo(detailUserInfo.isEmailVisible), Utils.toYesNo(detailUserInfo.isBirthDayVisible),
            Utils.toYesNo(detailUserInfo.isCompanyVisible), Utils.toYesNo(detailUserInfo.isIntroVisible),
            Utils.toYesNo(detailUserInfo.isJoinDateVisible),
            delFlag, restFlag)

    /**
     * Returns 0 because every field is a Long, Int or String, so the parcel holds no file
     * descriptors.
     */
    override fun describeContents() = 0

    /**
     * The write order is the wire format, because createFromParcel reads by position. Adding,
     * removing or reordering a write without the same change there shifts every later field. For
     * example, swapping positionNo and jobNo would still read two Ints, but each would get the
     * other's value.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(masterUserNo)
        dest.writeString(userId)
        dest.writeString(name)
        dest.writeString(isGroup)
        dest.writeString(active)
        dest.writeString(activeMemo)
        dest.writeString(adminFlag)
        dest.writeString(companyNum)
        dest.writeString(joinDate)
        dest.writeInt(positionNo)
        dest.writeInt(jobNo)
        dest.writeString(email)
        dest.writeString(phone)
        dest.writeString(cell)
        dest.writeString(zipCode)
        dest.writeString(address)
        dest.writeString(birthday)
        dest.writeString(birthdayType)
        dest.writeString(introduce)
        dest.writeString(cellVisible)
        dest.writeString(addressVisible)
        dest.writeString(emailVisible)
        dest.writeString(birthVisible)
        dest.writeString(companyVisible)
        dest.writeString(introVisible)
        dest.writeString(joinDateVisible)
        dest.writeString(delFlag)
        dest.writeString(restFlag)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on ResponseEmployer, which is where Android's
         * Parcel code looks for it by that name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseEmployer> = object : Parcelable.Creator<ResponseEmployer> {
            // Kotlin evaluates arguments left to right, so each read takes the next value in
            // writeToParcel's order. Non-null fields use !!, which throws a NullPointerException
            // if a null string is read for them. The four nullable fields (isGroup, activeMemo,
            // adminFlag, delFlag) are read as they are.
            override fun createFromParcel(source: Parcel) = ResponseEmployer(source.readLong(), source.readLong(),
                    source.readString()!!, source.readString()!!, source.readString(),
                    source.readString()!!, source.readString(), source.readString(),
                    source.readString()!!, source.readString()!!, source.readInt(), source.readInt(),
                    source.readString()!!, source.readString()!!, source.readString()!!,
                    source.readString()!!, source.readString()!!, source.readString()!!,
                    source.readString()!!, source.readString()!!, source.readString()!!,
                    source.readString()!!, source.readString()!!, source.readString()!!,
                    source.readString()!!, source.readString()!!, source.readString()!!,
                    source.readString(), source.readString()!!)

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int) = arrayOfNulls<ResponseEmployer>(size)
        }
    }

}
