/*
 * Maps each approval status to a color resource, with statuses sharing colors in groups; for
 * example, REJECT and RETURNED both use tart.
 */
package app.approval2

import kr.co.solvemex.office.R

enum class ApprovalStatus {
    EXPECTED,
    WAITING,
    APPROVED,
    PRE_APPROVAL,
    REJECT,
    ALL_APPROVAL,
    POST_APPROVAL,
    POST_APPROVAL_CHECK,
    AFTER_APPROVAL,
    AFTER_APPROVAL_CHECK,
    DEPUTY_APPROVAL,
    IN_CONSULT,
    CHECK,
    RETURNED,
    PRE_CONSULTED,
    POST_CONSULTED;


    /**
     * The when lists every constant and has no else, so a new status will not compile until it is
     * given a color.
     */
    val colorResId: Int get() {
        return when (this) {
            EXPECTED, WAITING -> R.color.lightPeriwinkle
            APPROVED, PRE_APPROVAL -> R.color.easternBlue
            REJECT -> R.color.tart
            ALL_APPROVAL, POST_APPROVAL, POST_APPROVAL_CHECK, AFTER_APPROVAL, AFTER_APPROVAL_CHECK, DEPUTY_APPROVAL -> R.color.tree_poppy
            IN_CONSULT -> R.color.scary_bee
            CHECK -> R.color.easternBlue
            RETURNED -> R.color.tart
            PRE_CONSULTED, POST_CONSULTED -> R.color.scary_bee
        }
    }
}
