/*
 * Pairs a Long id with its comment; with no renaming annotation, the JSON keys must match these
 * property names.
 */
package kr.co.solvemex.office.network.model.hrwork

data class ResponseWorkModifyReason(
    val id: Long,
    val comment: String
)
