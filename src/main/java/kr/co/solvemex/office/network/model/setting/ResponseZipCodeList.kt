/*
 * Root response holding an optional Post and an optional Error.
 */
package kr.co.solvemex.office.network.model.setting

data class ResponseZipCodeList(
    val post: Post?,
    val error: Error?
)
