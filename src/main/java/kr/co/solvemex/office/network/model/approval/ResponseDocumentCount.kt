/*
 * Carries one integer count as a plain immutable data value.
 */
package kr.co.solvemex.office.network.model.approval

data class ResponseDocumentCount(
    val count: Int
)
