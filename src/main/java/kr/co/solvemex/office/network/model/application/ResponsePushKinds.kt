/*
 * Carries the per-service push alarm switches read from JSON and passes them between Android
 * components as a Parcelable. writeToParcel stores each flag as an int, 1 for true and 0 for
 * false, and CREATOR's createFromParcel reads them back into the constructor in the same field
 * order, so the two lists must change together.
 */
package kr.co.solvemex.office.network.model.application

import android.os.Parcel
import android.os.Parcelable
import json.JsonName

/**
 * Holds one on/off push alarm setting per service, mapped from the JSON keys named in each
 * SerializedName.
 */
data class ResponsePushKinds (
    @JsonName("shared_alarm_use") var useIxvoMexAlarm: Boolean,
    @JsonName("mail_alarm_use")var useMailAlarm: Boolean,
    @JsonName("news_alarm_use") var useNewsAlarm: Boolean,
    @JsonName("bbs_alarm_use") var useBoardAlarm: Boolean,
    @JsonName("cmsg_alarm_use") var useNoteAlarm: Boolean,
    @JsonName("ea_alarm_use") var useApprovalAlarm: Boolean,
    @JsonName("group_alarm_use") var useGroupAlarm: Boolean,
    @JsonName("insa_alarm_use") var useHrAlarm: Boolean,
    @JsonName("drive_alarm_use") var useDriveAlarm: Boolean,
    @JsonName("schedule_alarm_use") var useScheduleAlarm: Boolean
) : Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each flag is stored as an int, and the reader treats any nonzero value as true; the
        // write order here is the constructor's parameter order.
        out.writeInt(if (useIxvoMexAlarm) 1 else 0)
        out.writeInt(if (useMailAlarm) 1 else 0)
        out.writeInt(if (useNewsAlarm) 1 else 0)
        out.writeInt(if (useBoardAlarm) 1 else 0)
        out.writeInt(if (useNoteAlarm) 1 else 0)
        out.writeInt(if (useApprovalAlarm) 1 else 0)
        out.writeInt(if (useGroupAlarm) 1 else 0)
        out.writeInt(if (useHrAlarm) 1 else 0)
        out.writeInt(if (useDriveAlarm) 1 else 0)
        out.writeInt(if (useScheduleAlarm) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ResponsePushKinds> {
            override fun createFromParcel(parcel: Parcel): ResponsePushKinds {
                // Arguments are evaluated left to right, so each readInt feeds the parameter in
                // the position where it was written; for example, the third int read becomes
                // useNewsAlarm.
                return ResponsePushKinds(
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            // Returns an all-null array for the framework to fill.
            override fun newArray(size: Int): Array<ResponsePushKinds?> {
                return arrayOfNulls(size)
            }
        }
    }
}
