/*
 * Holds a work-check change request document as nested immutable data classes: an outer envelope
 * with content and document type strings wraps a Content record, which carries the target user and
 * a list of per-item time changes. Each property's annotation pairs it with a snake_case key. The
 * only logic is derived display text, recomputed on every access.
 */
package kr.co.solvemex.office.network.model.hrwork

import app.attendance.ChangeType
import j7.b_2
import app.util3.TextUtils2
import app.util3.TextUtils2.newlinesToHtmlText
import app.util3.TextUtils2.reformatDate

data class ResponseChangeWorkCheckRequestDocument(
    @b_2("content_type") val contentType: String,
    @b_2("document_type") val documentType: String,
    @b_2("content") val content: Content
) {
    data class Content(
        @b_2("title") val title: String,
        @b_2("work_date") val workDate: String,
        @b_2("target_user") val targetUser: ResponseTargetUser,
        @b_2("work_data") val workData: List<WorkData>,
        @b_2("comment") val comment: String,
        @b_2("use_reason_field") val useReasonField: Boolean,
        @b_2("kor_work_date") val korWorkDate: String
    ) {
        /**
         * One changed item, pairing its before and after timestamp strings under a ChangeType
         * mode; reason is nullable.
         */
        data class WorkData(
            @b_2("id") val id: String,
            @b_2("mode") val mode: ChangeType,
            @b_2("name") val name: String,
            @b_2("before_time") val beforeTime: String,
            @b_2("after_time") val afterTime: String,
            @b_2("reason") val reason: String?
        ) {
            // Time part of the timestamp, or "-" when it is empty or cannot be reformatted
            val formattedBeforeTime: String get() = beforeTime.isNotEmpty()
                .takeIf { it }
                ?.let { beforeTime.reformatDate("yyyy-MM-dd HH:mm:ss", "HH:mm:ss", false) } ?: "-"

            // Time part of the timestamp, or "-" when it is empty or cannot be reformatted
            val formattedAfterTime: String get() = afterTime.isNotEmpty()
                .takeIf { it }
                ?.let { afterTime.reformatDate("yyyy-MM-dd HH:mm:ss", "HH:mm:ss", false) } ?: "-"
        }

        /**
         * Computed on each call from comment through newlinesToHtmlText; the result is not stored.
         */
        fun getConvertComment(): String = comment.newlinesToHtmlText()
    }
}
