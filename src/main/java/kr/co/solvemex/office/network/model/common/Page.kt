/*
 * Page-numbered paging metadata; b_2 gives hyphenated keys for the multi-word fields only.
 */
package kr.co.solvemex.office.network.model.common

import j7.b_2

data class Page(
    @b_2("current-page")
    val currentPage: Int,
    @b_2("per-page")
    val perPage: Int,
    val from: Int,
    val to: Int,
    val total: Int,
    @b_2("last-page")
    val lastPage: Int
)
