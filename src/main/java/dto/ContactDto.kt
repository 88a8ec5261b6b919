/*
 * Holds one contact with scalar fields and four lists of AttributeDto, and flattens it to a Parcel
 * by hand. writeToParcel and createFromParcel must walk the fields in the same order, because
 * Parcel carries no field names. A field added to one must be added to the other at the same
 * position. Nested attributes are written by AttributeDto's own writeToParcel and read back by its
 * CREATOR.
 */
package dto

import android.os.Parcel
import android.os.Parcelable

data class ContactDto(
        var id: String,
        @JvmField
        var label: String,
        @JvmField
        var name: String,
        @JvmField
        var email: String?,
        @JvmField
        var phoneType: String,
        @JvmField
        var phone: String?,
        @JvmField
        var company: String?,
        @JvmField
        var birthLunar: String?,
        @JvmField
        var birth: String?,
        @JvmField
        var department: String?,
        @JvmField
        var grade: String?,
        @JvmField
        var homepage: String?,
        @JvmField
        var memo: String?,
        @JvmField
        var star: Boolean,
        @JvmField
        var allowEditing: Boolean?,
        @JvmField
        val addressList: ArrayList<AttributeDto>,
        @JvmField
        val emailList: ArrayList<AttributeDto>,
        @JvmField
        val phoneList: ArrayList<AttributeDto>,
        @JvmField
        var tagList: ArrayList<AttributeDto>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ContactDto> {
            override fun createFromParcel(parcel: Parcel): ContactDto {
                // id, label, name and phoneType are non-null in the class, so writeToParcel always
                // writes strings for them and the !! asserts hold for parcels it produced.
                val id = parcel.readString()!!
                val label = parcel.readString()!!
                val name = parcel.readString()!!
                val email = parcel.readString()
                val phoneType = parcel.readString()!!
                val phone = parcel.readString()
                val company = parcel.readString()
                val birthLunar = parcel.readString()
                val birth = parcel.readString()
                val department = parcel.readString()
                val grade = parcel.readString()
                val homepage = parcel.readString()
                val memo = parcel.readString()
                // star is stored as an int, 1 for true and 0 for false.
                val star = parcel.readInt() != 0
                // Reads a presence flag and, only when it is non-zero, a second int for the value.
                // A 0 gives null, 1 then 1 gives true, and 1 then 0 gives false.
                val allowEditing = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
                // Each list is written as its size followed by the items
                val addressCount = parcel.readInt()
                // The count sets the initial capacity and how many AttributeDto records are read.
                // Two addresses arrive as the int 2 followed by two id, content and type string
                // triples.
                val addressList = ArrayList<AttributeDto>(addressCount).also { list -> repeat(addressCount) { list.add(AttributeDto.CREATOR.createFromParcel(parcel)) } }
                val emailCount = parcel.readInt()
                val emailList = ArrayList<AttributeDto>(emailCount).also { list -> repeat(emailCount) { list.add(AttributeDto.CREATOR.createFromParcel(parcel)) } }
                val phoneCount = parcel.readInt()
                val phoneList = ArrayList<AttributeDto>(phoneCount).also { list -> repeat(phoneCount) { list.add(AttributeDto.CREATOR.createFromParcel(parcel)) } }
                val tagCount = parcel.readInt()
                val tagList = ArrayList<AttributeDto>(tagCount).also { list -> repeat(tagCount) { list.add(AttributeDto.CREATOR.createFromParcel(parcel)) } }

                // Arguments follow the constructor's parameter order, which matches the read order
                // above.
                return ContactDto(id, label, name, email, phoneType, phone, company, birthLunar, birth, department, grade, homepage, memo, star, allowEditing, addressList, emailList, phoneList, tagList)
            }

            override fun newArray(size: Int) = arrayOfNulls<ContactDto>(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(label)
        parcel.writeString(name)
        parcel.writeString(email)
        parcel.writeString(phoneType)
        parcel.writeString(phone)
        parcel.writeString(company)
        parcel.writeString(birthLunar)
        parcel.writeString(birth)
        parcel.writeString(department)
        parcel.writeString(grade)
        parcel.writeString(homepage)
        parcel.writeString(memo)
        parcel.writeInt(if (star) 1 else 0)
        // The flag comes before the value so the reader can tell null from false. Only a non-null
        // value writes the second int.
        parcel.writeInt(if (allowEditing == null) 0 else 1)
        allowEditing?.run { parcel.writeInt(if (this) 1 else 0) }
        // The list order here, address, email, phone and tag, must match the read order. flags is
        // passed through to each AttributeDto.
        parcel.writeInt(addressList.size)
        addressList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(emailList.size)
        emailList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(phoneList.size)
        phoneList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(tagList.size)
        tagList.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents() = 0
}
