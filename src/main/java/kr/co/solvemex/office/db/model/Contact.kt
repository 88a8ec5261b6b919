/*
 * Holds one contact record, built either field by field or from a ResponseContact. At construction
 * it derives two values from the name: a string of Hangul initial consonants, and an index into
 * HangulDecomposer.initialChars for the first letter. The edit checks compare label against
 * lowercased ShareType names and read OfficeApp.loginUserData for ownership and manager status.
 * The class is Parcelable, so writeToParcel and CREATOR must keep the same field order and
 * nullability, with userInfoNo last as a long.
 */
package kr.co.solvemex.office.db.model

import app.support.HangulDecomposer
import android.os.Parcel
import android.os.Parcelable
import app.util3.TextUtils2.isYes
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.network.model.contact.ResponseContact
import office.types.ShareType
import java.util.Locale

class Contact(

    @JvmField var id: String,

    @JvmField var type: String,

    @JvmField var label: String,

    @JvmField var name: String,

    @JvmField var email: String?,

    @JvmField var phoneType: String,

    @JvmField var phone: String?,

    @JvmField var company: String?,

    @JvmField var birthLunar: String?,

    @JvmField var birth: String?,

    @JvmField var department: String?,

    @JvmField var grade: String?,

    @JvmField var memo: String?,

    @JvmField var star: String,

    @JvmField var allowEditing: String?,

    @JvmField var userInfoNo: Long) : Parcelable {

    /**
     * Not written to the parcel, so a copy rebuilt by CREATOR always starts unchecked.
     */
    @JvmField var checked = false

    /**
     * Computed in init: characters for which decompose returns null add nothing, and a non-empty
     * result gets a trailing comma.
     */
    var initials = "" // 초성

    @JvmField var sectionIndex = 0 // 첫 글자 초성의 인덱스

    init {
        // Appends the cho of each decomposable character in name order, starting from an empty
        // accumulator.
        initials = name.fold("") {acc, c ->
            HangulDecomposer.decompose(c)?.run {
                acc + cho
            } ?: acc
        }.let {
            // An empty fold result stays empty with no comma, so a name with no decomposable
            // characters yields an empty string.
            if(it.isNotEmpty()) {
                "$it,"
            } else ""
        }

        // An empty name stops here and leaves sectionIndex at 0. Otherwise a decomposable first
        // character is replaced by its cho, uppercased, and any other character is kept as is.
        name.getOrNull(0)?.run {
            return@run HangulDecomposer.decompose(this)?.cho?.uppercaseChar() ?: this
        }?.run {
            // The index is the character's position in initialChars, or initialChars.size when it
            // matches none. For example, with n entries an unmatched first character gives n, one
            // past the last valid index.
            sectionIndex = if(this >= '\u0000') {
                HangulDecomposer.initialChars.indexOfFirst {
                    this == it
                }.takeIf { it >= 0 }?: (HangulDecomposer.initialChars.size)
            } else {
                HangulDecomposer.initialChars.size
            }
        }
    }

    /**
     * Passes the response fields in the primary constructor's order; id and type come from the
     * caller, not from the response.
     */
    constructor(id: String, type: String, response: ResponseContact): this(id, type, response.label,
        response.name, response.email, response.phoneType,
        response.phone, response.company, response.birthLunar,
        response.birth, response.department,
        response.grade, response.memo, response.star, response.allowEditing, response.userInfoNo)

    /**
     * Branch order matters: a private label is always editable, and any label other than private
     * or shared never is. A shared contact is editable only by its owner or a manager, and
     * allowEditing is ignored here.
     */
    fun canEdit(): Boolean {
        return when {
            ShareType.Private.name.lowercase(
                Locale.ROOT
            ) == label -> {
                true
            }
            ShareType.Shared.name.lowercase(
                Locale.ROOT
            ) != label -> {
                false
            }
            !isOwnedByLoginUser() && !OfficeApp.loginUserData.isManager -> {
                false
            }
            else -> {
                true
            }
        }
    }

    /**
     * 개인 연락처 ||
     * 수정이 허용된 연락처 ||
     * 소유 중인 연락처 ||
     * 관리자
     */
    fun canEditWithAllowance() = when {
        ShareType.Private.name.lowercase(Locale.ROOT) == label -> true
        ShareType.Shared.name.lowercase(Locale.ROOT) != label -> false
        // toBoolean is true only for the text "true", ignoring case, and false for null. Any other
        // allowEditing value leaves the decision to the owner and manager checks.
        !allowEditing.toBoolean() && !isOwnedByLoginUser() && !OfficeApp.loginUserData.isManager -> false
        else -> true
    }

    fun isPrivate() = ShareType.Private.name.lowercase(Locale.ROOT) == label

    /**
     * Compares as text: userInfoNo is formatted as a decimal string, so 42 matches only a login
     * userInfoNo of exactly "42".
     */
    fun isOwnedByLoginUser() = OfficeApp.loginUserData.userInfoNo == "$userInfoNo"

    fun isStarred() = star.isYes()

    companion object {

        // Reads fields in exactly the order writeToParcel writes them. The !! reads match the
        // non-null constructor parameters, so a null in those positions throws
        // NullPointerException.
        @JvmField
        val CREATOR: Parcelable.Creator<Contact> = object : Parcelable.Creator<Contact> {

            override fun createFromParcel(parcel: Parcel): Contact {
                return Contact(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<Contact?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * @param [aStar] 별표를 지정하면 Y, 아니면 N 을 반환한다.
         */
        fun toYesNo(aStar: Boolean): String = if (aStar) "Y" else "N"
    }

    /**
     * The write order here defines the parcel layout, so a new field must go into CREATOR at the
     * same position. checked, initials and sectionIndex are not written; init recomputes the last
     * two from name.
     */
    override fun writeToParcel(aParcel: Parcel, flags: Int) {
        aParcel.writeString(id)
        aParcel.writeString(type)
        aParcel.writeString(label)
        aParcel.writeString(name)
        aParcel.writeString(email)
        aParcel.writeString(phoneType)
        aParcel.writeString(phone)
        aParcel.writeString(company)
        aParcel.writeString(birthLunar)
        aParcel.writeString(birth)
        aParcel.writeString(department)
        aParcel.writeString(grade)
        aParcel.writeString(memo)
        aParcel.writeString(star)
        aParcel.writeString(allowEditing)
        aParcel.writeLong(userInfoNo)
    }

    override fun describeContents(): Int = 0
}
