package kr.co.solvemex.office.network.model.application

import com.google.gson.annotations.SerializedName

/**
 * Each flag maps to one server-side "_alarm_use" key; useHrAlarm alone is var, so it can be
 * changed after construction, while the others are fixed once built.
 */
data class RequestPushKinds(
        @field:SerializedName("shared_alarm_use")
        val useIxvoMexAlarm: Boolean,
        @field:SerializedName("mail_alarm_use")
        val useMailAlarm: Boolean,
        @field:SerializedName("news_alarm_use")
        val useNewsAlarm: Boolean,
        @field:SerializedName("bbs_alarm_use")
        val useBoardAlarm: Boolean,
        @field:SerializedName("cmsg_alarm_use")
        val useNoteAlarm: Boolean,
        @field:SerializedName("ea_alarm_use")
        val useApprovalAlarm: Boolean,
        @field:SerializedName("group_alarm_use")
        val useGroupAlarm: Boolean,
        @field:SerializedName("insa_alarm_use")
        var useHrAlarm: Boolean,
        @field:SerializedName("drive_alarm_use")
        val useDriveAlarm: Boolean,
        @field:SerializedName("schedule_alarm_use")
        val useScheduleAlarm: Boolean,
)
