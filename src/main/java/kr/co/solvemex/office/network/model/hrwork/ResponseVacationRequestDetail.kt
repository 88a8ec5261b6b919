/*
 * Holds one vacation request's detail as received from the server, with its three approval lines,
 * per-day details and replies, and turns the raw status text into display resources. The two
 * status methods match the status strings separately, so a new status has to be added to both; an
 * unknown status gets no label but still gets a color.
 */
package kr.co.solvemex.office.network.model.hrwork

import j7.b_2
import kr.co.solvemex.office.R

/**
 * Field names follow the server's JSON keys through the SerializedName annotations, including "replys" and
 * "regist_date" as spelled.
 */
data class ResponseVacationRequestDetail(
    @b_2("id")
    val id: Int,
    @b_2("approval_lines")
    val approvalLines: ApprovalLines,
    @b_2("regist_date")
    val registDate: String,
    @b_2("status")
    val status: String,
    @b_2("register")
    val register: String,
    @b_2("vacation_users")
    val vacationUsers: List<String>,
    @b_2("node_name")
    val nodeName: String,
    @b_2("type")
    val type: String,
    @b_2("details")
    val details: List<ResponseVacationData>,
    @b_2("used_days")
    val usedDays: String,
    @b_2("comment")
    val comment: String,
    @b_2("replys")
    val replys: List<String>
) {
    /**
     * The three line classes share one shape, but only the first line types its users as strings;
     * the second and third keep List<Any>, so their elements arrive untyped.
     */
    data class ApprovalLines(
        @b_2("first_line")
        val firstLine: FirstLine,
        @b_2("second_line")
        val secondLine: SecondLine,
        @b_2("third_line")
        val thirdLine: ThirdLine
    ) {
        data class FirstLine(
            @b_2("line_users")
            val lineUsers: List<String>,
            @b_2("title")
            val title: String
        )

        data class SecondLine(
            @b_2("line_users")
            val lineUsers: List<Any>,
            @b_2("title")
            val title: String
        )

        data class ThirdLine(
            @b_2("line_users")
            val lineUsers: List<Any>,
            @b_2("title")
            val title: String
        )
    }

    /**
     * Matching is exact string equality, so both completion spellings, with and without the space,
     * are listed and map to R.string.complete. Any other status returns null, so callers need a
     * fallback label.
     */
    fun getStringResIdWithStatus(): Int? {
        return when (status) {
            "관리자 기안 취소" -> R.string.cancel
            "결재 완료" -> R.string.complete
            "반려" -> R.string.reject
            "예정" -> R.string.vacation_request_status_schedule
            "결재중" -> R.string.def_client_narrowing
            "결재완료" -> R.string.complete
            else -> null
        }
    }

    /**
     * Admin cancellation and rejection are red and in-progress is orange. Every other status falls
     * to green, including completed, scheduled and unknown values that get null from
     * getStringResIdWithStatus.
     */
    fun getTextColorWithStatus(): Int {
        return when (status) {
            "관리자 기안 취소", "반려" -> R.color.red_64517A
            "결재중" -> R.color.orange_FF553E
            else -> R.color.green_35CAB0
        }
    }
}
