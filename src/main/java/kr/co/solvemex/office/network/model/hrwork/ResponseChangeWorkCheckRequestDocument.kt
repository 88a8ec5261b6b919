package kr.co.solvemex.office.network.model.hrwork

import app.attendance.ChangeType
import com.google.gson.annotations.SerializedName
import app.util3.TextUtils2

/**
 * Request document wrapper; every field except WorkData.reason is non-null, so parsing expects all
 * of them present.
 */
data class ResponseChangeWorkCheckRequestDocument(
    @SerializedName("content_type") val contentType: String,
    @SerializedName("document_type") val documentType: String,
    @SerializedName("content") val content: Content
) {
    data class Content(
        @SerializedName("title") val title: String,
        @SerializedName("work_date") val workDate: String,
        @SerializedName("target_user") val targetUser: ResponseTargetUser,
        @SerializedName("work_data") val workData: List<WorkData>,
        @SerializedName("comment") val comment: String,
        @SerializedName("use_reason_field") val useReasonField: Boolean,
        @SerializedName("kor_work_date") val korWorkDate: String
    ) {
        /**
         * One changed work entry; before and after times are read as "yyyy-MM-dd HH:mm:ss" and
         * shown as time only, so "2024-03-05 09:30:00" becomes "09:30:00".
         */
        data class WorkData(
            @SerializedName("id") val id: String,
            @SerializedName("mode") val mode: ChangeType,
            @SerializedName("name") val name: String,
            @SerializedName("before_time") val beforeTime: String,
            @SerializedName("after_time") val afterTime: String,
            @SerializedName("reason") val reason: String?
        ) {
            // Time part of the timestamp, or "-" when it is empty or cannot be reformatted
            fun getFormattedBeforeTime(): String = beforeTime.isNotEmpty()
                .takeIf { it }
                ?.let { TextUtils2.reformatDate(beforeTime, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss", false) } ?: "-"

            // Time part of the timestamp, or "-" when it is empty or cannot be reformatted
            fun getFormattedAfterTime(): String = afterTime.isNotEmpty()
                .takeIf { it }
                ?.let { TextUtils2.reformatDate(afterTime, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss", false) } ?: "-"
        }

        /**
         * Converts newlines in comment to HTML line breaks so the text keeps its line structure
         * when rendered as HTML.
         */
        fun getConvertComment(): String = TextUtils2.newlinesToHtmlText(comment)
    }
}
