/*
 * Single-error response whose message is an ApprovalMessage key-value pair.
 */
package kr.co.solvemex.office.network.model.common

class ResponseApprovalError(
    error: SolvemexError<ApprovalMessage>
) : ResponseBaseError<ApprovalMessage>(error)
