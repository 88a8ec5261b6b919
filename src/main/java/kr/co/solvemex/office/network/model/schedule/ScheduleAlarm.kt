/*
 * Holds one user's schedule alarm settings for three channels (mail, messenger and SMS), each with
 * an on/off flag and an integer case code, filled from JSON keys named by @JsonName and passed
 * between Android components as a Parcelable. The three public converters share one private
 * mapping that turns a channel's case code into localized "how long before" text. getSendChannel
 * picks a single channel from the flags. All values are read-only constructor properties, so no
 * call order matters.
 */
package kr.co.solvemex.office.network.model.schedule

import android.content.Context
import android.os.Parcelable
import json.JsonName
import kotlinx.parcelize.Parcelize
import kr.co.solvemex.office.R

/**
 * Every property has a default, so an object still builds when keys are absent; case codes then
 * stay 0, which the mapping below turns into an empty string.
 */
@Parcelize
data class ScheduleAlarm
(

        /**
         * 오피스 사용자 번호
         */
        @JsonName("office_user_no")
        val officeUserNo: Long = 0L,

        /**
         * 메일 알람 유무
         */
        @JsonName("is_alarm_email")
        val isAlarmEmail: Boolean = false,

        /**
         * 메일 알람 타입
         */
        @JsonName("alarm_case_email")
        val alarmCaseEmail: Int = 0,

        /**
         * 이메일 주소
         */
        @JsonName("alarm_email_addr")
        val alarmEmailAddr: String? = null,

        /**
         * 메신저 알람 유무
         */
        @JsonName("is_alarm_messenger")
        val isAlarmMessenger: Boolean = false,

        /**
         * 메신저 알람 타입
         */
        @JsonName("alarm_case_messenger")
        val alarmCaseMessenger: Int = 0,

        /**
         * 문자 알람 유무
         */
        @JsonName("is_alarm_sms")
        val isAlarmSms: Boolean = false,

        /**
         * 문자 알람 타입
         */
        @JsonName("alarm_case_sms")
        val alarmCaseSms: Int = 0,

        /**
         * 문자 알람 받을 휴대전화 번호
         */
        @JsonName("alarm_sms_phone")
        val alarmSmsPhone: String? = null,

        /**
         * 사용자 이름
         */
        @JsonName("user_name")
        val userName: String? = null,

        /**
         * 알람 전송/미전송 여부.
         */
        @JsonName("is_alarm")
        val isAlarm: Boolean? = true

) : Parcelable
{
    // Codes 1 through 9 each select one string resource; any other value, including the default 0
    // or a negative code, yields "". For example, alarmCaseSms = 4 gives the one-hour-before text.
    private fun convertCaseString(context: Context, case: Int): String
    {
        return when (case)
        {
            1 ->
            {
                context.getString(R.string.schedule_view_alert_5min_ago)
            }
            2 ->
            {
                context.getString(R.string.schedule_view_alert_15min_ago)
            }
            3 ->
            {
                context.getString(R.string.schedule_view_alert_30min_ago)
            }
            4 ->
            {
                context.getString(R.string.schedule_view_alert_1hour_ago)
            }
            5 ->
            {
                context.getString(R.string.schedule_view_alert_1day_ago)
            }
            6 ->
            {
                context.getString(R.string.schedule_view_alert_2day_ago)
            }
            7 ->
            {
                context.getString(R.string.schedule_view_alert_1week_ago)
            }
            8 ->
            {
                context.getString(R.string.schedule_view_alert_800p_ago)
            }
            9 ->
            {
                // Code 9 means the alarm fires at the schedule's start rather than before it.
                context.getString(R.string.schedule_view_alert_at_schedule_start)
            }
            else -> ""
        }
    }

    // Each wrapper passes only its own channel's code and ignores the matching on/off flag, so a
    // disabled channel with code 1–9 still returns text.
    fun convertMailCaseString(context: Context) = convertCaseString(context, alarmCaseEmail)

    fun convertMessengerCaseString(context: Context) = convertCaseString(context, alarmCaseMessenger)

    fun convertSmsCaseString(context: Context) = convertCaseString(context, alarmCaseSms)

    /** The channel the alarm goes out on: messenger first, then mail, then SMS; null when none is on. */
    fun getSendChannel(): calendar.model.SendChannel? = when {
        // Neither isAlarm nor the case codes are consulted here; only the three channel flags
        // decide the result.
        isAlarmMessenger -> calendar.model.SendChannel.Messenger
        isAlarmEmail -> calendar.model.SendChannel.Mail
        isAlarmSms -> calendar.model.SendChannel.Sms
        else -> null
    }
}
