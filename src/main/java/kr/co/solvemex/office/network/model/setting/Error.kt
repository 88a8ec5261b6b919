/*
 * Pairs an error code with its message; both are non-null strings.
 */
package kr.co.solvemex.office.network.model.setting

data class Error (val errorCode: String, val message: String)
