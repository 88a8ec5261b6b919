/*
 * Carries one HR member record, filled by Gson from JSON names such as node_id and is_admin, and
 * passed between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the ten fields in the same order. Booleans travel as an int 0 or 1, and each
 * nullable Long is preceded by an int presence flag.
 */
package kr.co.solvemex.office.network.model.hr

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResponseMember(
    /* 인사노드 ID */
    @field:SerializedName("node_id")
    val nodeId: Long,
    /* 오피스 유저번호 */
    @field:SerializedName("office_user_no")
    val officeUserNo: Long,
    val priority: Int,
    @field:SerializedName("is_admin")
    val isAdmin: Boolean,
    @field:SerializedName("master_user_no")
    val masterUserNo: Long?,

    var organizationNodeId: Long?,
    var nodeName: String?,
    var position: String?,
    var name: String?,

    var order: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseMember> = object : Parcelable.Creator<ResponseMember> {
            // Reads in exactly the order writeToParcel writes. For a null masterUserNo only the
            // flag 0 was written and no Long follows, so the next readInt is the
            // organizationNodeId flag.
            override fun createFromParcel(parcel: Parcel) = ResponseMember(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                (parcel.readInt() != 0),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<ResponseMember>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(nodeId)
        out.writeLong(officeUserNo)
        out.writeInt(priority)
        // true is written as 1 and false as 0; createFromParcel turns any nonzero int back into
        // true.
        out.writeInt(if (isAdmin) 1 else 0)
        // null 여부 플래그(0/1) 뒤에 값이 이어짐
        if (masterUserNo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(masterUserNo)
        }
        if (organizationNodeId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The !! is needed because organizationNodeId is a var and cannot be smart-cast after
            // the null check, unlike the val masterUserNo above.
            out.writeLong(organizationNodeId!!)
        }
        out.writeString(nodeName)
        out.writeString(position)
        out.writeString(name)
        out.writeInt(order)
    }
}
