/*
 * Holds a node with a numeric id, a name and a full name, and makes it Parcelable by hand so it
 * can also be nested inside the parcel of ResponseUserInfo.
 */
package kr.co.solvemex.office.network.model.account

import android.os.Parcel
import android.os.Parcelable
import json.JsonName

data class ResponseNode(
        val id:Long,
        val name:String,
        @field:JsonName("full_name") val fullName:String
): Parcelable {
        override fun describeContents(): Int {
                return 0
        }

        /**
         * The write order id, name, fullName must match the read order in createFromParcel, and
         * ResponseUserInfo calls this method directly for each node.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeLong(id)
                out.writeString(name)
                out.writeString(fullName)
        }

        companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<ResponseNode> {
                        override fun createFromParcel(parcel: Parcel): ResponseNode {
                                // readString()!! throws if the parcel holds null at that position.
                                return ResponseNode(parcel.readLong(), parcel.readString()!!, parcel.readString()!!)
                        }
                        override fun newArray(size: Int): Array<ResponseNode?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}
