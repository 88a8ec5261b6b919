/*
 * Meta for limit/offset paging, using the nested Page rather than the page-numbered one.
 */
package kr.co.solvemex.office.network.model.common

data class ResponseMetaForSolvemex(
    val page: Page
) {
    data class Page(
        val limit: Int,
        val offset: Int,
        val total: Int
    )
}
