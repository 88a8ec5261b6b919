/*
 * Carries an action string together with a comment that may be null.
 */
package kr.co.solvemex.office.network.model.approval

data class RequestApprovalAction(
    val action: String,
    val comment: String?,
)
