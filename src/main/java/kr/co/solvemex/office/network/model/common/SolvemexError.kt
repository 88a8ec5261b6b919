/*
 * Generic error entry: status and title strings plus a message of type T.
 */
package kr.co.solvemex.office.network.model.common

class SolvemexError<T>(
    val status: String,
    val title: String,
    val message: T
)
