/*
 * Meta wrapper around the page-numbered Page paging information.
 */
package kr.co.solvemex.office.network.model.common

data class ResponseMeta(
    val page: Page
)
