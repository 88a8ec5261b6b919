/*
 * Wraps a list of document numbers, annotated with the key document_nos.
 */
package kr.co.solvemex.office.network.model.approval

import j7.b_2

data class RequestDocumentNoList(
    @b_2("document_nos")
    val documentNoList: List<Long>,
)
