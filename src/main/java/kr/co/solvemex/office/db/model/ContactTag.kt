/*
 * Holds an address-book tag with its share label and owner number, built either directly or from a
 * ResponseContactTag. It is parceled as id, label, name and userInfoNo. The permission checks
 * compare label against the lowercased ShareType.Private name and read OfficeApp.loginUserData.
 */
package kr.co.solvemex.office.db.model

import android.os.Parcel
import android.os.Parcelable
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.network.model.contact.ResponseContactTag
import office.types.ShareType
import java.util.Locale

class ContactTag(

    @JvmField var id: String,

    @JvmField var label: String,

    @JvmField var name: String?,

    @JvmField var userInfoNo: Long
) : Parcelable {

    constructor(id: String, response: ResponseContactTag) : this(id, response.label, response.name, response.userInfoNo)

    /**
     * The companion object itself is the creator. Its read order must match writeToParcel, and id
     * and label must be non-null or the !! throws.
     */
    companion object CREATOR : Parcelable.Creator<ContactTag> {
        override fun createFromParcel(parcel: Parcel): ContactTag {
            return ContactTag(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readLong())
        }

        override fun newArray(size: Int): Array<ContactTag?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Unlike canDelete, this check ignores ownership, so a non-private tag is editable only by a
     * manager.
     */
    fun canEdit(): Boolean {
        return ShareType.Private.name.lowercase(Locale.ROOT) == label
                || OfficeApp.loginUserData.isManager
    }

    fun canDelete() = ShareType.Private.name.lowercase(Locale.ROOT) == label
            || isOwnedByLoginUser() // 소유자는 삭제 가능
            || OfficeApp.loginUserData.isManager

    /**
     * Formats the owner number as decimal text and compares it with the login user's userInfoNo
     * string.
     */
    fun isOwnedByLoginUser() = OfficeApp.loginUserData.userInfoNo == "$userInfoNo"

    override fun writeToParcel(aParcel: Parcel, flags: Int) {
        aParcel.writeString(id)
        aParcel.writeString(label)
        aParcel.writeString(name)
        aParcel.writeLong(userInfoNo)
    }

    override fun describeContents(): Int {
        return 0
    }
}
