package kr.co.solvemex.office.network.model.hrwork

import app.attendance.RequestState
import j7.b_2
import java.time.LocalDate
import kr.co.solvemex.office.R
import app.util3.TextUtils2
import app.util3.TextUtils2.parseLocalDate

data class ResponseRequestedVacation(
    @b_2("id") val id: Long,
    @b_2("type") val type: RequestState,
    @b_2("register_no") val registerNo: Int,
    @b_2("register_name") val registerName: String,
    @b_2("document_no") val documentNo: Long,
    @b_2("approval_status") val approvalStatus: String,
    @b_2("link") val link: String,
    @b_2("vacation_types") val vacationTypes: List<VacationType>
) {

    /**
     * Starts at 0.0, so an empty list yields 0.0. For example, entries with days "1" and "0.5" sum
     * to 1.5.
     */
    fun getSumOfVacationDays(): Double {
        var sum = 0.0

        for (x in vacationTypes) {
            sum += x.days.toDouble()
        }

        return sum
    }

    fun getSumOfVacationHours(): Double {
        var sum = 0.0

        for (x in vacationTypes) {
            sum += x.hours.toDouble()
        }

        return sum
    }

    /**
     * Any approvalStatus not listed here, including an empty one, falls through to the approved
     * color. By contrast, getStringResIdWithStatus returns null for unknown text.
     */
    fun getTextColorWithStatus(): Int {
        return when (approvalStatus) {
            "관리자 기안 취소", "반려" -> {
                R.color.rejected
            }
            "결재중" -> {
                R.color.pending
            }
            else -> {
                R.color.approved
            }
        }
    }

    // Vacation with the earliest start date; missing dates sort last
    fun getMostEarlyVacation(): VacationType? {
        val iterator = vacationTypes.iterator()
        if (!iterator.hasNext()) {
            return null
        }

        // A lone entry is returned before any date parsing, so it is picked even if its start date
        // cannot be parsed.
        var minElem = iterator.next()

        if (!iterator.hasNext()) {
            return minElem
        }

        // A null start date becomes LocalDate.MAX. The strict > keeps the first of equal dates:
        // starts of the 3rd, the 1st and the 1st return the second entry.
        var m1 = minElem.getStartLocalDate() ?: LocalDate.MAX
        do {
            val e = iterator.next()
            val m2 = e.getStartLocalDate() ?: LocalDate.MAX
            if (m1 > m2) {
                minElem = e
                m1 = m2
            }
        } while (iterator.hasNext())

        return minElem
    }

    // Vacation with the latest end date; missing dates sort first
    fun getMostLatelyVacation(): VacationType? {
        val iterator = vacationTypes.iterator()
        if (!iterator.hasNext()) {
            return null
        }

        var maxElem = iterator.next()

        if (!iterator.hasNext()) {
            return maxElem
        }

        // Mirrors the start scan. A null end date becomes LocalDate.MIN, and the strict < keeps
        // the earliest listed of equal end dates.
        var m1 = maxElem.getEndLocalDate() ?: LocalDate.MIN
        do {
            val e = iterator.next()
            val m2 = e.getEndLocalDate() ?: LocalDate.MIN
            if (m1 < m2) {
                maxElem = e
                m1 = m2
            }
        } while (iterator.hasNext())

        return maxElem
    }

    /**
     * The completed status, spelled with and without a space, maps to the same approved string in
     * both cases.
     */
    fun getStringResIdWithStatus(): Int? {
        return when (approvalStatus) {
            "결재 완료" -> {
                R.string.approved
            }
            "반려" -> {
                R.string.approval_doc_status_returned
            }
            "결재중" -> {
                R.string.pending
            }
            "예정" -> {
                R.string.vacation_request_status_schedule
            }
            "결재완료" -> {
                R.string.approved
            }
            "관리자 기안 취소" -> {
                R.string.manager_draft_cancel
            }
            else -> {
                null
            }
        }
    }

    /**
     * Days, hours and dates stay as raw strings, and the parent converts them only when asked.
     */
    data class VacationType(
        @b_2("vacation_type_id") val vacationTypeId: String,
        @b_2("vacation_type_name") val vacationTypeName: String,
        @b_2("days") val days: String,
        @b_2("hours") val hours: String,
        @b_2("date_range_start") val dateRangeStart: String,
        @b_2("date_range_end") val dateRangeEnd: String
    ) {

        /**
         * Uses the pattern yyyy-MM-dd. A null result counts as a missing date in the parent's
         * earliest and latest scans.
         */
        fun getStartLocalDate(): LocalDate? {
            return dateRangeStart.parseLocalDate("yyyy-MM-dd")
        }

        fun getEndLocalDate(): LocalDate? {
            return dateRangeEnd.parseLocalDate("yyyy-MM-dd")
        }
    }
}
