/*
 * Key with an untyped nullable value, the message type of approval errors.
 */
package kr.co.solvemex.office.network.model.common

class ApprovalMessage(
    val key: String,
    val values: Any?
)
