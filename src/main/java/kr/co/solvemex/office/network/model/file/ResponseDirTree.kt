/*
 * Recursive tree node that holds its child nodes in branches.
 */
package kr.co.solvemex.office.network.model.file

data class ResponseDirTree(
    val id: String,
    val title: String,
    val branches: List<ResponseDirTree>
)
