/*
 * Carries a document's favorite setting as a single use_flag string.
 */
package kr.co.solvemex.office.network.model.approval

import j7.b_2

data class ReqResDocumentFavorite(
    @b_2("use_flag") val useFlag: String
)
