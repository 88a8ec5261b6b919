/*
 * Carries plain Int paging values: a limit, an offset and a total.
 */
package kr.co.solvemex.office.network.model.board

data class ResponsePostReaderPage(
    val limit: Int,
    val offset: Int,
    val total: Int
)
