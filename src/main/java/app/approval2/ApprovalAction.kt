/*
 * Maps approval actions to integer codes: six get their own, and the other six all share 6.
 */
package app.approval2

enum class ApprovalAction {
    APPROVAL,
    RETURN,
    CONSULT,
    POST_APPROVAL,
    POST_APPROVAL_CHECK,
    DEPUTY_APPROVAL,
    AFTER_APPROVAL,
    AFTER_APPROVAL_CHECK,
    PRE_APPROVAL,
    ALL_APPROVAL,
    CHECK,
    APPROVAL_CANCEL;

    /**
     * Codes do not follow declaration order: CONSULT is 1 and RETURN is 2.
     */
    val code: Int get() {
        return when (this) {
            APPROVAL -> 0
            RETURN -> 2
            CONSULT -> 1
            ALL_APPROVAL -> 3
            DEPUTY_APPROVAL -> 4
            AFTER_APPROVAL -> 5
            else -> 6
        }
    }
}
