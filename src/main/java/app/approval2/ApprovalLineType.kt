/*
 * Describes each kind of group in an approval line: how many people it may hold, its title and
 * label, its code and slot count, and whether it needs signatures, counts as approvers or fits a
 * given route kind. Every answer comes from a fixed `when` table per constant. Tables with an else
 * fall back for a new constant, but nameResId has no default, so a new constant will not compile
 * without an entry there. fromValue and fromCode turn stored names and one-letter codes back into
 * types and yield null when nothing matches.
 */
package app.approval2

import android.content.Context
import kr.co.solvemex.office.R

enum class ApprovalLineType {
    APPROVAL,
    APPLICATION,
    RESOLUTION,
    CO_APPROVAL,
    FINANCIAL,
    CC,
    RECEIVE,
    RECIPIENT_CC,
    CIRCULATE,
    DESTINATION,
    AGREEMENT,
    INVOLVEMENT;

    /**
     * Only APPROVAL and CO_APPROVAL have their own codes, which equal their maxUserCount; every
     * other type returns 1.
     */
    fun getLineCode(): Int {
        return when (this) {
            APPROVAL -> 21
            CO_APPROVAL -> 63
            else -> 1
        }
    }

    /**
     * Fills approval_line_label with the type's title and its maxUserCount; for example, APPROVAL
     * passes its title and 21.
     */
    fun getLabel(context: Context): String {
        return context.getString(R.string.approval_line_label,
            context.getString(nameResId), maxUserCount)
    }

    /** The maximum after the picker's title, e.g. " (21)"; nothing for types without one. */
    fun getOptionString(context: Context): String = if (maxUserCount > 0) " ($maxUserCount)" else ""

    /**
     * Zero, as for DESTINATION, means getOptionString shows no maximum.
     */
    val maxUserCount: Int
        get() = when (this) {
            APPLICATION -> 20
            APPROVAL, RESOLUTION -> 21
            CO_APPROVAL -> 63
            CC, RECEIVE, RECIPIENT_CC, CIRCULATE -> 500
            FINANCIAL -> 28
            AGREEMENT, INVOLVEMENT -> 20
            else -> 0
        }

    val minCount: Int
        get() = when (this) {
            APPLICATION, FINANCIAL, APPROVAL, RESOLUTION, CO_APPROVAL -> 1
            CC, RECEIVE, RECIPIENT_CC, CIRCULATE -> 2
            else -> 2
        }

    val nameResId: Int
        get() = when (this) {
            APPLICATION -> R.string.title_application
            APPROVAL -> R.string.title_approval
            CC -> R.string.title_recipient_cc
            CO_APPROVAL -> R.string.title_co_approval
            FINANCIAL -> R.string.title_financial_approval
            RESOLUTION -> R.string.title_resolution_application
            RECEIVE -> R.string.title_receive_approval
            RECIPIENT_CC -> R.string.title_recipient_cc
            CIRCULATE -> R.string.title_circulate
            DESTINATION -> R.string.title_destination
            AGREEMENT -> R.string.approval_agree
            INVOLVEMENT -> R.string.title_involvement
        }

    val slotCount: Int get() {

        return when (this) {
            CC, RECEIVE, RECIPIENT_CC, CIRCULATE -> 2
            else -> 1
        }
    }

    val isApproverType: Boolean get() {
        return when (this) {
            APPROVAL, CO_APPROVAL, FINANCIAL -> true
            else -> false
        }
    }

    /**
     * APPLICATION, RESOLUTION and FINANCIAL are refused under any kind; the others are allowed
     * except under AFGHI, and a null kind allows them.
     */
    fun isAvailableFor(kind: ApprovalRouteKind?): Boolean {
        return when (this) {
            APPLICATION, RESOLUTION, FINANCIAL -> false
            else -> kind != ApprovalRouteKind.AFGHI
        }
    }

    /**
     * Whether the whole group takes one step of the approval order: people who only receive or
     * confirm, where the route kind allows the type.
     */
    fun isSingleOrder(kind: ApprovalRouteKind?): Boolean = !isApproverType && isAvailableFor(kind)

    fun isSignatureRequired(): Boolean {
        return when (this) {
            APPROVAL, CO_APPROVAL, FINANCIAL -> true
            else -> false
        }
    }

    companion object {
        /** The type a line entry names, or null for an unknown or missing name. */
        fun fromValue(value: String?): ApprovalLineType? = entries.firstOrNull { it.name == value }

        /**
         * Only B, C and F are recognized; for example, "F" gives CC and "A" gives null.
         */
        fun fromCode(type: String): ApprovalLineType? {
            return when (type) {
                "B" -> APPLICATION
                "C" -> RESOLUTION
                "F" -> CC
                else -> null
            }
        }
    }
}
