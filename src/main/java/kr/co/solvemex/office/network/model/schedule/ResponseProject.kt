/*
 * Holds one schedule project (a calendar) decoded from JSON through its JsonName keys, and lets it
 * pass between Android components as a Parcelable. Each writeToParcel writes fields in the exact
 * order its CREATOR reads them back. ResponseProject writes its nested SharedMember list inline,
 * and reads each member back through SharedMember.CREATOR from the same parcel. Helpers turn the
 * shared flag and color code into string and color resource ids, and check one user's write access
 * among the shared members.
 */
package kr.co.solvemex.office.network.model.schedule

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import json.JsonName

import kr.co.solvemex.office.R

data class ResponseProject(
        @JsonName("id") val id: Long = 0,
        @JsonName("project_name") val projectName: String = "",
        @JsonName("is_shared") val isShared: Boolean = false,
        @JsonName("office_user_no") val officeUserNo: Long = 0,
        @JsonName("write_permission") val writePermission: Boolean = false,
        @JsonName("is_visible") val isVisible: Boolean = true,
        @JsonName("color_code") val colorCode: Int = 0,
        @JsonName("is_deleted") val isDeleted: Boolean = false,
        val position: Int = 0,
        @JsonName("owner_name") val ownerName: String? = null,
        @JsonName("cell_phone") val cellPhone: String? = null,
        val email: String? = null,
        @JsonName("shared_member_list") val sharedMembers: List<SharedMember>? = null
) : Parcelable {

    /**
     * One member of a shared project; position and nodeName are var, so they can change after
     * creation, and they still travel through the parcel.
     */
    data class SharedMember(
            val id: Long = 0,
            @JsonName("office_user_no") val officeUserNo: Long,
            @JsonName("user_name") val userName: String,
            @JsonName("cell_phone") val cellPhone: String?,
            val email: String?,
            @JsonName("write_permission") val writePermission: Boolean = false,
            var position: String? = null,
            var nodeName: String? = null
    ) : Parcelable {

        /**
         * This field order is the parcel format, so createFromParcel below must read in the same
         * order; a new field belongs at the same position in both.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(id)
            dest.writeLong(officeUserNo)
            dest.writeString(userName)
            dest.writeString(cellPhone)
            dest.writeString(email)
            // Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
            dest.writeInt(if (writePermission) 1 else 0)
            dest.writeString(position)
            dest.writeString(nodeName)
        }

        override fun describeContents(): Int = 0

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<SharedMember> {
                // userName is read with !!, so a null in that slot throws NullPointerException;
                // writeToParcel always writes the non-null userName there.
                override fun createFromParcel(parcel: Parcel): SharedMember = SharedMember(
                        id = parcel.readLong(),
                        officeUserNo = parcel.readLong(),
                        userName = parcel.readString()!!,
                        cellPhone = parcel.readString(),
                        email = parcel.readString(),
                        writePermission = parcel.readInt() != 0,
                        position = parcel.readString(),
                        nodeName = parcel.readString())

                override fun newArray(size: Int): Array<SharedMember?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Chooses the calendar group label from isShared alone.
     */
    fun calendarCategoryResId(): Int = if (isShared) R.string.shared_calendar else R.string.my_calendar

    fun getColorResId(context: Context): Int = getColorResId(context, colorCode, isShared)

    /**
     * True only when some shared member whose officeUserNo equals userNo has writePermission; null
     * or empty sharedMembers gives false, and among duplicate entries for one user a single
     * permitted entry is enough. The project's own writePermission field is not consulted.
     */
    fun getWritePermissionForSharedProject(userNo: Long): Boolean {

        var writePermission = false
        sharedMembers?.let { members ->
            for (item in members) {
                if (item.officeUserNo != userNo || !item.writePermission) continue

                writePermission = true
                break
            }
        }

        return writePermission
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(projectName)
        dest.writeInt(if (isShared) 1 else 0)
        dest.writeLong(officeUserNo)
        dest.writeInt(if (writePermission) 1 else 0)
        dest.writeInt(if (isVisible) 1 else 0)
        dest.writeInt(colorCode)
        dest.writeInt(if (isDeleted) 1 else 0)
        dest.writeInt(position)
        dest.writeString(ownerName)
        dest.writeString(cellPhone)
        dest.writeString(email)
        // A presence flag, then the size, then each member written in place
        sharedMembers?.let { members ->
            dest.writeInt(1)
            // For example, two members give the ints 1, 2 followed by two member blocks, while a
            // null list gives a single 0.
            dest.writeInt(members.size)
            for (member in members) {
                member.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ResponseProject> {
            // Reads in writeToParcel's order; projectName uses !!, so a null in that slot throws.
            override fun createFromParcel(parcel: Parcel): ResponseProject = ResponseProject(
                    id = parcel.readLong(),
                    projectName = parcel.readString()!!,
                    isShared = parcel.readInt() != 0,
                    officeUserNo = parcel.readLong(),
                    writePermission = parcel.readInt() != 0,
                    isVisible = parcel.readInt() != 0,
                    colorCode = parcel.readInt(),
                    isDeleted = parcel.readInt() != 0,
                    position = parcel.readInt(),
                    ownerName = parcel.readString(),
                    cellPhone = parcel.readString(),
                    email = parcel.readString(),
                    sharedMembers = if (parcel.readInt() == 0) {
                        // A 0 flag restores null, which keeps a null list distinct from an empty
                        // one (flag 1, size 0).
                        null
                    } else {
                        val size = parcel.readInt()
                        val members = ArrayList<SharedMember>(size)
                        // Each member consumes its own fields in sequence, so the parcel position
                        // ends just past the last member.
                        for (index in 0 until size) {
                            members.add(SharedMember.CREATOR.createFromParcel(parcel))
                        }
                        members
                    })

            override fun newArray(size: Int): Array<ResponseProject?> = arrayOfNulls(size)
        }

        /**
         * For colorCode 3 this looks up "shared_calendar_color_3" or "calendar_color_3" depending
         * on isShared; outside 1..10 it always uses the calendar_color prefix, e.g.
         * "calendar_color_12".
         */
        fun getColorResId(context: Context, colorCode: Int, isShared: Boolean): Int {

            val resId = context.resources.getIdentifier(
                    if (colorCode in 1..10) {
                        "${if (isShared) "shared_calendar_color" else "calendar_color"}_$colorCode"
                    } else {
                        "calendar_color_$colorCode"
                    }, "color", context.packageName)
            // getIdentifier returns 0 when no color resource of that name exists in the package,
            // so such codes fall back to calendar_color_1.
            return if (resId != 0) resId else R.color.calendar_color_1
        }
    }
}
