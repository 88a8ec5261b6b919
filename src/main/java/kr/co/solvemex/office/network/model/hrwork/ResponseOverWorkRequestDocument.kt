/*
 * Models an overtime request document whose content carries the target user, the monthly basis and
 * plan, and raw date-time strings. The nested Content class turns those strings into Duration2
 * clock times: the start as HH:mm, and the end shifted forward 24 hours when it falls on a later
 * calendar day. Its time difference is the start minus the end.
 */
package kr.co.solvemex.office.network.model.hrwork

import j7.b_2
import java.time.LocalDateTime
import app.hr.Duration2
import app.util3.TextUtils2
import app.util3.TextUtils2.decodeOrNull
import app.util3.TextUtils2.newlinesToHtmlText
import app.util3.TextUtils2.parseLocalDateTime
import app.util3.TextUtils2.reformatDate

data class ResponseOverWorkRequestDocument(
    @b_2("content_type")
    val contentType: String,
    @b_2("document_type")
    val documentType: String,
    @b_2("content")
    val content: Content
) {
    data class Content(
        @b_2("title")
        val title: String,
        @b_2("work_date")
        val workDate: String,
        @b_2("kor_work_date")
        val korWorkDate: String,
        @b_2("target_user")
        val targetUser: ResponseTargetUser,
        @b_2("start_at")
        val startAt: String,
        @b_2("end_at")
        val endAt: String,
        @b_2("comment")
        val comment: String,
        @b_2("month_basis")
        val monthBasis: ResponseMonthBasis,
        @b_2("month_plan")
        val monthPlan: ResponseMonthPlan
    ) {

        /**
         * Returns a converted copy for HTML display, since Kotlin strings are immutable and the
         * stored comment stays as received.
         */
        fun getConvertComment(): String {
            return comment.newlinesToHtmlText()
        }

        /**
         * Keeps only the HH:mm part of startAt, returning null when the text cannot be reformatted
         * from yyyy-MM-dd HH:mm:ss or decoded.
         */
        fun getStartTime(): Duration2? {
            val timeText: String? =
                startAt.reformatDate("yyyy-MM-dd HH:mm:ss", "HH:mm", false)
            return if (timeText == null) null else timeText.decodeOrNull()
        }

        fun getEndTime(): Duration2? {
            val start: LocalDateTime? =
                startAt.parseLocalDateTime("yyyy-MM-dd HH:mm:ss")
            val end: LocalDateTime? =
                endAt.parseLocalDateTime("yyyy-MM-dd HH:mm:ss")
            // An unparsable side counts as epoch day 0, so a readable end with an unreadable start
            // gives a positive diff.
            val startDiffValue = if (start == null) 0L else start.toLocalDate().toEpochDay()
            val endDiffValue = if (end == null) 0L else end.toLocalDate().toEpochDay()
            val diff: Long = endDiffValue - startDiffValue
            val timeText: String? =
                endAt.reformatDate("yyyy-MM-dd HH:mm:ss", "HH:mm", false)
            var time: Duration2? = if (timeText == null) null else timeText.decodeOrNull()
            if (time == null) {
                return null
            } else {
                // An end on a later day than the start counts past midnight.
                if (diff > 0) {
                    // Start 22:00 one day, end 02:00 the next: diff is 1 and the end becomes
                    // 26:00, while any larger diff still adds only 24 hours.
                    time = time.plus(Duration2(24, 0))
                }
            }
            return time
        }

        fun getTimeDiff(): Duration2? {
            val start = getStartTime()
            return if (start == null) null else {
                // The result is null only when the start cannot be read; an unreadable end is
                // replaced by Duration2.ZERO.
                start.minus(getEndTime() ?: Duration2.ZERO)
            }
        }
    }
}
