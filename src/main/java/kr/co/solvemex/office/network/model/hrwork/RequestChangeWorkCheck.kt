/*
 * Builds the JSON request body for changing a user's recorded work times on one date, with each
 * changed entry converted from a WorkData. The nested class's secondary constructor fills each
 * field only for the change modes that use it and leaves the rest null.
 */
package kr.co.solvemex.office.network.model.hrwork

import app.attendance.ChangeType
import app.hr.Duration2
import app.hr.WorkData
import json.JsonName
import app.util3.TextUtils2
import app.util3.TextUtils2.decodeOrNull
import java.time.LocalDate

data class RequestChangeWorkCheck(
    @JsonName("form_id") val formId: String,
    @JsonName("node_id") val nodeId: Long,
    val title: String,
    val content: String = "",
    @JsonName("preserved_term") val preservedTerm: Int,
    @JsonName("security_level") val securityLevel: String,
    @JsonName("line_users") val lineUsers: List<RequestLineUser>,
    val comment: String,
    @JsonName("target_user_no") val targetUserNo: String,
    @JsonName("work_date") val workDate: String,
    @JsonName("work_data") val workDatas: List<RequestWorkData>,
    @JsonName("attached_files") val attachFileNos: List<String>?
) {
    data class RequestWorkData(
        val mode: String,
        val id: String? = null,
        val time: String? = null,
        @JsonName("work_status_type") val workStatusType: String? = null,
        @JsonName("modify_reason_id") val modifyReasonId: Long? = null
    ) {
        /**
         * workMode must be set or the !! throws; selectDate is the date the entry's times count
         * from.
         */
        constructor(workData: WorkData, selectDate: LocalDate) : this(
            mode = workData.workMode!!.name,
            id = idOf(workData),
            time = timeOf(workData, selectDate),
            workStatusType = workStatusOf(workData),
            modifyReasonId = reasonOf(workData)
        )

        companion object {
            private fun idOf(v: WorkData): String? = when (v.workMode) {
                // The id is sent only for modify and del, so added entries carry none.
                ChangeType.modify, ChangeType.del -> v.id
                else -> null
            }

            private fun timeOf(v: WorkData, selectDate: LocalDate): String? = when (v.workMode) {
                ChangeType.modify, ChangeType.add -> {
                    val date: LocalDate
                    // A missing or undecodable modifyTime leaves time null, which the template
                    // still prints as "null" after the date.
                    var time = v.modifyTime?.let { it.decodeOrNull() }
                    // Hours of 24 or more roll over into the next day.
                    if (time != null && time.hours / 24 > 0) {
                        // For example, 26 hours 15 minutes on selectDate becomes 2 hours 15
                        // minutes on the next day; hours of 48 or more still move only one day.
                        date = selectDate.plusDays(1)
                        time = Duration2(time.hours % 24, time.minutes, time.seconds)
                    } else {
                        date = selectDate
                    }
                    "$date $time"
                }
                else -> null
            }

            private fun workStatusOf(v: WorkData): String? = when (v.workMode) {
                // The status type goes only with added entries.
                ChangeType.add -> v.workStatusId
                else -> null
            }

            private fun reasonOf(v: WorkData): Long? = when (v.workMode) {
                // Deleted entries send no reason id.
                ChangeType.modify, ChangeType.add -> v.reasonId
                else -> null
            }
        }
    }
}
