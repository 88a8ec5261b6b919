/*
 * Pairs a user's name with an integer no as a plain value.
 */
package kr.co.solvemex.office.network.model.hrwork

data class ResponseShortUserInfo(
    val name: String,
    val no: Int
)
