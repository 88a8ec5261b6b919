/*
 * Holds one user's profile fields, raw per-field visibility strings and an optional list of
 * ResponseNode entries, with JsonName keys on the snake_case fields. The visibility strings are
 * stored as given and become Booleans only when read through the is...Visible properties.
 * writeToParcel and CREATOR.createFromParcel form a fixed positional format in which each field is
 * written and read in constructor order. Adding, removing or reordering a constructor parameter
 * therefore means changing both methods in step.
 */
package kr.co.solvemex.office.network.model.account

import android.os.Parcel
import android.os.Parcelable
import json.JsonName
import app.util3.TextUtils2
import app.util3.TextUtils2.isYes

/**
 * Unlike the sibling models this is not a data class, so it has no generated equals, hashCode,
 * copy or toString; position is the only var.
 */
class ResponseUserInfo(
        val id:Long,
        @field:JsonName("master_user_no") val masterUserNo:Long,
        @field:JsonName("user_id") val userId:String,
        val name:String,
        @field:JsonName("company_num") val companyNum:String,
        @field:JsonName("joindate") val joinDate:String,
        @field:JsonName("position_no" ) val positionNo:Int,
        var position:String,
        @field:JsonName("job_no") val jobNo:Int,
        val email:String,
        val phone:String,
        val cell: String,
        @field:JsonName("zip_code") val zipCode: String,
        val address: String,
        @field:JsonName("birthday") val birthDay: String,
        @field:JsonName("birthday_type") val birthDayType: String,
        val introduce: String?,
        @field:JsonName("cell_visible") val cellVisible:String,
        @field:JsonName("email_visible") val emailVisible:String,
        @field:JsonName("birth_visible") val birthVisible:String ,
        @field:JsonName("company_visible") val companyVisible:String,
        @field:JsonName("intro_visible") val introVisible:String,
        @field:JsonName("joindate_visible") val joinDateVisible:String,
        @field:JsonName("address_visible") val addressVisible:String,

        val nodes: List<ResponseNode>? = null,
): Parcelable {

        /**
         * Each of these getters runs isYes on its raw flag string on every access, so nothing is
         * cached and the string stays the single source of truth.
         */
        val isCellVisible: Boolean
                get() = cellVisible.isYes()

        val isEmailVisible: Boolean
                get() = emailVisible.isYes()

        val isBirthDayVisible: Boolean
                get() = birthVisible.isYes()

        val isCompanyVisible: Boolean
                get() = companyVisible.isYes()

        val isIntroVisible: Boolean
                get() = introVisible.isYes()

        val isJoinDateVisible: Boolean
                get() = joinDateVisible.isYes()

        val isAddressVisible: Boolean
                get() = addressVisible.isYes()


        /**
         * Returns 0 because the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {

                out.writeLong(id)
                out.writeLong(masterUserNo)
                out.writeString(userId)
                out.writeString(name)
                out.writeString(companyNum)
                out.writeString(joinDate)
                out.writeInt(positionNo)
                out.writeString(position)
                out.writeInt(jobNo)
                out.writeString(email)
                out.writeString(phone)
                out.writeString(cell)
                out.writeString(zipCode)
                out.writeString(address)
                out.writeString(birthDay)
                out.writeString(birthDayType)
                // introduce is the only nullable string, so null may be written here; its read in
                // createFromParcel is the only string read without !!.
                out.writeString(introduce)
                out.writeString(cellVisible)
                out.writeString(emailVisible)
                out.writeString(birthVisible)
                out.writeString(companyVisible)
                out.writeString(introVisible)
                out.writeString(joinDateVisible)
                out.writeString(addressVisible)

                // A leading 0 or 1 marks whether nodes exist, which keeps null apart from an empty
                // list: null writes just 0, while an empty list writes 1 then 0.
                if(nodes == null){
                        out.writeInt(0)
                } else {
                        out.writeInt(1)
                        out.writeInt(nodes.size)
                        // Nodes are written inline through ResponseNode.writeToParcel with no
                        // class name, so the reader must rebuild them with ResponseNode.CREATOR
                        // rather than a generic readParcelable.
                        nodes.forEach { it.writeToParcel(out,flags) }
                }
        }

        companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ResponseUserInfo> {
                        override fun createFromParcel(parcel: Parcel): ResponseUserInfo {
                                // Arguments are positional and follow the write order exactly;
                                // every non-null String read uses !!, so a null in any of those
                                // positions throws at read time.
                                return ResponseUserInfo(
                                        parcel.readLong(),
                                        parcel.readLong(),
                                        parcel.readString()!!,
                                        parcel.readString()!!,
                                        parcel.readString()!!,
                                        parcel.readString()!!,
                                        parcel.readInt(),
                                        parcel.readString()!!,
                                        parcel.readInt(),
                                        parcel.readString()!!,
                                        parcel.readString()!!,
                                        parcel.readString()!!,
                                        parcel.readString()!!,
                                        parcel.readString()!!,
                                        parcel.readString()!!,
                                        parcel.readString()!!,
                                        parcel.readString(),
                                        parcel.readString()!!,
                                        parcel.readString()!!,
                                        parcel.readString()!!,
                                        parcel.readString()!!,
                                        parcel.readString()!!,
                                        parcel.readString()!!,
                                        parcel.readString()!!,
                                        if (parcel.readInt() == 0) {
                                                null
                                        } else {
                                                // For two nodes the parcel holds 1, 2, then two
                                                // id/name/fullName triples; this reads the 2 and the
                                                // loop runs twice.
                                                val size = parcel.readInt()
                                                val list = ArrayList<ResponseNode>(size)
                                                for (i in 0 until size) {
                                                        list.add(ResponseNode.CREATOR.createFromParcel(parcel))
                                                }
                                                list
                                        })
                        }

                        override fun newArray(size: Int): Array<ResponseUserInfo?> {
                                return arrayOfNulls(size)
                        }
                }
        }

}
