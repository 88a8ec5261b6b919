/*
 * Request body with one on/off flag per notification kind, each sent under the JSON key given on
 * its backing field rather than under its Kotlin name.
 */
package kr.co.solvemex.office.network.model.application

import json.JsonName

/**
 * All ten flags are required because none has a default, and only useHrAlarm can be reassigned
 * after construction.
 */
data class RequestPushKinds(
        @field:JsonName("shared_alarm_use")
        val useIxvoMexAlarm: Boolean,
        @field:JsonName("mail_alarm_use")
        val useMailAlarm: Boolean,
        @field:JsonName("news_alarm_use")
        val useNewsAlarm: Boolean,
        @field:JsonName("bbs_alarm_use")
        val useBoardAlarm: Boolean,
        @field:JsonName("cmsg_alarm_use")
        val useNoteAlarm: Boolean,
        @field:JsonName("ea_alarm_use")
        val useApprovalAlarm: Boolean,
        @field:JsonName("group_alarm_use")
        val useGroupAlarm: Boolean,
        @field:JsonName("insa_alarm_use")
        var useHrAlarm: Boolean,
        @field:JsonName("drive_alarm_use")
        val useDriveAlarm: Boolean,
        @field:JsonName("schedule_alarm_use")
        val useScheduleAlarm: Boolean,
)
