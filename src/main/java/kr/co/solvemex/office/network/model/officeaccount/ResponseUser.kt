/*
 * Holds one office user's account data and lets it be passed between Android components as a
 * Parcel. writeToParcel writes fourteen values in a fixed order, and createFromParcel reads them
 * back in that same order as constructor arguments, so both lists must change together. Booleans
 * travel as the ints 1 and 0.
 */
package kr.co.solvemex.office.network.model.officeaccount

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import j7.b_2

/**
 * userId and profileImg are mutable and have defaults, so they can be set after the rest of the
 * object is built.
 */
data class ResponseUser constructor(

        @b_2("solvemex_account_no")
        val solvemexAccountNo : String?,         // 서비스 아이디

        @b_2("office_no")
        val officeNo : String,                  // 오피스 넘버

        @b_2("account_id")
        val accountId : String?,                // 사용자 아이디

        val email : String?,                    // 이메일

        val language : String,                  // 언어 (ex. 한국어)

        val name : String,                      // 사용자 이름

        @b_2("is_office_admin")
        val isOfficeAdmin : Boolean,            // 관리자 권한 여부

        @b_2("is_active")
        val isActive : Boolean,                 // 사용자 활성화 여부

        @b_2("is_deleted")
        val isDeleted : Boolean,                // 사용자 삭제 여부

        @b_2("is_registed")
        val isRegisted : Boolean,               // 사용자 가입 여부

        @b_2("admin_tutorial")
        val adminTutorial : String,             // 관리자용 튜토리얼 코드

        @b_2("user_tutorial")
        val userTutorial : String,              // 사용자용 튜토리얼 코드

        var userId : String = "",               // 사용자 아이디

        var profileImg : Bitmap? = null         // 프로필 이미지

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResponseUser> {
            // Arguments are read positionally, so each read must match the write at the same
            // position in writeToParcel. A boolean is true for any nonzero int.
            override fun createFromParcel(parcel: Parcel) = ResponseUser(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable<Bitmap>(ResponseUser::class.java.classLoader)
            )

            // Returns size empty slots, which the caller fills with users.
            override fun newArray(size: Int): Array<ResponseUser?> = arrayOfNulls(size)
        }
    }

    /**
     * Zero means no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(solvemexAccountNo)
        out.writeString(officeNo)
        out.writeString(accountId)
        out.writeString(email)
        out.writeString(language)
        out.writeString(name)
        // For example, true is written as 1, and 1 != 0 reads back as true.
        out.writeInt(if (isOfficeAdmin) 1 else 0)
        out.writeInt(if (isActive) 1 else 0)
        out.writeInt(if (isDeleted) 1 else 0)
        out.writeInt(if (isRegisted) 1 else 0)
        out.writeString(adminTutorial)
        out.writeString(userTutorial)
        out.writeString(userId)
        // A null profileImg is written as a null marker, and readParcelable then returns null.
        out.writeParcelable(profileImg, flags)
    }
}
