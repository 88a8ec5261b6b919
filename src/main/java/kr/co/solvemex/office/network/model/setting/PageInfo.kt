/*
 * Four mutable Int paging counters read and written by PageInfo$$TypeAdapter.
 */
package kr.co.solvemex.office.network.model.setting

data class PageInfo(
    var totalCount:Int,
    var totalPage:Int,
    var countPerPage:Int,
    var currentPage:Int
)
