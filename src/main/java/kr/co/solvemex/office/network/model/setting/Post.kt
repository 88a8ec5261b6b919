/*
 * Parsed post element: optional paging info and optional item list.
 */
package kr.co.solvemex.office.network.model.setting

data class Post(
    val pageInfo: PageInfo?,
    val itemList: Items?
)
